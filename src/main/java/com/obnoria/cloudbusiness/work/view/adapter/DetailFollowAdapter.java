/*
 * Binds one follow-up record per row: time, method, goal and next follow-up time as labelled text,
 * plus either the written content or a play icon when the content is a .wav file name. Taps on the
 * delete and play views reach the host through the base adapter's child-click callback.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;

import java.util.List;

public class DetailFollowAdapter extends BaseQuickAdapter<ComeUserDetailEntity.FollowBean, BaseViewHolder> {
    private boolean isDelete;

    public DetailFollowAdapter(int layoutResId, @Nullable List<ComeUserDetailEntity.FollowBean> data, boolean isDelete) {
        super(layoutResId, data);
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComeUserDetailEntity.FollowBean item) {
        // Registering these ids lets the host's item-child click listener tell a delete tap from a
        // play tap.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_play);
        helper.setText(R.id.tv_follow_time, "跟进时间：" + item.getCreate_time())
                .setText(R.id.tv_follow_type, "跟进方式：" + item.getFollow_way())
                .setText(R.id.tv_follow_arm, "跟进目的：" + item.getFollow_goal())
                .setText(R.id.tv_next_time, "下次跟进时间：" + item.getNext_tip_time());
        // A comment ending in ".wav" is treated as a recording: the content text is cleared and
        // the play icon shown. Both branches set both views because recycled rows keep the state
        // of whatever row they last showed.
        if (item.getComment().endsWith(".wav")) {
            helper.setText(R.id.tv_follow_content, "");
            helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_follow_content, "跟进内容：" + item.getComment());
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
        }
    }
}
