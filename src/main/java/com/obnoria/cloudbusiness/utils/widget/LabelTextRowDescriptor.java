/*
 * Carries the label text, value text and their colors for one label/value row, and creates the
 * LabelTextRowView that shows them.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;

import com.obnoria.cloudbusiness.R;

public class LabelTextRowDescriptor extends BaseRowDescriptor {

    /**
     * Both color fields hold color resource ids, not ARGB values; LabelTextRowView resolves them
     * with ContextCompat.getColor.
     */
    public int labelTextColor = R.color.primaryTextColor;
    public int valueTextColor = R.color.primaryTextColor;
    public String label;
    public String value;
    private Context context;

    public LabelTextRowDescriptor(Context context, String label, String value) {
        this.context = context;
        this.label = label;
        this.value = value;
    }

    public LabelTextRowDescriptor(Context context, String label, String value, int labelTextColor, int valueTextColor) {
        this.context = context;
        this.label = label;
        this.value = value;
        this.labelTextColor = labelTextColor;
        this.valueTextColor = valueTextColor;
    }

    @Override
    public BaseRowView getRowView() {
        // Returns a new, unbound view on each call; the descriptor's fields reach it only through
        // the view's setUpData.
        return new LabelTextRowView(context);
    }
}
