/*
 * Shows address-book contacts with name, phone, and department and post, plus a call button on
 * each row.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.user.entity.AddressBookBean;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookBean.DataBean, BaseViewHolder> {
    public AddressBookAdapter(int layoutResId, @Nullable List<AddressBookBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressBookBean.DataBean dataBean) {
        // An empty or null department becomes an empty prefix, so a contact with post "Clerk" and
        // no department shows "：Clerk"; a null post still prints as "null" through string
        // concatenation.
        baseViewHolder
                .setText(R.id.tv_name, dataBean.getName())
                .setText(R.id.tv_tel, dataBean.getTel())
                .setText(R.id.tv_station, (TextUtils.isEmpty(dataBean.getDepartment_name()) ? "" : dataBean.getDepartment_name()) + "：" + dataBean.getPost_name());
        // Only iv_call reports child clicks, so the host's child-click handler receives taps on
        // that button together with this row's position.
        baseViewHolder.addOnClickListener(R.id.iv_call);
    }

}
