/*
 * Builds a table in one pass over a list of columns, each turned into a TableColumnLayout filled
 * with its cells. Fixed columns are added straight to this horizontal layout. All other columns go
 * into one inner LinearLayout inside a HorizontalScrollView, which is appended after the last
 * fixed column. Fixed columns therefore end up left of the scrolling ones even when listed after
 * them; list order holds within each part. Lines are added only between neighbours in the same
 * container, plus one between the fixed part and the scroll view.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;

import java.util.ArrayList;

/**
 * 表格主体：按列排列 TableColumnLayout。
 * Fixed columns (Column(true, cells)) stay at the left; the other columns share the rest of the
 * width and scroll sideways together when they do not fit. Columns are separated by a 2 px line
 * of colorTableDivider, as the cells inside a column are.
 */
public class TableBodyLayout extends LinearLayout {

    public TableBodyLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TableBodyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TableBodyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the table with data, in list order.
     */
    public void setupData(ArrayList<Column> data) {
        // Old views are dropped first, so a null or empty list leaves an empty table.
        removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        // fillViewport stretches the inner row to the viewport when it is narrower, so the weights
        // of the scrolling columns can share that width.
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout scrolling = new LinearLayout(getContext());
        scrolling.setOrientation(HORIZONTAL);
        scrollView.addView(scrolling, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (Column column : data) {
            TableColumnLayout columnLayout = new TableColumnLayout(getContext());
            // A null cell list becomes an empty column.
            columnLayout.setupData(column.cells != null ? column.cells : new ArrayList<TableColumnLayout.Cell>());
            if (column.fixed) {
                // A line is added only when something already precedes, so the first fixed column
                // has none.
                if (getChildCount() > 0) {
                    addView(divider());
                }
                addView(columnLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                if (scrolling.getChildCount() > 0) {
                    scrolling.addView(divider());
                }
                // Width 0 with weight 1 gives each scrolling column an equal share of the width
                // the inner row is given.
                scrolling.addView(columnLayout, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // The scroll view is added only when at least one column is not fixed; an all-fixed table
        // has no scroller.
        if (scrolling.getChildCount() > 0) {
            if (getChildCount() > 0) {
                addView(divider());
            }
            // Takes the width left after the fixed columns.
            addView(scrollView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View divider() {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.colorTableDivider);
        // 2 raw pixels wide, so the width does not follow screen density; it spans the full height
        // of its container.
        divider.setLayoutParams(new LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
        return divider;
    }

    public static class Column {
        /**
         * Package-private, so only this package reads them.
         */
        boolean fixed;
        ArrayList<TableColumnLayout.Cell> cells;

        public Column(boolean fixed, ArrayList<TableColumnLayout.Cell> cells) {
            this.fixed = fixed;
            this.cells = cells;
        }

        public Column(ArrayList<TableColumnLayout.Cell> cells) {
            this(false, cells);
        }
    }
}
