/*
 * Draws one company per row: its name, a labelled contact and phone number, its logo, and a radio
 * marker whose selected look follows the entity's selected flag.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;

import java.util.List;

public class WorkShiftCompanyAdapter extends BaseQuickAdapter<WorkShiftCompanyEntity, BaseViewHolder> {
    public WorkShiftCompanyAdapter(int layoutResId, @Nullable List<WorkShiftCompanyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftCompanyEntity item) {
        helper.setText(R.id.tv_name,item.getCompany_name());
        helper.setText(R.id.tv_user_name,"负责人：" + item.getContact());
        helper.setText(R.id.tv_tel,"联系电话：" + item.getContact_tel());
        // The image address is built by putting Constants.BASE_URL in front of the entity's logo
        // value. default_3 is passed to the loader together with the target view.
        ImageLoader.getInstance().display(Constants.BASE_URL + item.getLogo(),
                (ImageView) helper.getView(R.id.iv_img),R.drawable.default_3);
        // The radio is made visible on every bind, so it never depends on the layout's default
        // visibility.
        helper.setVisible(R.id.iv_radio,true);
        helper.getView(R.id.iv_radio).setSelected(item.isSelected());
    }
}
