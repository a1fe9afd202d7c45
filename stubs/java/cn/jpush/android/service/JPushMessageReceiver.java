package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush SDK's JPushMessageReceiver (push SDK stand-in): the push service's broadcast that a
 * notification was opened (ACTION_NOTIFICATION_OPENED, the NotificationMessage in EXTRA_MESSAGE) reaches
 * onNotifyMessageOpened; nothing else of the SDK's callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.NOTIFICATION_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
