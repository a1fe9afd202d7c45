/*
 * Shows the roles of one project as tappable titles and keeps their selection flags on the role
 * beans. After any tap, at most one role in this adapter is selected.
 */
package com.obnoria.cloudbusiness.user.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.user.entity.CommonProjectRoleBean;

import java.util.List;

public class SelectRoleItemAdapter extends BaseQuickAdapter<CommonProjectRoleBean.ListBean, BaseViewHolder> {
    public SelectRoleItemAdapter(int layoutResId, @Nullable List<CommonProjectRoleBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProjectRoleBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getRole_name());

        View tvTitle = helper.getView(R.id.tv_title);
        // Mirrors the bean flag on every bind, so a recycled view never keeps another role's
        // selected state.
        tvTitle.setSelected(item.isSelected());

        // Tapping clears the flag on every role in this list, then toggles this role based on the
        // view's current state. Example: roles A and B with A selected. Tapping B leaves only B
        // selected. Tapping A again leaves none selected.
        tvTitle.setOnClickListener(v -> {
            List<CommonProjectRoleBean.ListBean> listBeans = getData();
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setSelected(false);
            }

            tvTitle.setSelected(!tvTitle.isSelected());
            item.setSelected(tvTitle.isSelected());

            // Rebinds every row so the cleared flags also reach the other titles' views.
            notifyDataSetChanged();
        });
    }
}
