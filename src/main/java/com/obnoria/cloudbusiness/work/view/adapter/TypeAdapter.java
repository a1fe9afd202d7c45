/*
 * Shows each config ParamBean's param as a title whose selected look follows its checked flag.
 * Taps on the title go to the base adapter's child-click listener, which lets the owner change the
 * checked flags.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<CommonConfigEntity.ParamBean, BaseViewHolder> {
    public TypeAdapter(int layoutResId, @Nullable List<CommonConfigEntity.ParamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonConfigEntity.ParamBean item) {
        helper.addOnClickListener(R.id.tv_title);
        helper.setText(R.id.tv_title,item.getParam());
        // Selected is set on every bind, so a recycled row never keeps another item's state.
        helper.getView(R.id.tv_title).setSelected(item.isChecked());
    }
}
