/*
 * Lists intent options as text items whose selected state mirrors each option's isSelected flag.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.NeedBean;

import java.util.List;

public class AddIntentSelectAdapter extends BaseQuickAdapter<NeedBean.ListBean.OptionBean, BaseViewHolder> {
    public AddIntentSelectAdapter(int layoutResId, @Nullable List<NeedBean.ListBean.OptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NeedBean.ListBean.OptionBean optionBean) {
        baseViewHolder.setText(R.id.tv_item, optionBean.getOption_name());
        // Set on every bind in both directions, so a recycled row never keeps the highlight of an
        // option it showed before.
        baseViewHolder.getView(R.id.tv_item).setSelected(optionBean.isSelected());
    }

}
