package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XTabLayout: a horizontal strip of text tabs. Tabs share the width when they fit
 * and scroll sideways when they don't. The selected tab is drawn in the theme's accent color with
 * a bar under it; the others are grey.
 *
 * Selection: tapping a tab or calling Tab.select() reports onTabUnselected for the old tab and
 * onTabSelected for the new one (onTabReselected when it was already selected). The first tab
 * added to an empty strip becomes the selected one quietly, without any callback.
 */
public class XTabLayout extends HorizontalScrollView {

    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");

    private final TabStrip mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private OnTabSelectedListener mSetListener;
    private Tab mSelectedTab;
    private final int mSelectedColor;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mSelectedColor = resolveAccentColor(context);
        mStrip = new TabStrip(context);
        super.addView(mStrip, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static int resolveAccentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return a.getColor(0, Color.parseColor("#FF199BFD"));
        } finally {
            a.recycle();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** A new tab of this strip; it shows only after addTab. */
    @NonNull
    public Tab newTab() {
        return new Tab(this);
    }

    /** Appends a tab at the end of the strip. */
    public void addTab(@NonNull Tab tab) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XTabLayout.");
        }
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (mSelectedTab == null) {
            mSelectedTab = tab;
        }
        updateTabViews();
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mSelectedTab = null;
        mStrip.invalidate();
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    /** Position of the selected tab, or -1 when there is none. */
    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        mListeners.remove(listener);
        if (listener == mSetListener) {
            mSetListener = null;
        }
    }

    /** Replaces the listener given by the previous call of this method; added ones stay. */
    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        if (mSetListener != null) {
            mListeners.remove(mSetListener);
        }
        mSetListener = listener;
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    void selectTab(Tab tab) {
        if (tab.mParent != this || !mTabs.contains(tab)) {
            return;
        }
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (tab == mSelectedTab) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab previous = mSelectedTab;
        mSelectedTab = tab;
        updateTabViews();
        scrollToTab(tab);
        if (previous != null) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab tab : mTabs) {
            boolean selected = tab == mSelectedTab;
            tab.mView.setSelected(selected);
            tab.mView.setTextColor(selected ? mSelectedColor : NORMAL_TEXT_COLOR);
        }
        mStrip.invalidate();
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View view = tab.mView;
                if (view.getParent() != mStrip) {
                    return;
                }
                int target = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    /** The row of tab views; it draws the bar under the selected tab. */
    private class TabStrip extends LinearLayout {

        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mIndicatorHeight = dp(2);

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mIndicatorPaint.setColor(mSelectedColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mSelectedTab == null || mSelectedTab.mView.getParent() != this) {
                return;
            }
            View view = mSelectedTab.mView;
            TextView text = mSelectedTab.mView;
            float textWidth = text.getPaint().measureText(String.valueOf(text.getText()));
            float width = Math.min(view.getWidth(), Math.max(textWidth, dp(16)));
            float left = view.getLeft() + (view.getWidth() - width) / 2f;
            canvas.drawRect(left, getHeight() - mIndicatorHeight, left + width, getHeight(), mIndicatorPaint);
        }
    }

    /** One tab of an XTabLayout. */
    public static final class Tab {

        final XTabLayout mParent;
        final TextView mView;
        int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine(true);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mView.setTextColor(NORMAL_TEXT_COLOR);
            int h = parent.dp(12);
            int v = parent.dp(10);
            mView.setPadding(h, v, h, v);
            mView.setClickable(true);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select();
                }
            });
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mView.setText(text);
            mParent.mStrip.invalidate();
            return this;
        }

        @NonNull
        public Tab setText(@StringRes int resId) {
            return setText(mParent.getResources().getText(resId));
        }

        /** Index in the strip, or -1 when the tab is not in it. */
        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    /** Told when the selected tab changes. */
    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
