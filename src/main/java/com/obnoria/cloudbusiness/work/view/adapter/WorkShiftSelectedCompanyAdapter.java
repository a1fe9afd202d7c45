/*
 * Lists chosen WorkShiftCompanyEntity items as labels showing company_name. Each row has a delete
 * icon whose taps go to the base adapter's child-click listener.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;

import java.util.List;

/**
 * @project: CloudBusiness
 * @describe:    已选公司
 */
public class WorkShiftSelectedCompanyAdapter extends BaseQuickAdapter<WorkShiftCompanyEntity, BaseViewHolder> {
    public WorkShiftSelectedCompanyAdapter(int layoutResId, @Nullable List<WorkShiftCompanyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftCompanyEntity company) {
        helper.setText(R.id.tv_label,company.getCompany_name());
        // The delete icon is only registered here; removing the company is left to the listener
        // set by the owner, and this adapter changes no data.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
