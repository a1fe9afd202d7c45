/*
 * Static helpers that forward log messages at info, verbose, debug and error levels to the Logger
 * library; init should run once at startup to register the Android adapter that prints them.
 */
package com.obnoria.module_core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class LogUtils {
    private static final boolean isLog = true;

    /**
     * logger初始化
     */
    public static final void init() {
        // Each call adds one more adapter, so calling init repeatedly prints every message more
        // than once.
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * info
     *
     * @param message info msg
     */
    public static final void i(@NonNull String message, @Nullable Object... args) {
        // The message is used as a format pattern and filled in from args.
        Logger.i(message, args);
    }

    /**
     * 详细
     */
    public static final void v(@NonNull String message, @Nullable Object... args) {
        Logger.v(message, args);
    }

    /**
     * 调试
     */
    public static final void d(@NonNull String message, @Nullable Object... args) {
        Logger.d(message, args);
    }

    /**
     * 错误
     */
    public static final void e(@NonNull String message, @Nullable Object... args) {
        Logger.e(message, args);
    }

}
