/*
 * Renders a list of strings as a vertical stack of grey text views created in code, one view per
 * string. setData clears the stack first. It then adds each line with a top margin, except the
 * first line, so the spacing only falls between lines.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 待办条目的业务信息：每段文字一行，纵向排列。
 * setData replaces the lines, so a recycled row never keeps lines of an earlier item.
 */
public class BussinessTextView extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF666666;
    private static final float TEXT_SIZE_SP = 14;
    private static final float LINE_SPACING_DP = 4;

    public BussinessTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BussinessTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BussinessTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setData(String... lines) {
        // Runs before the null check, so a null argument clears the view; setData() with no
        // arguments gives an empty array and does the same.
        removeAllViews();
        if (lines == null) {
            return;
        }
        // 4 dp in pixels, truncated: 12 px at density 3, and 10 px at density 2.625 (10.5 cut
        // down).
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_SPACING_DP,
                getResources().getDisplayMetrics());
        for (int i = 0; i < lines.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(lines[i]);
            textView.setTextColor(TEXT_COLOR);
            // An explicit sp unit, so the size follows the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = spacing;
            }
            addView(textView, params);
        }
    }
}
