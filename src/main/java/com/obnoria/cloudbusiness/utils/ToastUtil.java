/*
 * Shows toasts through one shared instance that remembers the last toast and cancels it before
 * making the next. Calls from other threads are re-posted to the main looper, so mToast is only
 * touched there.
 */
package com.obnoria.cloudbusiness.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obnoria.cloudbusiness.app.AppApplication;

/**
 * 提示：用应用 Context 显示 Toast，新提示替换仍在显示的旧提示。
 * May be called from any thread; empty messages are not shown.
 */
public class ToastUtil {

    private static final ToastUtil sInstance = new ToastUtil();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Toast mToast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return sInstance;
    }

    public void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private void show(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> show(message, duration));
            return;
        }
        // The application object is used, so no activity is held; while it is null, the message is
        // dropped.
        Context context = AppApplication.getInstance();
        if (context == null) {
            return;
        }
        // Cancelling first lets a new message show at once instead of waiting behind the old one.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), message, duration);
        mToast.show();
    }
}
