/*
 * Handles a tapped push notification by opening NewsActivity. The callback builds an explicit
 * intent, copies in the notification's title and content, and, when extras are present, adds
 * message_id read from the extras JSON. It then starts the activity.
 */
package com.obnoria.cloudbusiness.app.service;

import android.content.Context;
import android.content.Intent;

import com.obnoria.cloudbusiness.todo.view.activityes.NewsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送的通知被点开时，打开该消息：标题、内容和附加字段里的 message_id 交给 NewsActivity。
 */
public class JpushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("title", message.notificationTitle);
        intent.putExtra("content", message.notificationContent);
        if (message.notificationExtras != null) {
            try {
                // optString does not throw when the key is missing, so extras that are valid JSON
                // but lack message_id still add the extra.
                intent.putExtra("message_id", new JSONObject(message.notificationExtras).optString("message_id"));
            } catch (JSONException e) {
                // 附加字段不是 JSON 时只显示消息，不标记已读
            }
        }
        // A receiver's context is not an activity, so startActivity from it needs NEW_TASK, or
        // Android throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
