/*
 * Lists PersonBean sections as labels showing company_name. Each row has a delete icon reported as
 * a child click to the base adapter's listener.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;

import java.util.List;

/**
 * @project: CloudBusiness
 * @describe: 新增班组的公司
 */
public class WorkShiftSetCompanyAdapter extends BaseQuickAdapter<WorkShiftDetailEntity.PersonBean, BaseViewHolder> {
    public WorkShiftSetCompanyAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean person) {
        helper.setText(R.id.tv_label,person.getCompany_name());
        // This adapter alters no data itself; whatever handles the iv_delete child click decides
        // what removal means.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
