/*
 * Builds a vertical stack of row groups from descriptor lists. Each group becomes its own vertical
 * LinearLayout with one row view per descriptor, and lines can be placed between neighbouring
 * rows. initializeData must run first: it drops the old children and the cached rows, then fills
 * mRowViews in display order. notifyDataSetChanged then walks that list to refresh the rows
 * without rebuilding any view.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 行组容器：按 RowGroupDescriptor 列表纵向排列各组的行。
 * initializeData builds one row view per descriptor (replacing what was shown); the rows show
 * their values after notifyDataSetChanged.
 */
public class RowGroupContainer extends LinearLayout {

    /**
     * Row views across all groups, in the order they were added; only initializeData clears and
     * fills it.
     */
    private final ArrayList<BaseRowView> mRowViews = new ArrayList<>();

    public RowGroupContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RowGroupContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RowGroupContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void initializeData(ArrayList<RowGroupDescriptor> groups, OnRowClickListener listener) {
        // Both clears run before the null check, so passing null empties the container instead of
        // keeping the old rows.
        removeAllViews();
        mRowViews.clear();
        if (groups == null) {
            return;
        }
        for (RowGroupDescriptor group : groups) {
            // A null group, or a group with a null list, adds nothing, not even an empty group
            // view.
            if (group == null || group.descriptors == null) {
                continue;
            }
            LinearLayout groupView = new LinearLayout(getContext());
            groupView.setOrientation(VERTICAL);
            for (int i = 0; i < group.descriptors.size(); i++) {
                BaseRowDescriptor descriptor = group.descriptors.get(i);
                // A line goes before every row except the first, so three rows give row, line,
                // row, line, row; a colour of -1 or a height of 0 or less turns the lines off.
                if (i > 0 && group.dividerColor != -1 && group.dividerHeight > 0) {
                    View line = new View(getContext());
                    line.setBackgroundResource(group.dividerColor);
                    groupView.addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, group.dividerHeight));
                }
                BaseRowView rowView = descriptor.getRowView();
                rowView.setOnRowClickListener(listener);
                rowView.setUpData(descriptor);
                // Layout params the row view already carries are kept; only a view without params
                // gets full width and wrap-content height.
                ViewGroup.LayoutParams params = rowView.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                groupView.addView(rowView, params);
                mRowViews.add(rowView);
            }
            addView(groupView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Makes every row show its descriptor's current values.
     */
    public void notifyDataSetChanged() {
        // Only the views built by the latest initializeData are refreshed.
        for (BaseRowView rowView : mRowViews) {
            rowView.notifyDataSetChanged();
        }
    }
}
