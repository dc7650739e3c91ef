/*
 * Walks the shop screens against the stub server: the five home tabs, the goods lists with their
 * paging and offline failures, my page and where each of its rows leads, goods detail, and shop
 * and VIP orders paid from the balance or through Alipay. Most tests start from home(), signed in
 * as ME, and after a purchase compare the server's balance, points and order status with what the
 * screens showed. The server keeps balances in hundredths, so 500.00 on screen is 50000 there.
 * Offline cases switch the server down and back up within the test.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.miradex.medicine_mall.activity.AddressListActivity;
import com.miradex.medicine_mall.activity.CommodityDetailActivity;
import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.JfActivity;
import com.miradex.medicine_mall.activity.MyFriendActivity;
import com.miradex.medicine_mall.activity.OrderConfig2Activity;
import com.miradex.medicine_mall.activity.OrderConfigActivity;
import com.miradex.medicine_mall.activity.OrderConfigResultActivity;
import com.miradex.medicine_mall.activity.OrderDetailActivity;
import com.miradex.medicine_mall.activity.OrderListActivity;
import com.miradex.medicine_mall.activity.SetActivity;
import com.miradex.medicine_mall.activity.SysMsgActivity;
import com.miradex.medicine_mall.activity.WebViewActivity;
import com.miradex.medicine_mall.activity.YueActivity;
import com.miradex.medicine_mall.fragment.FiveFragment;
import com.miradex.medicine_mall.fragment.OneFragment;
import com.miradex.medicine_mall.fragment.ThreeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static final String ME = "13800000001";

    @Test
    public void tabsCreateEachPageOnceAndHighlightTheChosenOne() throws Exception {
        AppDriver app = new AppDriver().home();
        Fragment first = fragments(app).get(0);
        assertTrue(first instanceof OneFragment);
        // Eight tab taps, revisiting tabs 1, 3 and 5, ending on tab 3.
        for (String tab : new String[]{"tab2", "tab3", "tab4", "tab5", "tab1", "tab5", "tab3"}) app.click(tab);

        List<Fragment> all = fragments(app);
        assertEquals(5, all.size());
        // Five fragments after eight visits, the first still the same instance: a tab's page is
        // made on its first visit and only hidden or shown later.
        assertSame(first, all.get(0));
        // Only tab 3's fragment is visible.
        for (Fragment f : all) assertEquals(f instanceof ThreeFragment, !f.isHidden());
        // The chosen tab's label takes one colour and the others another.
        assertEquals(0xFF498DFE, ((TextView) app.view("tvTab3")).getCurrentTextColor());
        assertEquals(0xFFB2B2B2, ((TextView) app.view("tvTab1")).getCurrentTextColor());
        assertEquals("商场", app.text("title_middle"));

        app.click("tab5");
        assertTrue(all.get(4) instanceof FiveFragment && all.get(4).getView().isShown());
    }

    @Test
    public void tabOneShowsBannerShortcutsAndPagesOfVipGoods() throws Exception {
        AppDriver app = new AppDriver().home();
        assertEquals("首页", app.text("title_middle"));
        // pages counts the banner's slides through its inner ViewPager.
        assertEquals(2, pages(app.view("banner")));

        app.click("tv1", 0);
        assertEquals("玩命开发中...", app.text("tv_msg"));
        app.click("tv_confirm");
        // tv_confirm closes the dialog the first shortcut opened.
        assertNull(app.dialog());

        RecyclerView list = (RecyclerView) app.view("recyclerView");
        SmartRefreshLayout refresh = (SmartRefreshLayout) app.view("smartRefreshLayout");
        assertEquals(30, list.getAdapter().getItemCount());
        // A failed load-more leaves the list as it was; the next one brings the same page.
        app.server().down(true);
        // autoLoadMore returns true because the load starts; the failure shows only as the toast.
        assertTrue(refresh.autoLoadMore());
        app.settle();
        assertEquals("网络连接失败，请稍后重试", app.toast());
        app.server().down(false);
        assertTrue(refresh.autoLoadMore());
        app.settle();
        // 31 = 30 + 1: the retry fetched the second page rather than skipping it.
        assertEquals(31, list.getAdapter().getItemCount());
        assertEquals("酵素饮VIP礼包", ((TextView) app.views("tv1").get(8 + 30)).getText().toString());
        // The second page was short: no more pages to load.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        app.settle();
        // A refresh drops back to the first page of 30.
        assertEquals(30, list.getAdapter().getItemCount());

        app.click("ll_item", 1);
        assertTrue(app.activity() instanceof CommodityDetailActivity);
        // The second VIP row opens goods id 2, passed as a string extra.
        assertEquals("2", app.activity().getIntent().getStringExtra("goodsId"));
        assertEquals("深海鱼油软胶囊VIP礼包", app.text("tv2"));
    }

    @Test
    public void tabTwoListsRepurchaseGoodsForDetailOrDirectBuying() throws Exception {
        AppDriver app = new AppDriver().home().click("tab2");
        assertEquals("复购区", app.text("title_middle"));
        // Three repurchase goods; the list shows prices without the currency sign, the detail
        // screen with it.
        assertEquals(3, app.views("tv_ljgm").size());
        assertEquals("19.90", ((TextView) app.views("tv2").get(1)).getText().toString());

        // Offline the order screen opens with the network tip.
        app.server().down(true);
        // Offline, the order screen still opens and shows the network tip rather than staying on
        // the list.
        app.click("tv_ljgm", 1);
        assertTrue(app.activity() instanceof OrderConfig2Activity);
        assertEquals("网络连接失败，请稍后重试", app.toast());
        app.server().down(false);
        app.back();

        app.click("tv_ljgm", 1);
        assertTrue(app.activity() instanceof OrderConfig2Activity);
        assertEquals("板蓝根颗粒", app.text("tv1"));
        // The order screen repeats the list's price, 19.90.
        assertEquals("19.90", app.text("tv3"));
        app.back();
        app.click("tv1", 0);
        assertTrue(app.activity() instanceof CommodityDetailActivity);
        assertEquals("阿莫西林胶囊", app.text("tv2"));
        assertEquals("¥28.00", app.text("tv3"));
    }

    @Test
    public void aFailedPullAsksForTheSamePageAgainInTabsTwoAndThree() throws Exception {
        AppDriver app = new AppDriver();
        app.server().copies("goods", 2, 60);
        app.server().copies("goods", 5, 60);
        app.home().click("tab2");
        // Counts go 30, 60, stay at 60 after a failed load, then the retried page arrives; the
        // last pages hold three and two rows, giving 63 and 62.
        assertEquals(java.util.List.of(30, 60, 60, 63), app.rowsThroughFailures(app.view("smartRefreshLayout")));
        app.click("tab3");
        assertEquals(java.util.List.of(30, 60, 60, 62), app.rowsThroughFailures(app.view("smartRefreshLayout")));
    }

    @Test
    public void tabThreeReloadsGoodsByCategoryAndOpensThemInShopMode() throws Exception {
        AppDriver app = new AppDriver().home().click("tab3");
        assertEquals(1, pages(app.view("banner")));
        RecyclerView left = (RecyclerView) app.view("recyclerViewLeft");
        RecyclerView goods = (RecyclerView) app.views("recyclerView").get(0);
        // Three categories on the left; the first, checked on arrival, holds two goods.
        assertEquals(3, left.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());
        // Goods here are priced in points plus cash.
        assertEquals("50积分+¥15.00", app.text("tv2"));

        assertTrue(checked(app, 0) && !checked(app, 1));
        // The first three tv1 views are the categories, so index 1 picks the second, which holds
        // one goods item shown at tv1 index 3.
        app.click("tv1", 1);
        assertTrue(!checked(app, 0) && checked(app, 1));
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("阿胶口服液", ((TextView) app.views("tv1").get(3)).getText().toString());

        app.click("tv1", 3);
        assertTrue(app.activity() instanceof CommodityDetailActivity);
        // Opened from tab 3, the detail shows the shop price and hides the ll_no_shop block.
        assertEquals("200积分+¥88.00", app.text("tv_shop_price"));
        assertFalse(app.view("ll_no_shop").isShown());
        app.click("tv_ljgm");
        // Buying here opens OrderConfigActivity, where VIP and repurchase goods open
        // OrderConfig2Activity.
        assertTrue(app.activity() instanceof OrderConfigActivity);
        assertEquals("阿胶口服液", app.text("tv1"));
    }

    @Test
    public void myPageShowsTheAccountSignsInOnceADayAndOpensEachRow() throws Exception {
        AppDriver app = new AppDriver().home().click("tab4");
        assertEquals("演示用户", app.text("tv_name"));
        assertEquals("我的邀请码：YQ10001", app.text("tv_yqm"));
        assertEquals("VIP会员", app.text("tv_dj"));
        // The balance 500.00 is 50000 on the server.
        assertEquals("500.00", app.text("tv_wdye"));
        assertEquals("1000", app.text("tv_wdjf"));
        assertEquals("2", app.text("tv_wdpy"));

        app.click("ll_qd");
        assertEquals("签到成功，积分+10", app.toast());
        app.click("ll_qd");
        assertEquals("今日已签到", app.toast());
        // 1000 + 10 once: the second sign-in on the same day adds nothing.
        assertEquals(1010, app.server().points(ME));

        // Each row: the view tapped, the screen it must open and the extra it must carry, null
        // where none is set.
        Object[][] rows = {{"iv_set", SetActivity.class, null}, {"ll_yue", YueActivity.class, null},
                {"tv_wdye", YueActivity.class, null}, {"ll_my_jf", JfActivity.class, null},
                {"ll_qbdd", OrderListActivity.class, "0"}, {"ll_qbdd_btn", OrderListActivity.class, "0"},
                {"ll_dfk_btn", OrderListActivity.class, "1"}, {"ll_dsh_btn", OrderListActivity.class, "2"},
                {"ll_ywc_btn", OrderListActivity.class, "3"}, {"ll_my_friend", MyFriendActivity.class, null},
                {"ll_shdz", AddressListActivity.class, null}, {"ll_xtxx", SysMsgActivity.class, null},
                {"ll_yhxz", WebViewActivity.class, "yhxz"}, {"ll_gy", WebViewActivity.class, "gy"},
                {"ll_fx", WebViewActivity.class, "fx"}};
        for (Object[] r : rows) {
            Activity a = app.click((String) r[0]).activity();
            assertEquals(r[0].toString(), r[1], a.getClass());
            // WebViewActivity takes its page key under formActivity; the other screens take the
            // order tab under id.
            String extra = a.getClass() == WebViewActivity.class ? "formActivity" : "id";
            assertEquals(r[0].toString(), r[2], a.getIntent().getStringExtra(extra));
            app.back();
            // Back returns to home each time, so the next row is tapped on my page again.
            assertTrue(app.activity() instanceof HomeActivity);
        }
    }

    @Test
    public void goodsDetailShowsPicturesPricesAndTextAndBuysAtEitherPrice() throws Exception {
        AppDriver app = new AppDriver().home().click("ll_item", 0);
        assertEquals(2, pages(app.view("banner")));
        assertEquals("维生素C咀嚼片VIP礼包", app.text("tv2"));
        // The detail shows two prices: ll_ljgm buys at tv1's 399.00, ll_ljgm2 at tv3's 299.00.
        assertEquals("¥399.00", app.text("tv1"));
        assertEquals("¥299.00", app.text("tv3"));
        // The description goes into the WebView as HTML through loadDataWithBaseURL.
        assertEquals("<p>每日一片，补充维生素C。</p>", shadowOf((WebView) app.view("webView")).getLastLoadDataWithBaseURL().data);

        app.click("ll_ljgm2");
        assertTrue(app.activity() instanceof OrderConfig2Activity);
        assertEquals("299.00", app.text("tv3"));
        app.back();
        app.click("ll_ljgm");
        assertEquals("399.00", app.text("tv3"));
    }

    @Test
    public void shopOrderWithoutAddressIsRefusedAndAlipayLeavesItAwaitingPayment() throws Exception {
        String phone = "13800000002";
        // A second account signs in through the login screen, accepting the agreement first; it
        // has no address yet.
        AppDriver app = new AppDriver().launch().click("tv_agree").type("etTel", phone)
                .type("etPwd", "abcd1234").click("btnLogin").click("tab2");
        // Without an address neither order screen submits.
        app.click("tv_ljgm", 0).click("tv_tj");
        // The repurchase order screen refuses to submit without an address and opens no dialog.
        assertEquals("请添加收货地址", app.toast());
        assertNull(app.dialog());
        app.back().click("tab3");
        // Third category, then one of its goods rows, then buy: the shop order screen, showing its
        // no-address hint.
        app.click("tv1", 2);
        app.click("tv1", 4);
        app.click("tv_ljgm");
        assertTrue(app.view("tv_no_address").isShown());
        app.click("tv_tj");
        assertEquals("请添加收货地址", app.toast());
        assertNull(app.dialog());
        // Neither refusal created an order on the server.
        assertNull(app.server().lastOrderId(phone));

        // Add an address from the address list, then pick it there.
        app.click("ll_dz").click("btnConfig");
        // The form is filled and saved, which leads back to the address list.
        app.type("et_sjr", "李四").type("et_sjh", phone).type("tv_ssq", "广东省 深圳市 福田区")
                .type("et_address", "人民路8号").click("tv_bc");
        app.click("tv_name", 0);
        // Picking the address on the list returns to the order screen with it filled in.
        assertTrue(app.activity() instanceof OrderConfigActivity);
        assertEquals("李四", app.text("tv_name"));
        assertEquals("人民路8号", app.text("tv_address"));

        // The balance (10.00) is short of 29.90: the rest is paid through Alipay.
        app.click("tv_tj");
        assertEquals("¥19.90", app.text("tv_money3"));
        app.click("tv_jlzf");
        app.waitFor(() -> "支付失败".equals(app.toast()));
        assertEquals("支付失败", app.toast());
        assertTrue(app.activity() instanceof OrderConfigActivity);
        assertEquals(10, app.server().orderStatus(app.server().lastOrderId(phone)));
        // 1000 hundredths is the 10.00 balance, untouched because Alipay failed; the order stays
        // at 10.
        assertEquals(1000, app.server().balance(phone));
    }

    @Test
    public void vipOrderByAlipayStaysUnpaidAndByBalanceOpensTheResult() throws Exception {
        AppDriver app = new AppDriver().home().click("ll_item", 0).click("ll_ljgm");
        assertEquals("张三", app.text("tv_name"));
        // Two taps on submit a second apart, before any answer: both payments start before the
        // first one's result arrives. After a tap, ButterKnife's next task lets clicks through.
        View submit = app.click("ll_zfb").view("tv_tj");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        // A second on the clock clears the 500 ms fast-click window, so the second tap is accepted
        // too.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        submit.performClick();
        // Both previews answer, then both orders; only then does the app take the orders' answers.
        app.answered();
        boolean[] previewed = {false};
        // The marker runs only after every task queued ahead of it, so the loop handles the
        // preview answers before the orders are answered.
        new Handler(Looper.getMainLooper()).post(() -> previewed[0] = true);
        while (!previewed[0]) shadowOf(Looper.getMainLooper()).runOneTask();
        app.answered().settle();
        app.waitFor(() -> "支付失败".equals(app.toast()));
        assertEquals("支付失败", app.toast());
        assertEquals(10, app.server().orderStatus(app.server().lastOrderId(ME)));
        // Balance unchanged at 50000, and the newest order unpaid at 10.
        assertEquals(50000, app.server().balance(ME));

        app.click("ll_zhye").click("tv_tj");
        assertEquals("¥399.00", app.text("tv_money"));
        app.click("tv_jlzf");
        assertTrue(app.activity() instanceof OrderConfigResultActivity);
        // 50000 − 39900 = 10100 after paying 399.00 from the balance; the order moves to 20.
        assertEquals(50000 - 39900, app.server().balance(ME));
        assertEquals(20, app.server().orderStatus(app.server().lastOrderId(ME)));
    }

    @Test
    public void shopOrderTakesCountAndDeliveryAndTheResultLeadsToItsDetailOrHome() throws Exception {
        AppDriver app = new AppDriver().home().click("tab3");
        app.click("tv1", 3);
        // Offline the screen opens with the network tip, and the count still changes.
        app.server().down(true);
        // tv_jia still counts up offline, from 1 to 2.
        app.click("tv_ljgm").click("tv_jia");
        assertEquals("网络连接失败，请稍后重试", app.toast());
        assertEquals("2", app.text("tv_num"));
        app.server().down(false);
        app.back();
        // From 1: +1, +1, −1 gives 2.
        app.click("tv_ljgm").click("tv_jia").click("tv_jia").click("tv_jian");
        assertEquals("2", app.text("tv_num"));
        // Two pieces at 50 points + 15.00 make 100 points + 30.00, which the server then takes as
        // 3000 hundredths and 100 points.
        assertEquals("100积分+30.00元", app.text("tv8"));
        // ll_zt selects pick-up, which the detail later shows.
        app.click("ll_zt").click("tv_tj");
        assertTrue(app.activity() instanceof OrderConfigResultActivity);
        assertEquals(50000 - 3000, app.server().balance(ME));
        assertEquals(1000 - 100, app.server().points(ME));

        app.click("tv2");
        assertTrue(app.activity() instanceof OrderDetailActivity);
        // tv2 on the result screen opens the new order's detail, passing its id.
        assertEquals(app.server().lastOrderId(ME), app.activity().getIntent().getStringExtra("orderId"));
        assertEquals("自提", app.text("tv_psfs"));
        app.back().click("tv1");
        // tv1 on the result screen goes back to the home screen on tab 1.
        assertTrue(app.activity() instanceof HomeActivity);
        assertEquals("首页", app.text("title_middle"));
    }

    private static List<Fragment> fragments(AppDriver app) {
        return ((HomeActivity) app.activity()).getSupportFragmentManager().getFragments();
    }

    private static int pages(View banner) {
        // The banner's first child is a ViewPager whose adapter count is the slide count.
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    /** A checked category has a white background. */
    private static boolean checked(AppDriver app, int n) {
        // Fails with a ClassCastException if the background is not a plain colour.
        return ((ColorDrawable) app.views("tv1").get(n).getBackground()).getColor() == 0xFFFFFFFF;
    }
}
