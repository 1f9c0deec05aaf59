/*
 * Keeps one process-wide stack of activities with the newest on top: addActivity pushes,
 * currentActivity reads the top, and AppExit finishes them all before killing the process.
 */
package com.common.sdk.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of the app's activities.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The activity added last, or null.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void AppExit(Context context) {
        // Activities already finishing are skipped, so finish is not called on them twice.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        // The process is killed at once, so nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
