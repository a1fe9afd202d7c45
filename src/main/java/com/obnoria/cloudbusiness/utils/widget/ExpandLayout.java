/*
 * A FrameLayout that animates its own layout height between 0 and the height its children measure
 * to. expand animates up from the current height, then switches to WRAP_CONTENT so that later
 * content changes still resize it. collapse animates down to 0 and then sets GONE. At most one
 * ValueAnimator runs at a time: a new animation, initExpand and detaching each cancel the previous
 * one, and a cancelled run skips its end step.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 可折叠容器：toggleExpand 以高度动画展开或收起其内容。
 * isExpand reports the state being moved to as soon as toggleExpand is called; the animation
 * takes ANIMATION_DURATION ms. Expanded, the height follows the content (wrap_content).
 */
public class ExpandLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250;

    /**
     * Starts expanded, matching a view laid out at its normal height before any initExpand.
     */
    private boolean mExpand = true;
    private ValueAnimator mAnimator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the state at once, without animation.
     */
    public void initExpand(boolean expand) {
        cancelAnimation();
        mExpand = expand;
        setHeight(expand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
        setVisibility(expand ? VISIBLE : GONE);
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void toggleExpand() {
        if (mExpand) {
            collapse();
        } else {
            expand();
        }
    }

    private void expand() {
        mExpand = true;
        // A GONE view still reports its old getHeight, so in that case the animation starts from
        // 0. If a collapse is half done, say at 120 of 300 px, the view grows back from 120.
        int start = getVisibility() == GONE ? 0 : getHeight();
        setVisibility(VISIBLE);
        animateHeight(start, contentHeight(), true);
    }

    private void collapse() {
        mExpand = false;
        // Nothing to shrink when already GONE; only the flag changes.
        if (getVisibility() == GONE) {
            return;
        }
        animateHeight(getHeight(), 0, false);
    }

    /**
     * The height the children want at the current width.
     */
    private int contentHeight() {
        int width = getWidth();
        // Before the first layout getWidth is 0, so the parent's inner width is used; with no
        // usable width, the width spec is left UNSPECIFIED.
        if (width <= 0 && getParent() instanceof View) {
            View parent = (View) getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The height param is switched to WRAP_CONTENT only around measure, without
        // setLayoutParams, so no layout is requested, and it is restored right after.
        int saved = getLayoutParamsHeight();
        setHeightParamOnly(ViewGroup.LayoutParams.WRAP_CONTENT);
        measure(widthSpec, heightSpec);
        setHeightParamOnly(saved);
        return getMeasuredHeight();
    }

    private void animateHeight(int from, int to, final boolean expanding) {
        cancelAnimation();
        // Applies the start height at once, so the view shows it before the animator's first
        // update.
        setHeight(from);
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // A flag for each run: cancel is followed by onAnimationEnd, and this flag makes a
            // cancelled run skip the WRAP_CONTENT or GONE step.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                if (expanding) {
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    setVisibility(GONE);
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private int getLayoutParamsHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
    }

    private void setHeightParamOnly(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
        }
    }

    /**
     * Without layout params, as before the view is added to a parent, height changes are dropped.
     */
    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
