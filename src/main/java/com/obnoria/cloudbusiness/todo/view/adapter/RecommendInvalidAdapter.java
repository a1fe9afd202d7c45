/*
 * Adapts a list of strings to rows inflated from the layout id passed in; BaseQuickAdapter turns a
 * null list into an empty one, and convert leaves each row exactly as inflated.
 */
package com.obnoria.cloudbusiness.todo.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendInvalidAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecommendInvalidAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
