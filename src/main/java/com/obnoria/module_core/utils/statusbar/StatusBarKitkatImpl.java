/*
 * Colours the status bar on KitKat, which has no window status bar colour setting. It makes the
 * status bar translucent, puts a tagged, coloured view at the top of the decor view beneath it,
 * and then turns on fitting system windows so content leaves room for the system bars.
 */
package com.obnoria.module_core.utils.statusbar;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

class StatusBarKitkatImpl implements IStatusBar {
    private static final String STATUS_BAR_VIEW_TAG = "ghStatusBarView";

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void setStatusBarColor(Window window, int statusBarColor) {
        // 设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 创建TintView子视图
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Looking up the view by its tag reuses the one added on an earlier call, so repeated
        // calls recolour a single view instead of stacking new ones.
        View statusBarView = decorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if(statusBarView == null){
            statusBarView = new StatusBarView(window.getContext());
            statusBarView.setTag(STATUS_BAR_VIEW_TAG);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(params);
            decorView.addView(statusBarView);
        }
        statusBarView.setBackgroundColor(statusBarColor);
        StatusBarCompat.internalSetFitsSystemWindows(window, true);
    }
}
