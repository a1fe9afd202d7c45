/*
 * Stacks a vertical column of centered text cells, one per Cell, with a thin full-width divider
 * view between consecutive cells. Each cell's text color and background come from resource ids.
 * setupData is the only place cells get added, and each call appends to whatever children are
 * already present.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ScreenUtils;

import java.util.ArrayList;

public class TableColumnLayout extends LinearLayout {

    public TableColumnLayout(Context context) {
        super(context);
        initializeView(context);
    }

    public TableColumnLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public TableColumnLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * Each cell gets 16dp of padding on every side, converted to pixels once before the loop. For
     * three cells the children become cell, divider, cell, divider, cell; an empty list adds
     * nothing.
     */
    public void setupData(ArrayList<Cell> data) {
        int sidePadding = ScreenUtils.dip2px(getContext(), 16.0F);
        int topBottomPadding = ScreenUtils.dip2px(getContext(), 16.0F);
        for (int i = 0; i < data.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding);
            textView.setGravity(Gravity.CENTER);
            textView.setText(data.get(i).text);
            // textColor is a color resource id resolved through ContextCompat, while backColor is
            // applied directly as a background resource id.
            textView.setTextColor(ContextCompat.getColor(getContext(), data.get(i).textColor));
            textView.setBackgroundResource(data.get(i).backColor);
            addView(textView);

            // Skips the divider after the last cell so none trails the column.
            if (i < data.size() - 1) {
                addView(getDivider());
            }
        }
    }

    private View getDivider() {
        ImageView divider = new ImageView(getContext());
        divider.setBackgroundResource(R.color.colorTableDivider);
        // The height is 2 raw pixels rather than dp, so the divider looks thinner on denser
        // screens.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    public static class Cell {
        int textColor;
        int backColor;
        String text;

        public Cell(int textColor, int backColor, String text) {
            this.textColor = textColor;
            this.backColor = backColor;
            this.text = text;
        }
    }
}
