/*
 * Drives the order list and order detail screens against the stub server, checking both what each
 * tab shows and the status the server records after cancel, pay and confirm. The list is a
 * ViewPager of four tabs (all, awaiting payment, awaiting receipt, completed) whose fragments
 * OrderListPagerAdapter keeps in a static list; the helpers reach a tab's view through that list
 * and its rows by order number. Each test builds its own AppDriver and expects the seeded orders,
 * adding any others on the server before the list opens.
 */
package com.miradex.medicine_mall;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.miradex.medicine_mall.AppDriver.texts;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.miradex.medicine_mall.activity.OrderDetailActivity;
import com.miradex.medicine_mall.activity.OrderListActivity;
import com.miradex.medicine_mall.adapter.OrderListPagerAdapter;
import com.miradex.medicine_mall.util.CommUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Order lists and detail. The demo account's seeded orders (shop-seed.json), newest first: 505
 * cancelled, 504 and 503 awaiting receipt, 502 and 501 awaiting payment, none completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that every seeded row is laid out
public class OrderTest {

    /** Logs in, opens my page and taps the order row with that id. */
    private static AppDriver orders(String row) throws IOException {
        // tab4 is my page; the row id chooses the tab the list opens on, as the first test checks.
        return new AppDriver().home().click("tab4").click(row);
    }

    /** The page of tab i in the open order list. */
    private static View page(int i) {
        // Being static, the list is read without a reference to the open activity.
        return OrderListPagerAdapter.mFragments.get(i).getView();
    }

