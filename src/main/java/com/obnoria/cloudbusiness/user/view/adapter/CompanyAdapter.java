/*
 * Binds one company-verification record per list row. Department, post and role are set on every
 * bind, and the integer state decides how the company name, time label, time text and the add-role
 * button look. The button's background, text colors and text are cached on the view the first time
 * it is bound, so a row last styled for state 2 can be put back for state 1. Taps on the button
 * reach the owner through the adapter's child-click listener.
 */
package com.obnoria.cloudbusiness.user.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.user.entity.CompanyVerifyInfoBean;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CompanyVerifyInfoBean, BaseViewHolder> {
    public CompanyAdapter(int layoutResId, @Nullable List<CompanyVerifyInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyVerifyInfoBean item) {
        helper.setText(R.id.tv_department, "部门：" + item.getDepartment_name())
                .setText(R.id.tv_station, "岗位：" + item.getPost_name())
                .setText(R.id.tv_role, item.getRole_name());

        // The click is delivered to whatever child-click listener the owner sets on this adapter,
        // with the row position.
        helper.addOnClickListener(R.id.tv_add_role);

        TextView tv_add_role = helper.getView(R.id.tv_add_role);
        View ivEditor = helper.getView(R.id.iv_editor);
        // The first bind of this view caches the button's look from the layout under the button's
        // own id, before any state restyles it. Later binds of a recycled row skip this, so the
        // cache keeps the original look and not the orange one state 2 applies.
        if (tv_add_role.getTag(R.id.tv_add_role) == null) {
            tv_add_role.setTag(R.id.tv_add_role, new Object[]{tv_add_role.getBackground(), tv_add_role.getTextColors(), tv_add_role.getText()});
        }

        // Any value other than 0, 1 or 2 changes nothing below, so the company, time fields and
        // button keep whatever this recycled row showed last.
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.tv_company, item.getCompany_name());
                tv_add_role.setVisibility(View.GONE);
                ivEditor.setVisibility(View.GONE);
                helper.setText(R.id.tv_time_type, "任职时间：");
                helper.setText(R.id.tv_time, item.getCreate_time() + " -- " + item.getEntry_time());
                break;
            case 1:
                helper.setText(R.id.tv_company, "当前公司：" + item.getCompany_name());
                tv_add_role.setVisibility(View.GONE);
                ivEditor.setVisibility(View.GONE);
                tv_add_role.setVisibility(View.VISIBLE);
                // Restores the cached look, since the view may have been bound in state 2 with the
                // orange background, color and text.
                Object[] addRoleLook = (Object[]) tv_add_role.getTag(R.id.tv_add_role);
                tv_add_role.setBackground((Drawable) addRoleLook[0]);
                tv_add_role.setTextColor((ColorStateList) addRoleLook[1]);
                tv_add_role.setText((CharSequence) addRoleLook[2]);
                helper.setText(R.id.tv_time_type, "入职时间：");
                helper.setText(R.id.tv_time, item.getCreate_time() + "-" + item.getEntry_time());
                break;
            case 2:
                ivEditor.setVisibility(View.GONE);
                tv_add_role.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_company, item.getCompany_name());
                // Unlike state 1, this overwrites all three cached properties, which is why state
                // 1 has to restore them.
                tv_add_role.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_stroke_orange));
                tv_add_role.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                tv_add_role.setText("审核中");
                helper.setText(R.id.tv_time_type, "申请时间：");
                helper.setText(R.id.tv_time, item.getCreate_time());
                break;
            default:
                break;
        }
    }
}
