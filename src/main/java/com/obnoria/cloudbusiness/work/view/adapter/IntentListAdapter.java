/*
 * Shows one card per NeedBean, each titled "物业意向-" plus a property name from the constructor
 * varargs and holding a nested IntentItemAdapter for that intent's fields. The nested adapter
 * receives the card's title text and adapter position.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.NeedBean;
import com.obnoria.module_core.utils.LogUtils;

import java.util.List;

public class IntentListAdapter extends BaseQuickAdapter<NeedBean, BaseViewHolder> {

    private String[] mPropertyNameList;

    public IntentListAdapter(int layoutResId, @Nullable List<NeedBean> data, String... name) {
        super(layoutResId, data);
        this.mPropertyNameList = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedBean item) {
        LogUtils.e("mPropertyNameList.length=" + mPropertyNameList.length + "\n" +
                "getItemCount():" + getItemCount());
        // Names are used only when their count equals the item count, for example three names for
        // three cards, and are matched by adapter position. Otherwise the title is left as the
        // layout or recycled view had it.
        if (mPropertyNameList != null && mPropertyNameList.length == getItemCount())
            helper.setText(R.id.tv_title, "物业意向-" + mPropertyNameList[helper.getAdapterPosition()]);
        if (item.getList() != null) {
            RecyclerView rvIntent = helper.getView(R.id.rv_list_intent);
            rvIntent.setLayoutManager(new LinearLayoutManager(mContext));
            // The title is read back from the TextView after the line above, so the nested adapter
            // gets whatever title is actually shown.
            rvIntent.setAdapter(new IntentItemAdapter(R.layout.item_intent_item,
                    item.getList(), ((TextView) helper.getView(R.id.tv_title)).getText().toString(), helper.getAdapterPosition()));
        }
    }
}
