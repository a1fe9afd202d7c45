/*
 * Answers whether the device is online, treating every missing piece as offline.
 */
package com.obnoria.module_core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * @return whether the device has a connected network right now
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The service is read from the application context, whatever context the caller passes.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network gives null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
