/*
 * Runs the wallet screens of the logged-in user ME against the test server through AppDriver. It
 * covers withdrawal, withdrawal accounts, balance gifts, the points bill, friends and system
 * messages. Each test checks both the text shown on screen and the state held by the server. The
 * server stores money in hundredths: a screen that shows "500.00" matches balance(ME) == 50000.
 * Paged lists are checked through rowsThroughFailures, which gives the row count after each pull.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.miradex.medicine_mall.activity.AddAccountActivity;
import com.miradex.medicine_mall.activity.JyPsdActivity;
import com.miradex.medicine_mall.activity.TxActivity;
import com.miradex.medicine_mall.activity.YueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The phone number of the account that home() signs in. All server balance and points checks
     * use it, except the gift recipient and the second user.
     */
    private static final String ME = "13800000001";

    /** Logged in, on my page's balance screen. */
    private static AppDriver balance() throws Exception {
        // Each test that calls balance() starts from a fresh driver with ME signed in and 500.00
        // available.
        return new AppDriver().home().click("tab4").click("ll_yue");
    }

    @Test
    public void withdrawalToAChosenAccountLowersTheBalance() throws Exception {
        AppDriver app = balance();
        assertEquals("500.00", app.text("tv_money"));
        // ll_bg with index 0 picks the first saved account, the ICBC card shown in tv1.
        app.click("ll_tx").click("ll_tx_type").click("ll_bg", 0);
        assertTrue(app.activity() instanceof TxActivity);
        assertEquals("中国工商银行(张三)", app.text("tv1"));
        assertEquals("可提现 ¥500", app.text("tv_ktx"));

        app.type("et_money", "100").click("tv_config");
        // With 100 typed, the fee shown is 0.00, and the pay-password prompt opens.
        assertEquals("手续费：0.00元", app.text("tv_sxf"));
        app.type("et_psd", "123456");
        assertEquals("提现成功", app.toast());
        assertTrue(app.activity() instanceof YueActivity);
        assertEquals("400.00", app.text("tv_money"));
        // 500.00 − 100 = 400.00 on screen, which is 40000 hundredths on the server.
        assertEquals(40000, app.server().balance(ME));

        app.click("tv_mx");
        assertEquals(List.of("提现审核中"), app.texts("tv1"));
        // The bill detail shows the withdrawal signed as -100.00, while the balance screen's own
        // list shows it unsigned as 100.00.
        assertEquals("-100.00", app.text("tv3"));
        // The balance screen lists the withdrawal when opened again.
        app.back().back().click("ll_yue");
        assertEquals("提现审核中", app.text("tv1"));
        assertEquals("100.00", app.text("tv3"));
    }

    @Test
    public void withdrawalRefusesBadInputAndAWrongPayPassword() throws Exception {
        AppDriver app = balance();
        // The wallet info fails: 全部提现 fills nothing and the server alone checks the amount.
        app.server().down(true);
        app.click("ll_tx").click("tv_qbtx");
        // With the wallet info request failing, 全部提现 has no amount to copy, so the field stays
        // empty.
        assertEquals("", app.text("et_money"));
        app.server().down(false);
        // 600 is more than the 500 held, yet the screen does not stop it; only the server's answer
        // 余额不足 refuses it.
        app.click("ll_tx_type").click("ll_bg", 0).type("et_money", "600").click("tv_config").type("et_psd", "123456");
        assertEquals("余额不足", app.toast());
        // Leaving and reopening the withdrawal screen starts it over with no method chosen, for
        // the checks that follow.
        app.back().click("ll_tx");
        app.click("tv_config");
        // The checks below run in this order: withdrawal method first, then an empty amount, then
        // zero, then more than the available amount.
        assertEquals("请选择提现方式", app.toast());
        app.click("ll_tx_type").click("ll_bg", 0).click("tv_config");
        assertEquals("请输入提现金额", app.toast());
        app.type("et_money", "0").click("tv_config");
        assertEquals("请输入提现金额", app.toast());
        app.type("et_money", "500.01").click("tv_config");
        // 500.01 is just over the available 500, so it is refused before any password is asked
        // for.
        assertEquals("不能大于可提现金额", app.toast());

        // 500 equals the available amount and passes the screen's checks; only the wrong pay
        // password stops it, and the server balance stays at 50000.
        app.type("et_money", "500").click("tv_config").type("et_psd", "111111");
        assertEquals("交易密码错误", app.toast());
        assertTrue(app.activity() instanceof TxActivity);
        assertEquals(50000, app.server().balance(ME));

        app.click("tv_txgz");
        // The rules page is loaded into the WebView as HTML data rather than from a URL, so the
        // check reads the last loadDataWithBaseURL content.
        assertTrue(shadowOf((WebView) app.view("webView")).getLastLoadDataWithBaseURL().data.contains("提现规则"));
    }

    @Test
    public void withdrawalWithoutAPayPasswordOffersToSetOne() throws Exception {
        // Signs in as the second user, who has no pay password, through the agreement and login
        // screens.
        AppDriver app = new AppDriver().launch().click("tv_agree")
                .type("etTel", "13800000002").type("etPwd", "abcd1234").click("btnLogin");
        app.click("tab4").click("ll_yue").click("ll_tx").click("tv_config");
        assertEquals("您还没有设置交易密码，是否去设置？", app.text("tv_msg"));
        // Confirming the dialog opens the screen for setting the pay password.
        app.click("tv_confirm");
        assertTrue(app.activity() instanceof JyPsdActivity);
    }

    @Test
    public void withdrawalAccountsAddAlipayAndDelete() throws Exception {
        AppDriver app = balance().click("ll_txzl").click("img_right");
        app.type("et_zfbzh", "zs@example.com").type("et_xm", "张三").click("tv_config");
        assertEquals("添加成功", app.toast());
        // The new Alipay account is added after the existing bank card.
        assertEquals(List.of("中国工商银行(深圳南山支行)", "支付宝"), app.texts("tv1"));

        // Deleting row 0 asks for confirmation first; the bank card is gone only after tv_confirm.
        app.click("iv_del", 0);
        assertEquals("您确定删除吗？", app.text("tv_msg"));
        app.click("tv_confirm");
        assertEquals(List.of("支付宝"), app.texts("tv1"));
        assertEquals("zs@example.com", app.text("tv3"));
    }

    @Test
    public void addAccountChecksEachField() throws Exception {
        AppDriver app = balance().click("ll_txzl").click("img_right");
        app.click("tv_config");
        // The doubled 请输入 is the app's actual message text.
        assertEquals("请输入请输入支付宝账号", app.toast());
        app.type("et_zfbzh", "zs@example.com").click("tv_config");
        assertEquals("请输入姓名", app.toast());

        // Switches the account type to bank card, which brings up the bank fields.
        app.click("ll_lx").click("tv_yhk");
        // Each pair with an empty first element means tap confirm and expect the message in the
        // second element. Any other pair types the text into the named field. The table therefore
        // fixes the order in which the form checks its fields, including the mismatch between the
        // two account numbers.
        String[][] steps = {{"", "请输入银行名称"}, {"et_yhmc", "招商银行"}, {"", "请输入开户支行"}, {"et_khzh", "杭州分行"},
                {"", "请输入银行账号"}, {"et_yhzh", "6225880000000002"}, {"", "请确认银行账号"},
                {"et_yhzh2", "6225880000000003"}, {"", "两次银行账号不一致"}, {"et_yhzh2", "6225880000000002"},
                {"", "请输入持卡人姓名"}, {"et_ckr", "张三"}, {"", "请输入银行预留手机号"}};
        for (String[] s : steps) {
            if (s[0].isEmpty()) {
                app.click("tv_config");
                assertEquals(s[1], app.toast());
            } else {
                app.type(s[0], s[1]);
            }
        }
        // Until the phone field is filled, every refusal keeps the user on the add screen.
        assertTrue(app.activity() instanceof AddAccountActivity);
        app.type("et_sjh", "13800000001").click("tv_config");
        // The new card is the second row, shown as bank name(branch).
        assertEquals("招商银行(杭州分行)", app.texts("tv1").get(1));
    }

    @Test
    public void giftOfBalanceRefusesBadInputThenMovesTheMoney() throws Exception {
        AppDriver app = balance().click("ll_yezs");
        app.click("btnLogin");
        assertEquals("请输入对方手机号", app.toast());
        app.type("etTel", "13800000002").click("btnLogin");
        assertEquals("请输入赠送金额", app.toast());
        // A zero, a leading zero and a fraction are all refused, and none of them moves money.
        for (String bad : new String[]{"0", "05", "0.5"}) {
            app.type("etMoney", bad).click("btnLogin");
            assertEquals("请输入正确的赠送金额", app.toast());
        }
        assertEquals(50000, app.server().balance(ME));

        app.type("etMoney", "50").click("btnLogin");
        assertEquals("赠送成功", app.toast());
        assertEquals("450.00", app.text("tv_money"));
        assertEquals(45000, app.server().balance(ME));
        // 50 is 5000 hundredths: ME falls from 50000 to 45000, and the recipient ends at 6000, so
        // the recipient held 1000 before the gift.
        assertEquals(6000, app.server().balance("13800000002"));
    }

    @Test
    public void aFailedPullAsksForTheSamePageAgainInEachWalletList() throws Exception {
        // Signing in and withdrawing 1 first puts two bills on the server, so the copies below
        // have rows to repeat.
        AppDriver app = new AppDriver().home().click("tab4").click("ll_qd");
        app.click("ll_yue").click("ll_tx").click("ll_tx_type").click("ll_bg", 0)
                .type("et_money", "1").click("tv_config").type("et_psd", "123456");
        // Bill 0 is the check-in's points, bill 1 the withdrawal.
        app.server().copies("bills", 0, 30);
        app.server().copies("bills", 1, 60);
        app.server().copies("banks", 0, 30);
        app.back().click("ll_yue");
        // The expected counts are 30 rows, then 60, then 60 again after a failed pull, then 61.
        // The repeated 60 and the final 61 show that the page that failed is asked for again, not
        // skipped.
        assertEquals(List.of(30, 60, 60, 61), app.rowsThroughFailures(app.view("smartRefreshLayout")));
        app.click("tv_mx");
        assertEquals(List.of(30, 60, 60, 61), app.rowsThroughFailures(app.view("smartRefreshLayout")));
        app.back().click("ll_txzl");
        // The account list has only 31 rows in all, so after the second page the count stays at
        // 31.
        assertEquals(List.of(30, 31, 31, 31), app.rowsThroughFailures(app.view("smartRefreshLayout")));
        app.back().back().click("ll_my_jf");
        // The points list reaches the same 31 rows.
        assertEquals(List.of(30, 31, 31, 31), app.rowsThroughFailures(app.view("smartRefreshLayout")));
    }

    @Test
    public void signingInAddsALineToThePointsBill() throws Exception {
        AppDriver app = new AppDriver().home().click("tab4").click("ll_qd");
        assertEquals("签到成功，积分+10", app.toast());
        assertEquals(1010, app.server().points(ME));
        app.click("ll_my_jf");
        assertEquals("每日签到", app.text("tv1"));
        assertEquals("10", app.text("tv3"));
    }

    @Test
    public void friendsAreTheUsersWithMyInviteCode() throws Exception {
        AppDriver app = new AppDriver().home().click("tab4").click("ll_my_friend");
        assertEquals(List.of("13800000002", "13800000003"), app.texts("tv2"));
        // None of the friends' orders count as VIP.
        assertEquals("VIP单：0", app.text("tv_vip_num"));

        app.server().copies("users", 2, 60);
        app.back().click("ll_my_friend");
        // After the extra copies, the friends list grows through failed pulls the same way and
        // ends at 62 rows.
        assertEquals(List.of(30, 60, 60, 62), app.rowsThroughFailures(app.view("smartRefreshLayout")));
    }

    @Test
    public void systemMessagesComeFromTheServer() throws Exception {
        AppDriver app = new AppDriver().home().click("tab4").click("ll_xtxx");
        List<String> msgs = app.texts("tv1");
        assertEquals(2, msgs.size());
        // Only the start of the first message is checked.
        assertTrue(msgs.get(0).startsWith("新用户注册即可领取积分，每日签到积分+10。"));

        app.server().copies("messages", 0, 60);
        app.back().click("ll_xtxx");
        // The message list pages through failures like the other lists, ending at 62 rows.
        assertEquals(List.of(30, 60, 60, 62), app.rowsThroughFailures(app.view("smartRefreshLayout")));
    }
}
