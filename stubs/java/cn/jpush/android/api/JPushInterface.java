package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK's JPushInterface (push SDK stand-in, no push service here): keeps
 * the stopped flag in memory and only logs the alias.
 */
public class JPushInterface {

    private static volatile boolean sStopped;

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d("JPushInterface", "setAlias " + sequence + ": " + alias);
    }
}
