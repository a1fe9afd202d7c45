/*
 * Wraps an Android PopupWindow behind a builder. PopupWindowBuilder writes straight into the
 * private fields of one CustomPopupWindow, and create() reads them into a new PopupWindow. Before
 * showing, showAtLocation can dim the host activity's window. Both the dismiss listener and
 * dissmiss() undo that dimming through restoreBackground, which clears its saved window so a
 * second run does nothing. How outside touches behave is settled once in build: either a
 * transparent background with the caller's interceptor, or no background with an interceptor that
 * consumes outside touches.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口：用 PopupWindowBuilder 配置后 create()，再 showAtLocation 显示、dissmiss 关闭。
 * With enableBackgroundDark the screen behind is dimmed while the window shows. Outside touches
 * close the window unless enableOutsideTouchableDissmiss(false).
 */
public class CustomPopupWindow {

    /**
     * Window alpha set on the host activity while it is dimmed; restoreBackground later puts back
     * the alpha saved before dimming.
     */
    private static final float DARK_ALPHA = 0.5f;

    private final Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mTouchable = true;
    private boolean mOutsideTouchable = true;
    private boolean mOutsideTouchDismiss = true;
    private boolean mBackgroundDark = false;
    /**
     * -1 means no style was set, so build leaves the PopupWindow's default animation in place.
     */
    private int mAnimationStyle = -1;
    private View.OnTouchListener mTouchInterceptor;

    private PopupWindow mPopupWindow;
    /**
     * Activity window that is dimmed now, or null when nothing is dimmed; restoreBackground does
     * nothing while it is null.
     */
    private Window mDimmedWindow;
    private float mDimmedWindowAlpha = 1f;

    private CustomPopupWindow(Context context) {
        mContext = context;
    }

    /**
     * Called only from create(). It fails at once without a content view, because the PopupWindow
     * is built around that view.
     */
    private CustomPopupWindow build() {
        if (mContentView == null) {
            throw new IllegalStateException("PopupWindowBuilder.setView must be called before create()");
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setTouchable(mTouchable);
        if (mOutsideTouchDismiss) {
            // A background is what lets a PopupWindow close on an outside touch.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
            mPopupWindow.setTouchInterceptor(mTouchInterceptor);
        } else {
            mPopupWindow.setBackgroundDrawable(null);
            mPopupWindow.setOutsideTouchable(false);
            // The caller's interceptor gets the first say. Only if it does not consume the touch
            // is the event checked against the content view's size: with a 300 px wide view, a
            // DOWN at x = 310 or x = -4 is consumed and one at x = 150 is passed on.
            mPopupWindow.setTouchInterceptor((v, event) -> {
                if (mTouchInterceptor != null && mTouchInterceptor.onTouch(v, event)) {
                    return true;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Swallow touches that land outside the content instead of closing.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= mContentView.getWidth() || y < 0 || y >= mContentView.getHeight()));
            });
        }
        // Runs whatever closes the window, so the activity is not left dimmed after an outside
        // touch or a dismiss from elsewhere.
        mPopupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    /**
     * Shows the window over parent's window at gravity, offset by x and y.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A second show of an open window is skipped, so darkenBackground cannot run twice for one
        // display.
        if (mPopupWindow.isShowing()) {
            return;
        }
        if (mBackgroundDark) {
            darkenBackground(parent);
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Also works before create() or after the window has closed, because restoreBackground still
     * runs and clears any leftover dim.
     */
    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            try {
                mPopupWindow.dismiss();
            } catch (Exception ignored) {
                // The window's activity is already gone.
            }
        }
        restoreBackground();
    }

    /**
     * Looks for the activity first through the anchor view's context, then through the builder's
     * context; if neither finds one, nothing is dimmed and mDimmedWindow stays null.
     */
    private void darkenBackground(View parent) {
        Activity activity = findActivity(parent.getContext());
        if (activity == null) {
            activity = findActivity(mContext);
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the first darkening records the alpha. With a window at 1.0, the first call saves
        // 1.0 and sets 0.5, and a repeat call keeps the saved 1.0 rather than saving 0.5, so
        // restoring still returns 1.0.
        if (mDimmedWindow == null) {
            mDimmedWindowAlpha = params.alpha;
        }
        mDimmedWindow = window;
        params.alpha = DARK_ALPHA;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // setAttributes is what makes the changed alpha take effect; editing the params object
        // alone does not.
        window.setAttributes(params);
    }

    private void restoreBackground() {
        if (mDimmedWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = mDimmedWindow.getAttributes();
        params.alpha = mDimmedWindowAlpha;
        mDimmedWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDimmedWindow.setAttributes(params);
        // Clearing the field makes a later call return at once, for example dissmiss running after
        // the dismiss listener has already restored.
        mDimmedWindow = null;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity turns up; a context
     * that is not a wrapper ends the walk with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Each builder creates one CustomPopupWindow in its constructor, so calling create() again
     * builds a new PopupWindow into that same object.
     */
    public static class PopupWindowBuilder {

        private final CustomPopupWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopupWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        /**
         * Width and height in pixels, or MATCH_PARENT / WRAP_CONTENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            mWindow.mTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Whether a touch outside the window closes it (default true).
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mWindow.mOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mWindow.mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Sees every touch on the window first; returning true consumes it.
         */
        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener listener) {
            mWindow.mTouchInterceptor = listener;
            return this;
        }

        public CustomPopupWindow create() {
            return mWindow.build();
        }
    }
}
