/*
 * Fills one row of a company picker with the company's name, contact person and contact phone, and
 * loads the company logo into the row's image.
 */
package com.obnoria.cloudbusiness.user.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.work.entity.CompanyListBean;

import java.util.List;

public class SelectCompanyAdapter extends BaseQuickAdapter<CompanyListBean.DataBean, BaseViewHolder> {
    public SelectCompanyAdapter(int layoutResId, @Nullable List<CompanyListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCompany_name())
                .setText(R.id.tv_user_name, item.getContact())
                .setText(R.id.tv_tel, item.getContact_tel());

        // The logo value is joined to Constants.BASE_URL with nothing added in between, so any
        // slash between them must come from one of the two strings. The default_item drawable is
        // passed as the loader's third argument.
        ImageLoader.getInstance().display(Constants.BASE_URL + item.getLogo(), (ImageView) helper.getView(R.id.iv_img), R.drawable.default_item);

    }
}
