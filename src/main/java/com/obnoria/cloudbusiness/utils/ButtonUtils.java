/*
 * Debounces clicks by keeping the last accepted click's time and button id in static state shared
 * by every caller.
 */
package com.obnoria.cloudbusiness.utils;

/**
 *  防抖
 */

public class ButtonUtils {
    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId, long intervalMillis) {
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastClickTime;
        // Only a repeat of the same id inside the interval is rejected, and it leaves the stored
        // time unchanged, so the window counts from the last accepted click.
        if (lastButtonId == buttonId && lastClickTime > 0L && elapsed < intervalMillis) {
            return true;
        } else {
            lastClickTime = currentTime;
            lastButtonId = buttonId;
            return false;
        }
    }
}
