/*
 * Clears InputMethodManager's reference to a focused view whose Activity is finishing, so that
 * Activity can be collected. Two hidden fields are read by reflection and set to null only when
 * the held view's context is a finishing Activity; a live screen keeps its focus.
 */
package com.miradex.medicine_mall.httpUtils.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 会一直持有最后获得焦点的 View，页面关闭后它的 Activity 就无法回收
 */
public class InputMethodManagerUtil {
    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the current and the pending served view can hold an Activity, so each is checked on
        // its own.
        for (String name : new String[]{"mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() instanceof Activity
                        && ((Activity) ((View) view).getContext()).isFinishing()) {
                    field.set(imm, null);
                }
            } catch (ReflectiveOperationException e) {
                // 此系统版本没有该字段
            }
        }
    }
}
