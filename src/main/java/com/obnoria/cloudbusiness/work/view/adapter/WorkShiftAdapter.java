/*
 * Lists the companies on a shift, with a nested grid under each company showing that company's
 * people, five per row. WorkShiftDetailItemAdapter draws each cell of the grid.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;

import java.util.List;

public class WorkShiftAdapter extends BaseQuickAdapter<WorkShiftDetailEntity.PersonBean, BaseViewHolder> {
    public WorkShiftAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean item) {
        helper.setText(R.id.tv_title,item.getCompany_name());

        RecyclerView rvList = helper.getView(R.id.rv_list);
        // Each bind creates a new grid manager and a new child adapter over item.getList(), so a
        // recycled row drops the previous company's people entirely.
        rvList.setLayoutManager(new GridLayoutManager(mContext,5));
        WorkShiftDetailItemAdapter itemAdapter = new WorkShiftDetailItemAdapter(R.layout.item_work_shife_child_item,item.getList());
        rvList.setAdapter(itemAdapter);
    }
}
