/*
 * Keeps one static stack of open activities, shared by every caller of the lazily created
 * singleton; the newest entry is the current screen. Finishing by class removes and finishes each
 * match, and finishAllActivity finishes every entry and then empties the stack. AppExit does the
 * same and then asks the system to kill the package's background processes, printing rather than
 * rethrowing any exception.
 */
package com.talvono.fuyu_doctor.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：记录打开的界面，用于全部关闭和退出程序。
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前界面（最后加入的），没有时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 从栈中移除（由界面的 onDestroy 调用）
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定类名的界面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, because removing from the stack while looping over it directly
        // would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after the loop, not inside it, so the loop never modifies the stack it walks.
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
