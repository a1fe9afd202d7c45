package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaomi push SDK's MiPushClient (push SDK stand-in, no push service here):
 * registering only logs.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Log.d("MiPushClient", "registerPush " + appId);
    }
}
