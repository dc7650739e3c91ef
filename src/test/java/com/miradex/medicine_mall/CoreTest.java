/*
 * Checks rules that every screen relies on: amount formatting, the fast-click window, restoring
 * the signed-in user when a base activity starts, and leaving the app by pressing back twice on
 * home. Tests that read the static MyApplication.user clear it first.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.SetActivity;
import com.miradex.medicine_mall.activity.YjfkActivity;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the core classes carry for every screen. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void amountsKeepTwoDecimalsOrRoundToWhole() {
        // doubleFormat pads to two decimals; doubleFormat0 drops them, and 1233.5 becomes 1234, so
        // a half rounds up.
        assertEquals("19.90", CommUtils.doubleFormat(19.9));
        assertEquals("0.05", CommUtils.doubleFormat(5 / 100.0));
        assertEquals("1234", CommUtils.doubleFormat0(1233.5));
    }

    @Test
    public void aSecondTapWithinTheWindowIsIgnored() throws Exception {
        new AppDriver();
        // A second of idle clock first, so the call below counts as a fresh tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(CommUtils.isCustomFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        // At 499 ms the tap is refused; at 500 ms it passes, so the refused tap did not restart
        // the window, which still runs from the accepted one.
        assertTrue(CommUtils.isCustomFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(CommUtils.isCustomFastClick());
    }

    @Test
    public void baseActivitiesRestoreTheStoredUserOrLeaveItOut() throws Exception {
        new AppDriver().home();
        // With the static user cleared, only the copy held in preferences can supply the phone.
        MyApplication.user = null;
        Robolectric.buildActivity(SetActivity.class).setup();
        assertEquals("13800000001", MyApplication.user.getPhone());

        // A stored user that does not parse stays out; the screen still opens.
        MyApplication.user = null;
        // Malformed JSON must not stop the screen from opening; the user stays null.
        SharedPreferencesUtils.getInstance().setUSER("{not json");
        Robolectric.buildActivity(YjfkActivity.class).setup();
        assertNull(MyApplication.user);
    }

    @Test
    public void backTwiceQuicklyOnHomeClosesTheApp() throws Exception {
        AppDriver app = new AppDriver().home().back();
        assertEquals("再按一次退出程序", app.toast());
        assertTrue(app.activity() instanceof HomeActivity);
        app.back();
        assertNull(app.activity());
    }
}
