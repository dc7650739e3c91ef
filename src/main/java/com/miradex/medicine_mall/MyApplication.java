/*
 * Holds the Application instance for static access, along with static state that screens share:
 * the logged-in user, a screen width and the three region-picker lists. onCreate only records the
 * instance, and every static field starts at its declared default.
 */
package com.miradex.medicine_mall;

import android.app.Application;

import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.bean.ProvinceBean;

import java.util.ArrayList;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MyApplication instance;
    /**
     * 当前登录用户，为空时由基类从 SharedPreferences 恢复
     */
    public static LoginBean.DataBean user;
    /**
     * 480 表示屏幕宽度尚未取得
     */
    public static int widthPixels = 480;
    /**
     * 省市区选择器的数据：省、各省的市、各市的区
     */
    public static ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
