/*
 * Turns a colour resource into a colour value for the activity and passes it to StatusBarCompat.
 */
package com.obnoria.module_core.utils.statusbar;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * @param colorResId a colour resource (R.color.x)
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        // A null activity does nothing.
        if (activity == null) {
            return;
        }
        StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, colorResId));
    }
}
