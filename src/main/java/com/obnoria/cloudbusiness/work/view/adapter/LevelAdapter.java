/*
 * Lists configuration entries as tappable titles whose selected state follows each entry's
 * isSelected(), with taps routed through the base adapter's child-click callback.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<BasicConfigEntity, BaseViewHolder> {
    public LevelAdapter(int layoutResId, @Nullable List<BasicConfigEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicConfigEntity item) {
        helper.addOnClickListener(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getConfig_name());
        // The highlight follows the model on each bind, so a selection shows only after the host
        // changes the flag and refreshes.
        helper.getView(R.id.tv_title).setSelected(item.isSelected());
    }
}
