/*
 * Renders one card per property intent, titled with the property name and holding a nested
 * vertical list of that intent's configuration values. Constructor flags decide whether the delete
 * and edit icons show, and taps on either reach the host through the base adapter's child-click
 * callback.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;

import java.util.List;

public class DetailIntentAdapter extends BaseQuickAdapter<ComeUserDetailEntity.NeedBean, BaseViewHolder> {
    private boolean isDelete;
    private boolean isUpdate;

    public DetailIntentAdapter(int layoutResId, @Nullable List<ComeUserDetailEntity.NeedBean> data, boolean isDelete, boolean isUpdate) {
        super(layoutResId, data);
        this.isDelete = isDelete;
        this.isUpdate = isUpdate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComeUserDetailEntity.NeedBean item) {
        helper.setText(R.id.tv_title, "物业意向-" + item.getProperty_name());
        RecyclerView rvIntent = helper.getView(R.id.rv_list_intent);
        // A new layout manager and DetailIntentItemAdapter are built on every bind, so the nested
        // list always reflects the current item's getList().
        rvIntent.setLayoutManager(new LinearLayoutManager(mContext));
        rvIntent.setAdapter(new DetailIntentItemAdapter(R.layout.item_text, item.getList()));
        RelativeLayout rlRight = helper.getView(R.id.rl_right);
        // The right-hand container is forced visible, so the delete and edit icons inside it
        // decide what shows.
        rlRight.setVisibility(View.VISIBLE);
        // The delete icon follows isDelete, while the edit icon uses VISIBLE or GONE from
        // isUpdate.
        helper.setVisible(R.id.iv_delete, isDelete);
        helper.getView(R.id.iv_editor).setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_editor);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
