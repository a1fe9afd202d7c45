/*
 * Shows each configuration entry of an intent as a single "name：value" text line.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;

import java.util.List;

public class DetailIntentItemAdapter extends BaseQuickAdapter<ComeUserDetailEntity.NeedBean.ListBean, BaseViewHolder> {
    public DetailIntentItemAdapter(int layoutResId, @Nullable List<ComeUserDetailEntity.NeedBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComeUserDetailEntity.NeedBean.ListBean item) {
        // For example, config name "Area" and value "120" give "Area：120", with a full-width colon
        // between them.
        helper.setText(R.id.tv_item, item.getConfig_name() + "：" + item.getValue());
    }
}
