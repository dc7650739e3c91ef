/*
 * Robolectric tests that drive the app through AppDriver, from the first start to the screens for
 * login, SMS login, registration, password reset, settings, personal info, pay password, feedback
 * and web pages. Each test taps views by resource id name and types into fields. It then checks
 * the latest toast, the top activity, the shared MyApplication.user and the account stored by the
 * stub shop server. login() and settings() are the two common starting points, and page() checks a
 * web screen's title and what its WebView loaded.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;


import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.LoginActivity;
import com.miradex.medicine_mall.activity.MyInfoActivity;
import com.miradex.medicine_mall.activity.RegistXyActivity;
import com.miradex.medicine_mall.activity.SetActivity;
import com.miradex.medicine_mall.activity.TxzlActivity;
import com.miradex.medicine_mall.activity.UpdateNameActivity;
import com.miradex.medicine_mall.activity.YszcActivity;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;

/**
 * Every test begins with a new AppDriver, which resets the stub server and the app's static state,
 * so the tests do not depend on each other's order.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** From the first start to the login screen. */
    private static AppDriver login() throws Exception {
        return new AppDriver().launch().click("tv_agree");
    }

    private static AppDriver settings() throws Exception {
        // home() logs in the demo account 13800000001; tab4 and then iv_set open the settings
        // screen.
        return new AppDriver().home().click("tab4").click("iv_set");
    }

    @Test
    public void loginByPassword() throws Exception {
        AppDriver app = login().click("btnLogin");
        assertEquals("请输入手机号", app.toast());
        EditText pwd = (EditText) app.view("etPwd");
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye toggles the password field between masked and plain text, so two
        // taps bring the mask back.
        app.click("register_eyes");
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        app.click("register_eyes");
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        // A wrong password keeps the login screen up. The right one opens HomeActivity and saves
        // the token the server issued.
        app.logIn("13800000001", "wrong-pass");
        assertEquals("手机号或密码错误", app.toast());
        assertTrue(app.activity() instanceof LoginActivity);

        app.logIn("13800000001", "12345678");
        assertTrue(app.activity() instanceof HomeActivity);
        assertEquals("13800000001", MyApplication.user.getPhone());
        assertEquals(app.server().user("13800000001").get("token").getAsString(),
                SharedPreferencesUtils.getInstance().getToken());
    }

    @Test
    public void loginBySmsCode() throws Exception {
        // tv_yzmdl switches the form to SMS login, after which its own label offers password login
        // again.
        AppDriver app = login().click("tv_yzmdl").type("etTel", "13800000002").click("btnLogin");
        assertEquals("密码登录", app.text("tv_yzmdl"));
        assertEquals("请先获取验证码", app.toast());
        app.click("tv_hqyzm");
        assertEquals("验证码已下发至您的手机", app.toast());
        // The code button turns disabled once a code has been sent.
        assertFalse(app.view("tv_hqyzm").isEnabled());

        // A value the server did not send is refused. The server's last code for that phone then
        // logs in, opening the seeded account whose nickname is 小李.
        app.type("etYzm", "000000x").click("btnLogin");
        assertEquals("验证码错误或已失效", app.toast());
        app.type("etYzm", app.server().lastSmsCode("13800000002")).click("btnLogin");
        assertTrue(app.activity() instanceof HomeActivity);
        assertEquals("小李", MyApplication.user.getNickname());
    }

    @Test
    public void registrationChecksItsFormInOrderAndTheNewAccountLogsIn() throws Exception {
        AppDriver app = login().click("tv_xzzc");
        // Each row is {view to tap, field to fill first or null, text for it, expected toast or
        // null}. The order matters: the form checks one field at a time, so each row fixes only
        // the error that the row before it got.
        String[][] steps = {
                {"btnLogin", null, null, "手机号不能为空"},
                {"btnLogin", "etTel", "1390000", "请输入正确的手机号"},
                {"btnLogin", "etTel", "13900000009", "请先获取验证码"},
                {"tv_hqyzm", null, null, "验证码已下发至您的手机"},
                {"btnLogin", null, null, "请输入验证码"},
                {"btnLogin", "etYzm", "code", "密码不能小于8位数"},
                {"btnLogin", "etPwd", "pass2024", "确认密码不能小于8位数"},
                {"btnLogin", "etPwd2", "pass2025", "两次密码不一致"},
                {"btnLogin", "etPwd2", "pass2024", null},
                {"btnLogin", "etTel", "13900000008", "手机号不是获取验证码的手机号"},
                {"btnLogin", "etTel", "13900000009", "请勾选《用户注册协议》"},
                {"iv_xy", "etYqm", "YQ99999", null},
                {"btnLogin", null, null, "邀请码不存在"},
        };
        for (String[] s : steps) {
            // The placeholder text code stands for the SMS code the server sent to 13900000009.
            if (s[1] != null) app.type(s[1], s[2].equals("code") ? app.server().lastSmsCode("13900000009") : s[2]);
            app.click(s[0]);
            if (s[3] != null) assertEquals(s[3], app.toast());
        }
        // YQ10001 is an existing invite code: registering with it records 10001 as the new
        // account's referrer.
        app.type("etYqm", "YQ10001").click("btnLogin");
        assertEquals("注册成功", app.toast());
        assertTrue(app.activity() instanceof LoginActivity);
        assertEquals("10001", app.server().user("13900000009").get("referrerId").getAsString());

        app.logIn("13900000009", "pass2024");
        assertTrue(app.activity() instanceof HomeActivity);

        // The new account has no gender: picking a birthday leaves it unset.
        app.click("tab4").click("iv_set").click("ll_grxx").click("ll_sr");
        ((DatePicker) app.view("picker_date")).updateDate(1995, 5, 15);
        // The DatePicker month is zero-based, so updateDate(1995, 5, 15) means 15 June 1995.
        app.click("picker_ok");
        assertEquals(new GregorianCalendar(1995, 5, 15).getTimeInMillis(), app.server().user("13900000009").get("birthday").getAsLong());
        assertEquals(0, app.server().user("13900000009").get("gender").getAsInt());
    }

    @Test
    public void passwordResetLetsTheNewPasswordInAndNotTheOld() throws Exception {
        AppDriver app = login().click("tv_wjmm").type("etTel", "13800000002").click("tv_hqyzm");
        app.type("etYzm", app.server().lastSmsCode("13800000002"))
                .type("etPwd", "newpass88").type("etPwd2", "newpass88").click("btnLogin");
        assertEquals("操作成功", app.toast());
        assertTrue(app.activity() instanceof LoginActivity);

        app.logIn("13800000002", "abcd1234");
        assertEquals("手机号或密码错误", app.toast());
        app.logIn("13800000002", "newpass88");
        assertTrue(app.activity() instanceof HomeActivity);
    }

    @Test
    public void settingsChecksTheVersionUpdatesAndLogsOut() throws Exception {
        AppDriver app = settings().click("ll_txzl");
        assertTrue(app.activity() instanceof TxzlActivity);
        app.back().click("ll_jcbb");
        assertEquals("已经是最新版本了！", app.toast());

        // Once the server publishes 1.0.4, the same check shows an update dialog instead of the
        // up-to-date toast.
        app.server().publish("1.0.4");
        app.click("ll_jcbb");
        assertEquals("更新新版本~", app.text("tv_msg"));
        // 更新 asks for storage; once the user allows it the download starts.
        app.click("tv_confirm");
        // AppDriver records every intent meant for another app. Index 0 is the storage permission
        // request, which the driver grants, and index 1 is the installer intent.
        app.waitFor(() -> app.outside().size() == 2);
        Intent install = app.outside().get(1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String uri = install.getData().toString();
        assertTrue(uri, uri.startsWith("content://com.miradex.medicine_mall.fileProvider/external/"));
        File apk = new File(Environment.getExternalStorageDirectory(), install.getData().getLastPathSegment());
        // The file holds the stub server's body for the requested path, which shows that the 1.0.4
        // APK is the one that was downloaded.
        assertEquals("apk /app/mall-1.0.4.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

        // A download that fails closes its progress dialog.
        app.click("ll_jcbb");
        // The server goes down after the dialog shows and before the confirm tap, so the download
        // itself fails.
        app.server().down(true);
        app.click("tv_confirm").waitFor(() -> app.dialog() == null);
        assertNull(app.dialog());
        app.server().down(false);

        // Logging out clears the user in memory, empties the saved token and removes the token on
        // the server.
        app.click("tv_login_out").click("tv_confirm");
        assertTrue(app.activity() instanceof LoginActivity);
        assertNull(MyApplication.user);
        assertEquals("", SharedPreferencesUtils.getInstance().getToken());
        assertFalse(app.server().user("13800000001").has("token"));
    }

    @Test
    public void myInfoChangesReachTheServerAndComeBack() throws Exception {
        AppDriver app = settings().click("ll_grxx");
        assertEquals("10001", app.text("tv_id"));
        assertEquals("男", app.text("tv_xb"));

        // Avatar: the permissions asked for and granted, then camera or gallery.
        String last = MyApplication.user.getAvatarUrl();
        // AppDriver handles both sources: it grants the permissions and answers with a 64x64 PNG.
        // Each upload must give a new avatar URL, both on the server and in memory.
        for (String source : new String[]{"tv_camera", "tv_gallery"}) {
            app.click("ll_tx").click(source);
            String avatar = app.server().user("13800000001").get("avatarUrl").getAsString();
            assertNotEquals(last, avatar);
            assertTrue(avatar, avatar.contains("/files/avatar-10001-"));
            assertEquals(avatar, MyApplication.user.getAvatarUrl());
            last = avatar;
        }

        // ll_xb opens the gender choice, and ll_zfb picks 女, which is stored as gender 2.
        app.click("ll_xb").click("ll_zfb");
        assertEquals("女", app.text("tv_xb"));
        assertEquals(2, app.server().user("13800000001").get("gender").getAsInt());
        assertEquals(2, MyApplication.user.getGender());
        // No birthday picked yet: the stored one stays.
        assertEquals(631123200000L, app.server().user("13800000001").get("birthday").getAsLong());

        // Picking 15 June 1995 shows 1995-06-15 and stores the same millisecond value locally and
        // on the server.
        app.click("ll_sr");
        ((DatePicker) app.view("picker_date")).updateDate(1995, 5, 15);
        app.click("picker_ok");
        long birthday = new GregorianCalendar(1995, 5, 15).getTimeInMillis();
        assertEquals("1995-06-15", app.text("tv_sr").trim());
        assertEquals(birthday, app.server().user("13800000001").get("birthday").getAsLong());
        assertEquals(birthday, MyApplication.user.getBirthday());

        // Rows are {row to open, toast for an empty save, new value, view that shows it, server
        // field}.
        String[][] names = {{"ll_nc", "请输入昵称", "新昵称", "tv_nc", "nickname"},
                {"ll_sfzh", "请输入身份证号", "110101199506150011", "tv_sfzh", "idNumber"},
                {"ll_sfzxm", "请输入身份证姓名", "张三", "tv_sfzxm", "idName"}};
        for (String[] n : names) {
            // Saving an empty field shows the prompt and stays in UpdateNameActivity. A filled one
            // returns to MyInfoActivity with the value shown and stored.
            app.click(n[0]).click("tv_right");
            assertEquals(n[1], app.toast());
            assertTrue(app.activity() instanceof UpdateNameActivity);
            app.type("et_name", n[2]).click("tv_right");
            assertEquals("修改成功", app.toast());
            assertTrue(app.activity() instanceof MyInfoActivity);
            assertEquals(n[2], app.text(n[3]));
            assertEquals(n[2], app.server().user("13800000001").get(n[4]).getAsString());
        }
        assertEquals(2, MyApplication.user.getGender());
    }

    @Test
    public void changePasswordThenLoginAgain() throws Exception {
        AppDriver app = settings().click("ll_xgmm");
        assertEquals("13800000001", app.text("tv_tel"));
        app.click("btnLogin");
        assertEquals("请先获取验证码", app.toast());
        app.click("tv_hqyzm").type("etYzm", app.server().lastSmsCode("13800000001"))
                .type("etPwd", "newpass99").type("etPwd2", "newpass99").click("btnLogin");
        // Changing the password logs the user out: the login screen opens and the in-memory user
        // is cleared.
        assertEquals("修改成功", app.toast());
        assertTrue(app.activity() instanceof LoginActivity);
        assertNull(MyApplication.user);
        app.logIn("13800000001", "newpass99");
        assertTrue(app.activity() instanceof HomeActivity);
    }

    @Test
    public void payPasswordIsSetAndAcceptedByAWithdrawal() throws Exception {
        AppDriver app = settings().click("ll_jymm");
        assertEquals("10001", app.text("tv_yhid"));
        app.click("tv_hqyzm").type("etYzm", app.server().lastSmsCode("13800000001"))
                .type("etPwd", "abcdefg").type("etPwd2", "abcdefg").click("btnLogin");
        // Seven letters are refused, because the pay password must be six digits.
        assertEquals("交易密码须为6位数字", app.toast());
        app.type("etPwd", "654321").type("etPwd2", "654321").click("btnLogin");
        assertEquals("设置成功", app.toast());
        assertTrue(app.activity() instanceof SetActivity);

        // From settings, ll_yue, ll_tx, ll_tx_type and ll_bg lead through the balance screens to
        // the withdrawal form. The toast is expected right after the pay password is typed, with
        // no further tap.
        app.back().click("ll_yue").click("ll_tx").click("ll_tx_type").click("ll_bg")
                .type("et_money", "100").click("tv_config").type("et_psd", "654321");
        assertEquals("提现成功", app.toast());
        // Balances are kept in hundredths: 50000 (500.00) less the 100.00 withdrawn leaves 40000.
        assertEquals(40000, app.server().balance("13800000001"));
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        AppDriver app = settings().click("ll_yjfk").click("tv_tj");
        assertEquals("提交成功", app.toast());
        assertTrue(app.activity() instanceof SetActivity);
    }

    @Test
    public void webPagesShowTheirTitleAndContent() throws Exception {
        // Before the user agrees, the first-start dialog's links open web pages. The service
        // agreement and the privacy policy load remote URLs, while the register agreement loads
        // inline HTML.
        AppDriver app = new AppDriver().launch().click("tv_fwxy");
        page(app, "服务协议", "https://mall.example/agreement/register.html");
        app.back().click("tv_agree").click("tv_xzzc").click("tv_xy");
        page(app, "用户注册协议", "<h3>用户注册协议</h3>");
        app.back().click("tv_yxzc");
        page(app, "隐私政策", "https://mall.example/agreement/privacy.html");

        app.back().back().logIn("13800000001", "12345678").click("tab4");
        // Rows are {row on tab4, page title, text the page must load}; the share page's URL
        // carries the account's invite code YQ10001.
        String[][] pages = {{"ll_yhxz", "用户须知", "<h3>用户须知</h3>"}, {"ll_gy", "关于", "<h3>关于我们</h3>"},
                {"ll_fx", "邀请好友", "share.html?inviteCode=YQ10001"}};
        for (String[] p : pages) {
            page(app.click(p[0]), p[1], p[2]);
            app.back();
        }
        page(app.click("ll_yue").click("ll_tx").click("tv_txgz"), "提现规则", "<h3>提现规则</h3>");

        // The static agreement pages, which no screen opens.
        Activity xy = Robolectric.buildActivity(RegistXyActivity.class).setup().get();
        assertEquals("注册协议", ((TextView) xy.findViewById(R.id.title_middle)).getText().toString());
        Activity yszc = Robolectric.buildActivity(YszcActivity.class).setup().get();
        assertEquals("隐私政策", ((TextView) yszc.findViewById(R.id.title_middle)).getText().toString());
    }

    /** Looked up in the activity: the first start's agreement dialog stays up below the page. */
    private static void page(AppDriver app, String title, String content) {
        Activity a = app.activity();
        assertEquals(title, ((TextView) a.findViewById(R.id.title_middle)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        // A page loaded by URL is checked by that URL, and one loaded as an HTML string by its
        // markup.
        String shown = shadowOf(web).getLastLoadedUrl() != null ? shadowOf(web).getLastLoadedUrl()
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains(content));
    }
}
