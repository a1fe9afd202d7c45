/*
 * Shows each basic configuration entry as a check box labelled with its name and ticked from its
 * selected flag.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;

import java.util.List;

public class AddBasicPropertyAdapter extends BaseQuickAdapter<BasicConfigEntity, BaseViewHolder> {
    public AddBasicPropertyAdapter(int layoutResId, @Nullable List<BasicConfigEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BasicConfigEntity basicConfigEntity) {
        ((CheckBox) baseViewHolder.getView(R.id.cb_item)).setText(basicConfigEntity.getConfig_name());
        // A recycled check box shows this entry's own state, not the last one bound to it.
        baseViewHolder.setChecked(R.id.cb_item, basicConfigEntity.isSelected());
        // Taps reach the adapter's child-click listener; the box toggles itself, but the next bind
        // resets it from isSelected, so a tick sticks only if the handler updates the entity.
        baseViewHolder.addOnClickListener(R.id.cb_item);
    }

}
