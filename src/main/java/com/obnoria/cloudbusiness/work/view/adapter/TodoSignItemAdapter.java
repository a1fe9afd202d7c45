/*
 * Binds each sign agent's name into a row and shows the divider on every row but the last, so the
 * list has no trailing line.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.todo.entity.MainTodoEntity;

import java.util.List;

public class TodoSignItemAdapter extends BaseQuickAdapter<MainTodoEntity.ListBean.SignAgentBean, BaseViewHolder> {
    public TodoSignItemAdapter(int layoutResId, @Nullable List<MainTodoEntity.ListBean.SignAgentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTodoEntity.ListBean.SignAgentBean item) {
        helper.setText(R.id.tv_name,item.getName());

        // With 3 items, position 2 equals size - 1 and its line is set to GONE. The else branch
        // restores the line on recycled views that were last bound as the final row.
        if (helper.getAdapterPosition()==(getData().size()-1)){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
