package com.obnoria.cloudbusiness.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算。
 */
public class ScreenUtils {

    /**
     * dp to whole pixels, rounded to the nearest.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = metrics(context);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * percent per cent of the screen width in pixels: 70 on a 1080 px screen gives 756.
     */
    public static int getPercentWidthWithScreen(Context context, int percent) {
        return getScreenWidth(context) * percent / 100;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
