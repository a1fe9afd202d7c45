/*
 * Fills each grid cell of a shift with a person's name and a badge. The badge's background and
 * label are chosen by current_state: blue with a waiting label for 0, the shape_circle_read
 * drawable with an A label for 1, and orange with a B label for 2.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;

import java.util.List;

public class WorkShiftDetailItemAdapter extends BaseQuickAdapter<WorkShiftDetailEntity.PersonBean.ListBean, BaseViewHolder> {
    public WorkShiftDetailItemAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());

        // Each handled state sets the drawable and the label together. Any other value sets
        // neither, so the badge keeps what the layout or an earlier bind on the recycled view left
        // there.
        switch (item.getCurrent_state()){
            case 0:
                helper.getView(R.id.tv_title).setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_circle_blue));
                helper.setText(R.id.tv_title,"等待");
                break;
            case 1:
                helper.getView(R.id.tv_title).setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_circle_read));
                helper.setText(R.id.tv_title,"A位");
                break;
            case 2:
                helper.getView(R.id.tv_title).setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_circle_orange));
                helper.setText(R.id.tv_title,"B位");
                break;
            default:
        }
    }
}
