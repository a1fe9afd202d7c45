package com.obnoria.module_core.utils.statusbar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * A strip as tall as the system status bar, laid under it to show a colour where the window
 * draws behind a translucent status bar.
 */
class StatusBarView extends View {

    StatusBarView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getStatusBarHeight(getContext()));
    }

    static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
