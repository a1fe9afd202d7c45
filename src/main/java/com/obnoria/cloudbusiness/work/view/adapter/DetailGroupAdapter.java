/*
 * Shows one client name per row as a selectable label, with a delete icon whose visibility is
 * fixed by the isDelete flag given at construction.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;

import java.util.List;

public class DetailGroupAdapter extends BaseQuickAdapter<ComeUserDetailEntity.ClientInfoBean, BaseViewHolder> {

    private boolean isDelete;

    public DetailGroupAdapter(int layoutResId, @Nullable List<ComeUserDetailEntity.ClientInfoBean> data, boolean isDelete) {
        super(layoutResId, data);
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComeUserDetailEntity.ClientInfoBean item) {
        // Both the name and the delete icon report taps through the base adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.tv_group_user_name);
        helper.addOnClickListener(R.id.iv_delete_group);
        helper.setText(R.id.tv_group_user_name, item.getName());
        // The label's selected state comes from the model, so the selection drawable follows
        // item.isSelected() on every rebind.
        helper.getView(R.id.tv_group_user_name).setSelected(item.isSelected());
        // Shown only when isDelete is true.
        helper.setVisible(R.id.iv_delete_group, isDelete);
    }
}
