package com.obnoria.module_core.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application object. Besides giving the instance, it keeps the activities of one
 * multi-screen flow: each screen of the flow registers with addActivity and leaves with
 * removeActivity, and exit() finishes all that are still registered.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every registered activity and empties the list.
     */
    public void exit() {
        // A copy, because finishing may call removeActivity while the loop runs.
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
