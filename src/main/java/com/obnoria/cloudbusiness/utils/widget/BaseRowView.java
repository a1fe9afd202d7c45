package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 每行视图的基类：由 IDescriptor.getRowView() 创建，RowGroupContainer 依次调用
 * setOnRowClickListener、setUpData 和 notifyDataSetChanged。
 * initializeView runs from the constructor, before a subclass's field initialisers.
 */
public abstract class BaseRowView extends LinearLayout {

    public BaseRowView(Context context) {
        super(context);
        initializeView(context);
    }

    /**
     * Builds the row's child views.
     */
    protected abstract void initializeView(Context context);

    protected abstract void setOnRowClickListener(OnRowClickListener listener);

    /**
     * Hands the row its descriptor; nothing is shown until notifyDataSetChanged.
     */
    protected abstract void setUpData(BaseRowDescriptor descriptor);

    /**
     * Shows the descriptor's current values.
     */
    protected abstract void notifyDataSetChanged();
}
