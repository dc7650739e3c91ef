/*
 * Sets the status bar's background color and whether its text and icons draw dark for one
 * Activity's window. An instance keeps that window for its methods; transparencyBar is static and
 * lets content draw beneath a transparent bar.
 */
package com.miradex.medicine_mall.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色和状态栏文字、图标的颜色
 */
public class ImmersiveStatusBar {
    private final Window window;

    public ImmersiveStatusBar(Activity activity) {
        window = activity.getWindow();
    }

    /**
     * @param dark true：深色文字和图标（浅色状态栏用）
     */
    public void setStatusTextAndIconColor(boolean dark) {
        // The light status bar flag exists from API 23; older versions leave the icons unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only that one bit is set or cleared; other system UI flags are kept.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setColorBar(int color) {
        // Translucent status must be off and bar background drawing on, otherwise
        // setStatusBarColor is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 内容延伸到透明的状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces all system UI flags with these two, so a dark-icon flag set earlier is dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
