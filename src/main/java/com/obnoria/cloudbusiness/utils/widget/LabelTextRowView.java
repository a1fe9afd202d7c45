/*
 * Horizontal row with a label on the left and a value on the right, inflated from a layout into
 * itself. Data arrives in two steps: setUpData stores the LabelTextRowDescriptor, then
 * notifyDataSetChanged copies its texts and colors into the two TextViews.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ScreenUtils;

/**
 * 左侧标签、右侧文本的每行布局
 */
public class LabelTextRowView extends BaseRowView {

    private TextView mLabel;
    private TextView mValue;

    private LabelTextRowDescriptor descriptor;

    public LabelTextRowView(Context context) {
        super(context);
    }

    @Override
    protected void initializeView(Context context) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is 16dp horizontally and 8dp vertically, converted to pixels with
        // ScreenUtils.dip2px.
        int px16 = ScreenUtils.dip2px(context, 16);
        int px8 = ScreenUtils.dip2px(context, 8);

        setBackgroundResource(R.color.white);
        setPadding(px16, px8, px16, px8);
        //自己就是根布局
        LayoutInflater.from(context).inflate(R.layout.widget_label_text__row_view, this, true);
        mLabel = findViewById(R.id.mLabelTv);
        mValue = findViewById(R.id.mValueTv);
    }

    @Override
    protected void setOnRowClickListener(OnRowClickListener listener) {

    }

    @Override
    protected void setUpData(BaseRowDescriptor descriptor) {
        // The cast throws ClassCastException if any other descriptor type is passed in.
        this.descriptor = (LabelTextRowDescriptor) descriptor;
    }

    @Override
    protected void notifyDataSetChanged() {
        // Requires setUpData first; while descriptor is still null this line throws
        // NullPointerException.
        mLabel.setText(descriptor.label);
        mLabel.setTextColor(ContextCompat.getColor(getContext(), descriptor.labelTextColor));
        mValue.setText(descriptor.value);
        mValue.setTextColor(ContextCompat.getColor(getContext(), descriptor.valueTextColor));
    }
}
