package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the JPush SDK's NotificationMessage (push SDK stand-in): the notification that the push service
 * showed, with its title, text, message id and extras (a JSON object's text).
 */
public class NotificationMessage implements Serializable {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
