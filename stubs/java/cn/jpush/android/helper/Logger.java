package cn.jpush.android.helper;

import android.util.Log;

/**
 * Stand-in for the JPush SDK's Logger (push SDK stand-in): writes to the Android log.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
