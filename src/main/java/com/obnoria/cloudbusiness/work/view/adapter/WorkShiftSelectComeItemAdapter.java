/*
 * Binds one selectable person row with name, phone, a visible radio that mirrors isSelected, and a
 * sex icon on the name. The outer adapter changes the selected flags on the entities and calls
 * notifyDataSetChanged, which rebinds these rows.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;

import java.util.List;

/**
 * @project: CloudBusiness
 * @describe: 选择员工
 */
public class WorkShiftSelectComeItemAdapter extends BaseQuickAdapter<WorkShiftDetailEntity.PersonBean.ListBean, BaseViewHolder> {

    public WorkShiftSelectComeItemAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean.ListBean personBean) {
        helper.setText(R.id.tv_name, personBean.getName()).setText(R.id.tv_tel, personBean.getTel());
        helper.getView(R.id.iv_radio).setVisibility(View.VISIBLE);
        // Because the radio reads the entity flag on every bind, the mark moves once the outer
        // adapter changes the flags and refreshes.
        helper.getView(R.id.iv_radio).setSelected(personBean.isSelected());
        TextView textView = helper.getView(R.id.tv_name);
        //设置对应的性别的图标
        if (personBean.getSex().equals("1")) {
            // Sex "1" uses the man drawable and "2" uses the girl drawable, both in the right-hand
            // slot; getSex() must be non-null.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.man, 0);
        } else if (personBean.getSex().equals("2")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.girl, 0);
        } else {
            // Other values clear the drawable so that recycled rows keep no stale icon.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
