/*
 * Reads and writes three strings in one private preferences file: the login token, the logged-in
 * user and the agreement flag. Each getter returns the empty string for a key never saved, not
 * null. Each setter writes through apply, which updates memory at once and the disk later.
 */
package com.miradex.medicine_mall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.miradex.medicine_mall.MyApplication;

/**
 * 本地保存：token、登录用户（json）、是否已同意用户协议（Xy）
 */
public class SharedPreferencesUtils {
    private static final String NAME = "medicine_mall";
    private static final String TOKEN = "token";
    private static final String USER = "USER";
    private static final String XY = "Xy";
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on the application context on every call, so it works where no activity
     * is at hand.
     */
    public static SharedPreferencesUtils getInstance() {
        return new SharedPreferencesUtils(MyApplication.getInstance());
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(TOKEN, token).apply();
    }

    public String getUSER() {
        return sp.getString(USER, "");
    }

    public void setUSER(String user) {
        sp.edit().putString(USER, user).apply();
    }

    public String getXy() {
        return sp.getString(XY, "");
    }

    public void setXy(String xy) {
        sp.edit().putString(XY, xy).apply();
    }
}
