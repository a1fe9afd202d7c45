/*
 * Adapts a list of strings to rows inflated from the given layout, and in each row it registers
 * the tv_confirm view so that taps on it reach the adapter's item-child click listener.
 */
package com.obnoria.cloudbusiness.todo.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;

import java.util.List;

public class RecommendToBeConfirmAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int mType;

    public RecommendToBeConfirmAdapter(int layoutResId, @Nullable List<String> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_confirm);
    }

}
