package com.obnoria.module_core.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewCompat;

/**
 * Colours the status bar on every Android version that can: the window's own status bar colour
 * from 5.0, a tinted strip under a translucent status bar on 4.4, nothing before.
 */
public class StatusBarCompat {

    private StatusBarCompat() {
    }

    /**
     * @param statusBarColor a colour value (ARGB), not a resource id
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new StatusBarLollipopImpl().setStatusBarColor(window, statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new StatusBarKitkatImpl().setStatusBarColor(window, statusBarColor);
        }
    }

    /**
     * Makes the first child of the content view fit the system windows (or not), so that it is
     * laid out below the status bar when that bar is translucent.
     */
    static void internalSetFitsSystemWindows(Window window, boolean fitSystemWindows) {
        ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        if (contentView == null) {
            return;
        }
        View child = contentView.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(fitSystemWindows);
            ViewCompat.requestApplyInsets(child);
        }
    }
}
