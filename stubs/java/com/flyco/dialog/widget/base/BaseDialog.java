package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for FlycoDialog's BaseDialog: a Dialog without a title whose content comes from
 * onCreateView() when it is first shown. setUiBeforShow() runs on every show, after the content
 * exists; widthScale sets the window width as a share of the screen width (otherwise the window
 * wraps its content).
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private float mWidthScale;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the dialog's content view. */
    public abstract View onCreateView();

    /** Fills or adjusts the content right before the dialog shows. */
    public abstract void setUiBeforShow();

    /** Window width as a share of the screen width, e.g. 0.75f. */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (mWidthScale > 0) {
                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                width = (int) (dm.widthPixels * mWidthScale);
            }
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
