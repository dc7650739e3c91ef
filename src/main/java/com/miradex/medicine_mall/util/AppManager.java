/*
 * Keeps every Activity passed to addActivity on one stack so logout and exit can close them
 * together.
 */
package com.miradex.medicine_mall.util;

import android.app.Activity;
import android.os.Process;

import java.util.Stack;

/**
 * 打开过的 Activity 栈，用于退出登录和退出应用
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Entries leave the stack only here, after each tracked Activity is finished.
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    public void exitApp() {
        finishAllActivity();
        // Screens are finished before the process is killed.
        Process.killProcess(Process.myPid());
    }
}
