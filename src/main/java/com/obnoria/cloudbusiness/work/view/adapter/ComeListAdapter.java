/*
 * Binds client visit records to list rows: name with optional level, state, phone, agent, group
 * size, creation date, an avatar chosen by sex and list type, and a follow-up countdown from
 * time_limit. All of it runs in one try block, so a parse failure or null stops the rest of that
 * row's binding.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.work.entity.ComeListEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ComeListAdapter extends BaseQuickAdapter<ComeListEntity.DataBean, BaseViewHolder> {
    /**
     * Picks the avatar set: 1 and 2 select different drawable pairs, and any other value leaves
     * iv_img as the recycled row had it.
     */
    private int type;

    public ComeListAdapter(int layoutResId, @Nullable List<ComeListEntity.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ComeListEntity.DataBean dataBean) {
        try {
            // The level is added in full-width brackets only when present, e.g. name "Li" and
            // level "A" give "Li（A）".
            holder.setText(R.id.tv_user_name, dataBean.getName() + (TextUtils.isEmpty(dataBean.getLevel()) ? "" : "（" + dataBean.getLevel() + "）"))
                    .setText(R.id.tv_state, dataBean.getCurrent_state())
                    .setText(R.id.tv_tel,dataBean.getTel())
                    .setText(R.id.tv_recommend_name,dataBean.getAgent_name())
                    .setText(R.id.tv_num,"组别人数："+dataBean.getClient_num());

            // With no create_time, tv_date is not set and keeps whatever a recycled row last
            // showed.
            if (!TextUtils.isEmpty(dataBean.getCreate_time())){
                holder.setText(R.id.tv_date, DateUtils.dateToString(DateUtils.parse(dataBean.getCreate_time())));
            }

            switch (type) {

                case 1:
                    // Only the string "1" picks the first drawable; any other sex value, null
                    // included, gets the second.
                    if ("1".equals(dataBean.getSex()))
                        ImageLoader.getInstance().displayCircle(R.drawable.nantouxiang, (ImageView) holder.getView(R.id.iv_img));
                    else
                        ImageLoader.getInstance().displayCircle(R.drawable.nvtouxiang, (ImageView) holder.getView(R.id.iv_img));

                    break;
                case 2:
                    if ("1".equals(dataBean.getSex()))
                        ImageLoader.getInstance().displayCircle(R.drawable.nan, (ImageView) holder.getView(R.id.iv_img));
                    else
                        ImageLoader.getInstance().displayCircle(R.drawable.nv, (ImageView) holder.getView(R.id.iv_img));

                    break;
            }

            if (!TextUtils.isEmpty(dataBean.getTime_limit())) {
                // Hidden until the time parses; recycled holders may have hidden it for an earlier item
                holder.setVisible(R.id.tv_time, false);
                // Parsed in the device's default time zone; a string that doesn't match this
                // pattern throws, and the row keeps tv_time hidden.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataBean.getTime_limit());
                holder.setVisible(R.id.tv_time, true);
                Date nows = new Date();
                // Whole days left, truncated toward zero: 36 hours ahead gives 1; anything from
                // just under a day ahead to just under a day overdue gives 0 and reads as due
                // today; 30 hours overdue gives -1.
                int time = (int) ((date.getTime() - nows.getTime()) / (1000 * 60 * 60 * 24));
                if (time > 0) {
                    holder.setText(R.id.tv_time, "距下次跟进：" + time + "天");
                    holder.setTextColor(R.id.tv_time, Color.parseColor("#FF199BFD"));
                }
                if (time == 0) {
                    holder.setText(R.id.tv_time, "今天该跟进此客户了！");
                    holder.setTextColor(R.id.tv_time, Color.parseColor("#ffa51d"));
                }
                if (time < 0) {
                    holder.setTextColor(R.id.tv_time, Color.parseColor("#ffa51d"));
                    holder.setText(R.id.tv_time, "跟进已超期：" + Math.abs(time) + "天");
                }
            }else {
                holder.setVisible(R.id.tv_time,false);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A NullPointerException anywhere above ends binding for this row, so later fields
            // keep a recycled row's values.
            e.printStackTrace();
        }
    }
}
