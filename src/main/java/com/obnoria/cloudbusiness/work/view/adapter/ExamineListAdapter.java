/*
 * Displays a list of plain strings, one per row, in the tv_user_name text view.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;

import java.util.List;

public class ExamineListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ExamineListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_user_name, item);
    }
}
