/*
 * Shows companies, each with an add button and its own vertical list of people. The people lists
 * are kept apart from the company data and matched by index: list i belongs to company i. For this
 * reason, refresh must supply at least one list per company before any row binds. Taps on the add
 * button go to the base adapter's child-click listener.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.WorkShiftCompanyEntity;
import com.obnoria.cloudbusiness.work.entity.WorkShiftPeopleEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkShiftCompanyDetailAdapter extends BaseQuickAdapter<WorkShiftCompanyEntity, BaseViewHolder> {
    /**
     * Holds only the child adapter created by the most recent bind.
     */
    private WorkShiftPeopleAdapter mPeopleAdapter;
    private List<List<WorkShiftPeopleEntity>> mPeopleEntityList = new ArrayList<>();
    public WorkShiftCompanyDetailAdapter(int layoutResId, @Nullable List<WorkShiftCompanyEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkShiftCompanyEntity item) {
        helper.setText(R.id.tv_title,item.getCompany_name());
        helper.setVisible(R.id.iv_add,true);
        helper.addOnClickListener(R.id.iv_add);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The lookup uses the adapter position, so this needs mPeopleEntityList.size() greater
        // than the row index. Otherwise get throws.
        mPeopleAdapter = new WorkShiftPeopleAdapter(R.layout.item_work_shift_set_up_child,mPeopleEntityList.get(helper.getAdapterPosition()));
        rvList.setAdapter(mPeopleAdapter);

    }

    /**
     * Replaces all people lists in the same list object, then rebinds every row, which builds a
     * new nested adapter for each company.
     */
    public void refresh(List<List<WorkShiftPeopleEntity>> entityList){
        mPeopleEntityList.clear();
        mPeopleEntityList.addAll(entityList);
        notifyDataSetChanged();
    }
}
