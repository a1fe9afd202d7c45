package com.obnoria.module_core.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens. Every BaseActivity pushes itself in onCreate and leaves in
 * onDestroy.
 */
public class ActivityManager {

    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    private static class Holder {
        private static final ActivityManager manager = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return Holder.manager;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.push(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * @return the most recently opened activity of exactly this class, or null if none is open
     */
    public synchronized Activity getActivity(Class<?> cls) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