    /** The row of that order on tab i. */
    private static View row(int tab, String orderId) {
        // Only laid-out children are searched: the class runs at h1600dp so all seeded rows are,
        // and a row scrolled out of view gives null.
        RecyclerView list = page(tab).findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.tv1).contains("订单号：" + orderId)) return list.getChildAt(i);
        }
        return null;
    }

    private static int count(int tab) {
        return ((RecyclerView) page(tab).findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static SmartRefreshLayout refresh(int tab) {
        return page(tab).findViewById(R.id.smartRefreshLayout);
    }

    private static void tap(AppDriver d, int tab, String orderId, int button) {
        row(tab, orderId).findViewById(button).performClick();
        d.settle();
    }

    @Test
    public void myPageOpensTheListOnItsTabAndEachTabListsItsState() throws IOException {
        AppDriver d = orders("ll_dsh_btn");
        ViewPager pager = (ViewPager) d.view("viewPager");
        // ll_dsh_btn opens the list on tab 2, the orders awaiting receipt.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(asList("订单号：505", "订单号：504", "订单号：503", "订单号：502", "订单号：501"), texts(page(0), R.id.tv1));
        assertEquals(asList("已取消", "待收货", "待收货", "待付款", "待付款"), texts(page(0), R.id.tv2));
        assertEquals(asList("订单号：502", "订单号：501"), texts(page(1), R.id.tv1));
        assertEquals(asList("取消订单", "取消订单"), texts(page(1), R.id.tv9));
        assertEquals(asList("去支付", "去支付"), texts(page(1), R.id.tv10));
        assertEquals(asList("订单号：504", "订单号：503"), texts(page(2), R.id.tv1));
        assertEquals(asList("确认收货", "确认收货"), texts(page(2), R.id.tv11));
        // Orders awaiting receipt have no cancel button, so no tv9 text is found.
        assertEquals(asList(), texts(page(2), R.id.tv9));
        // Shop goods: points and cash, per piece and in total.
        assertEquals(asList("50积分+¥15.00", "¥22.00"), texts(page(2), R.id.tv5));
        // tv5 is per piece and tv8 the total: 504 is two pieces, 2 × (50 points + 15.00) = 100
        // points + 30.00, while 503 at 22.00 shows the same in both, so it is one piece.
        assertEquals(asList("100积分+¥30.00", "¥22.00"), texts(page(2), R.id.tv8));
        // No seeded order is completed, so tab 3 shows its empty view in place of the list.
        assertTrue(page(3).findViewById(R.id.no_data).isShown());
        assertFalse(page(3).findViewById(R.id.recyclerView).isShown());

        ((ViewGroup) d.view("slidingTabLayout")).getChildAt(1).performClick();
        // The tab strip's second child switches the pager to tab 1.
        assertEquals(1, pager.getCurrentItem());
        // Opened again from another row, on that row's tab.
        d.back().click("ll_ywc_btn");
        // Back to my page and reopened from the completed row: the new list starts on tab 3 and
        // tab 0 again holds all five seeded orders.
        assertEquals(3, ((ViewPager) d.view("viewPager")).getCurrentItem());
        assertEquals(5, count(0));
    }

    @Test
    public void refreshReloadsTheFirstPageAndLoadMoreAppendsTheNext() throws IOException {
        AppDriver d = new AppDriver();
        // 31 more orders, placed by this account from elsewhere: 36 in all.
        String token = new JsonParser().parse(post(d, null, "user/login", "mobile=13800000001&password=12345678"))
                .getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        // The orders go straight to the HTTP API with the token from a direct login, so no screen
        // is involved; 31 + 5 seeded = 36, more than one page of 30.
        for (int i = 0; i < 31; i++) {
            post(d, token, "order/takeOrder", "goodsId=3&addressId=1&drawWay=10&num=1&payWay=10&isVip=false");
        }
        d.home().click("tab4").click("ll_qbdd_btn");
        assertEquals(30, count(0));
        // The newest order heads the list; substring(4) cuts the four-character label before the
        // id.
        assertEquals(d.server().lastOrderId("13800000001"), texts(page(0), R.id.tv1).get(0).substring(4));

        assertTrue(refresh(0).autoLoadMore());
        d.settle();
        // The second page brings the remaining six: 30 + 6 = 36.
        assertEquals(36, count(0));
        ((RecyclerView) page(0).findViewById(R.id.recyclerView)).scrollToPosition(35);
        // 501 is the oldest and so the last row; it is laid out only after scrolling to position
        // 35.
        d.settle();
        assertNotNull(row(0, "501"));
        // The last page was short: load more is off.
        assertFalse(refresh(0).autoLoadMore());

        assertTrue(refresh(0).autoRefresh());
        d.settle();
        // A refresh replaces the rows with the first page, so the count falls back to 30 and 501,
        // on the second page, is gone.
        assertEquals(30, count(0));
        assertNull(row(0, "501"));
    }

    /**
     * Posts a form body to the server's action path, adding the token header when one is given,
     * and returns the response as UTF-8 text.
     */
    private static String post(AppDriver d, String token, String action, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + d.server().port() + "/" + action).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(form.getBytes(UTF_8));
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    @Test
    public void cancelTakesTheOrderOutOfAwaitingPayment() throws IOException {
        AppDriver d = orders("ll_dfk_btn");
        tap(d, 1, "501", R.id.tv9);
        assertEquals(40, d.server().orderStatus("501"));
        // The cancelled order stays on the awaiting-payment tab with the new label and without its
        // cancel button.
        assertEquals(asList("已取消"), texts(row(1, "501"), R.id.tv2));
        assertEquals(asList(), texts(row(1, "501"), R.id.tv9));
        // Tab 0 shows the change too, so one row's update reaches the other tab's fragment without
        // a reload.
        assertEquals(asList("已取消"), texts(row(0, "501"), R.id.tv2));
    }

    @Test
    public void payAgainFailsWithAlipayAndTheOrderStaysAwaitingPayment() throws IOException {
        AppDriver d = orders("ll_dfk_btn");
        tap(d, 1, "502", R.id.tv10);
        // The failure toast is awaited with waitFor, as the settle inside tap does not bring it.
        d.waitFor(() -> "支付失败".equals(d.toast()));
        assertEquals("支付失败", d.toast());
        // The server keeps 502 at 10, as seeded awaiting payment, and the row keeps its pay
        // button.
        assertEquals(10, d.server().orderStatus("502"));
        assertEquals(asList("去支付"), texts(row(1, "502"), R.id.tv10));
    }

    @Test
    public void confirmReceiptCompletesTheOrder() throws IOException {
        AppDriver d = orders("ll_dsh_btn");
        tap(d, 2, "503", R.id.tv11);
        assertEquals(30, d.server().orderStatus("503"));
        assertEquals(asList("已完成"), texts(row(2, "503"), R.id.tv2));
        assertFalse(row(2, "503").findViewById(R.id.ll_btn).isShown());

        // The completed tab shows it after a pull.
        assertTrue(refresh(3).autoRefresh());
        // Tab 3 loaded while it was empty and lists 503 only after this pull, unlike the status
        // labels on other tabs, which change in place.
        d.settle();
        assertEquals(asList("订单号：503"), texts(page(3), R.id.tv1));
        assertFalse(page(3).findViewById(R.id.no_data).isShown());
    }

    @Test
    public void aFailedPullAsksForTheSamePageAgainOnEachTab() throws IOException, ReflectiveOperationException {
        AppDriver d = new AppDriver();
        d.server().copies("orders", 0, 60);
        d.server().copies("orders", 2, 60);
        d.home().click("tab4").click("ll_qbdd_btn");
        // Each list goes 30, 60, stays at 60 through a failed load, then gains the next page on
        // retry; tabs 1 and 2 end at 62, a last page of two rows.
        assertEquals(asList(30, 60, 60, 90), d.rowsThroughFailures(refresh(0)));
        assertEquals(asList(30, 60, 60, 62), d.rowsThroughFailures(refresh(1)));
        assertEquals(asList(30, 60, 60, 62), d.rowsThroughFailures(refresh(2)));
    }

    @Test
    public void detailShowsTheOrderAndItsChangesReachTheOpenList() throws IOException {
        AppDriver d = orders("ll_qbdd_btn");
        row(0, "504").performClick();
        d.settle();
        assertTrue(d.activity() instanceof OrderDetailActivity);
        assertEquals("订单号：504", d.text("tv1"));
        assertEquals("待收货", d.text("tv2"));
        assertEquals("布洛芬缓释胶囊", d.text("tv3"));
        assertEquals("50积分+¥15.00", d.text("tv5"));
        assertEquals("2", d.text("tv7"));
        assertEquals("100积分+¥30.00", d.text("tv8"));
        assertEquals("自提", d.text("tv_psfs"));
        // The time is formatted with the app's own CommUtils.getCarTime2, so the test fixes no
        // format or time zone.
        assertEquals(CommUtils.getCarTime2(1704400000000L), d.text("tv_xdsj"));
        assertEquals("余额", d.text("tv_zfsf"));
        // The courier block is hidden for a pick-up order and shown for a courier one, as 501
        // below shows.
        assertFalse(d.view("ll_kdgs").isShown());
        // Awaiting receipt: of cancel, pay and confirm, only confirm, tv11, is shown.
        assertEquals(asList(false, false, true), asList(d.view("tv9").isShown(), d.view("tv10").isShown(), d.view("tv11").isShown()));

        d.click("tv11");
        assertEquals(30, d.server().orderStatus("504"));
        assertEquals("已完成", d.text("tv2"));
        assertFalse(d.view("ll_btn").isShown());
        d.back();
        assertTrue(d.activity() instanceof OrderListActivity);
        // Back on the open list, the completed status reached the row on tab 0 and the one on tab
        // 2 without a refresh.
        assertEquals(asList("已完成"), texts(row(0, "504"), R.id.tv2));
        assertEquals(asList("已完成"), texts(row(2, "504"), R.id.tv2));

        // An order awaiting payment, by courier and Alipay: cancel and pay, and paying fails.
        row(0, "501").performClick();
        d.settle();
        assertEquals("快递", d.text("tv_psfs"));
        assertEquals("支付宝", d.text("tv_zfsf"));
        assertTrue(d.view("ll_kdgs").isShown());
        assertEquals(asList(true, true, false), asList(d.view("tv9").isShown(), d.view("tv10").isShown(), d.view("tv11").isShown()));
        // Paying from the detail screen fails the same way and leaves 501 at 10.
        d.click("tv10").waitFor(() -> "支付失败".equals(d.toast()));
        assertEquals("支付失败", d.toast());
        assertEquals(10, d.server().orderStatus("501"));
    }
}
