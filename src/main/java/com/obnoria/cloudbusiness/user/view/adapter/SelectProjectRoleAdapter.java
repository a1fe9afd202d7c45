/*
 * Renders one project per row: its name as a title above a grid of its roles. Each grid is driven
 * by its own SelectRoleItemAdapter.
 */
package com.obnoria.cloudbusiness.user.view.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.user.entity.CommonProjectRoleBean;

import java.util.List;

public class SelectProjectRoleAdapter extends BaseQuickAdapter<CommonProjectRoleBean, BaseViewHolder> {
    public SelectProjectRoleAdapter(int layoutResId, @Nullable List<CommonProjectRoleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProjectRoleBean item) {
        helper.setText(R.id.tv_title, item.getProject_name());

        RecyclerView rvList = helper.getView(R.id.rv_list);
        // A new three-column layout manager and inner adapter are made on every bind, so a
        // recycled row never shows the previous project's roles. The role beans the inner adapter
        // marks as selected are the objects held in this project bean, so selections survive
        // rebinding.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(new SelectRoleItemAdapter(R.layout.item_select_project_role, item.getList()));
    }
}
