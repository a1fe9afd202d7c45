/*
 * Fills the building grid inside each batch row of BuildListAdapter, one cell per building.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.BuildListEntity;

import java.util.List;

public class BuildeItemAdapter extends BaseQuickAdapter<BuildListEntity.BuildListBean, BaseViewHolder> {
    public BuildeItemAdapter(int layoutResId, @Nullable List<BuildListEntity.BuildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuildListEntity.BuildListBean buildListBean) {
        // Only the building name is bound here; BuildListAdapter attaches the tap handling for
        // these cells.
        baseViewHolder.setText(R.id.tv_build_name,buildListBean.getBuild_name());
    }
}
