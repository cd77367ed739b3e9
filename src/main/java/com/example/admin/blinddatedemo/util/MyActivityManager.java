package com.example.admin.blinddatedemo.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：退出登录时关闭全部界面，取当前界面作对话框的 Context
 */
public class MyActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前（最上层）的 Activity
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void removeAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
