/*
 * Shows intent options as selectable labels whose selected state mirrors each option's model flag.
 * Taps reach the host through the base adapter's child-click callback.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.NeedBean;

import java.util.List;

public class IntentSelectAdapter extends BaseQuickAdapter<NeedBean.ListBean.OptionBean, BaseViewHolder> {
    public IntentSelectAdapter(int layoutResId, @Nullable List<NeedBean.ListBean.OptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedBean.ListBean.OptionBean item) {
        helper.setText(R.id.tv_item, item.getOption_name());
        // The host is expected to flip isSelected() on a tap, and the label changes only when the
        // row is rebound.
        helper.getView(R.id.tv_item).setSelected(item.isSelected());
        helper.addOnClickListener(R.id.tv_item);
    }
}
