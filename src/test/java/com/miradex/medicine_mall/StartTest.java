/*
 * Drives the app from its launcher screen and checks where each start leads. A first start shows
 * the agreement and moves on to login once it is accepted. A later start skips the agreement. A
 * stored token opens the home screen. State written by one launch is still there for the next
 * launch in the same test.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.LoginActivity;
import com.miradex.medicine_mall.activity.StartActivity;
import com.miradex.medicine_mall.activity.WebViewActivity;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentStartsStartActivityWithTheAgreement() throws Exception {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.activity() instanceof StartActivity);
        assertEquals("同意", app.text("tv_agree"));
    }

    @Test
    public void firstStartAsksOnceThenGoesOnToLogin() throws Exception {
        // The privacy link opens a web page, and back returns to the agreement, so tapping 同意
        // still works afterwards.
        AppDriver app = new AppDriver().launch();
        app.click("tv_yszc");
        assertTrue(app.activity() instanceof WebViewActivity);
        app.back();
        app.click("tv_agree");
        assertTrue(app.activity() instanceof LoginActivity);
        // Once the agreement is accepted, the login screen is expected to open with no dialog in
        // front of it.
        assertNull(app.dialog());

        // A later start goes on by itself.
        app = new AppDriver().launch();
        assertTrue(app.activity() instanceof LoginActivity);
    }

    @Test
    public void storedTokenGoesOnToHome() throws Exception {
        // Both preferences are written before launch() so they are already present when the start
        // screen reads its state.
        SharedPreferencesUtils.getInstance().setXy("1");
        SharedPreferencesUtils.getInstance().setToken("t");
        AppDriver app = new AppDriver().launch();
        assertTrue(app.activity() instanceof HomeActivity);
        // Offline, the profile never comes: signing in on my page does nothing, without a crash.
        app.server().down(true);
        // The server is down before these taps, so the profile request fails and the sign-in tap
        // has no profile to work with.
        app.click("tab4").click("ll_qd");
        assertEquals("网络连接失败，请稍后重试", app.toast());
        assertTrue(app.activity() instanceof HomeActivity);
    }
}
