package com.obnoria.cloudbusiness.app;

import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.utils.LogUtils;
import com.orhanobut.hawk.Hawk;

/**
 * The app's application class (the manifest's android:name). onCreate makes the stored settings
 * (Hawk, read through PrefenceManager and UserManager) and the log ready before any screen opens.
 */
public class AppApplication extends BaseApplication {

    public static AppApplication getInstance() {
        return (AppApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        LogUtils.init();
    }
}
