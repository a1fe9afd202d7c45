/*
 * Turns each recommended-customer record into one list row of labelled text views: the name with a
 * sex symbol, then phone, broker, rule type, broker company and creation time.
 */
package com.obnoria.cloudbusiness.report.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.report.entity.RecommendEntity;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendEntity.Data, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, @Nullable List<RecommendEntity.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity.Data item) {
        StringBuffer builder = new StringBuffer();
        builder.append("客户姓名："+item.getName());
        // Sex code 1 appends ♂ and 2 appends ♀; any other value leaves the name with no symbol.
        if (item.getSex()==1){
            builder.append("♂");
        }else if (item.getSex()==2){
            builder.append("♀");
        }
        helper.setText(R.id.tv_name,builder.toString());
        // Each label is joined to its getter's value by string concatenation, so a null value
        // shows as the word null.
        helper.setText(R.id.tv_mobile,"客户电话："+item.getTel());
        helper.setText(R.id.tv_broker,"报备人："+item.getBroker_name());
        helper.setText(R.id.tv_type,"类型："+item.getRule_type());
        helper.setText(R.id.tv_broker_company,"公司名称："+item.getCompany_name());
        helper.setText(R.id.tv_recommend_date,"报备时间："+item.getCreate_time());
    }
}
