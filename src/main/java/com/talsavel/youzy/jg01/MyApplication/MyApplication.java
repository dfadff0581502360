/*
 * Application subclass that publishes itself as a static instance in onCreate. It also tracks
 * temporary activities so that exitActivitys can finish them together.
 */
package com.talsavel.youzy.jg01.MyApplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存单例，管理购买流程中的临时页面
 */

public class MyApplication extends Application {
    private static MyApplication instance;
    private List<Activity> temActivitys = new ArrayList<>();

    public static MyApplication getInstance() {
        // Returns null until onCreate runs, so callers must run after the application has started.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 判断网络可用状态
     */
    public boolean checkNetworkState() {
        boolean flag = false;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as unavailable.
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
        return flag;
    }

    public void addTemActivity(Activity activity) {
        temActivitys.add(activity);
    }

    public void finishTemActivity(Activity activity) {
        temActivitys.remove(activity);
    }

    /**
     * 关闭购买流程中的所有页面
     */
    public void exitActivitys() {
        // Loops over a copy, so removals made while the activities finish cannot break the loop.
        // The list is emptied afterwards.
        for (Activity activity : new ArrayList<>(temActivitys)) {
            activity.finish();
        }
        temActivitys.clear();
    }
}
