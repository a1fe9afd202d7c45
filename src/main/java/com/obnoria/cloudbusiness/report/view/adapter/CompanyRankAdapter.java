/*
 * Turns each ranked company into one list row that shows its rank, its name and one summary line
 * of its recommend, visit and deal counts.
 */
package com.obnoria.cloudbusiness.report.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.report.entity.ChannelFormEntity;

import java.util.List;

public class CompanyRankAdapter extends BaseQuickAdapter<ChannelFormEntity.Company, BaseViewHolder> {
    public CompanyRankAdapter(int layoutResId, @Nullable List<ChannelFormEntity.Company> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelFormEntity.Company item) {
         // Java evaluates left to right, so the position and 1 are added as ints before the empty
         // string turns the sum into text; the first row reads "1", not "01".
         helper.setText(R.id.tv_rank,helper.getLayoutPosition()+1+"");
         helper.setText(R.id.tv_name,item.getName());
         helper.setText(R.id.tv_data,"报备客户"+item.getRecommendNum()+"    到访客户"+item.getVisitNum()+"    成交客户"+item.getDealNum());
    }
}
