/*
 * Shows one section per company, each holding a nested list of its people built by
 * WorkShiftSelectComeItemAdapter, so that one person can be picked across all sections. Every
 * nested adapter created in convert is stored in adapterList. A click uses that list to clear the
 * selected flag in all companies, set it on the clicked person, and redraw every section. Before
 * binding, the loop takes out entries whose tel equals the stored "tel" preference.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @project: CloudBusiness
 * @describe: 下拉选择
 */
public class WorkShiftSelectComeDownAdapter extends BaseQuickAdapter<WorkShiftDetailEntity.PersonBean, BaseViewHolder> {

    /**
     * Holds the nested adapters created by convert, so that a click in one section can refresh all
     * of them.
     */
    private List<WorkShiftSelectComeItemAdapter> adapterList = new ArrayList<>();

    public WorkShiftSelectComeDownAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean personBean) {
        helper.setText(R.id.tv_title, personBean.getCompany_name());
        helper.setVisible(R.id.iv_add, false);
        // 设置rv
        RecyclerView rv = helper.getView(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        // 移除当前登录用户自己
        for (int i = 0; i < personBean.getList().size(); i++) {
            // The "tel" preference is read with a default of "0"; the removal edits the entity's
            // own list, which is then given to the nested adapter.
            if (((String) PrefenceManager.getInstance().get("tel", "0")).equals(personBean.getList().get(i).getTel())) {
                personBean.getList().remove(i);
            }
        }

        WorkShiftSelectComeItemAdapter adapter = new WorkShiftSelectComeItemAdapter(R.layout.item_work_shift_set_up_child, personBean.getList());
        rv.setAdapter(adapter);
        adapterList.add(adapter);
        // Selection is single across the whole outer list: clicking item 2 in company B clears the
        // flags in A, B and the rest, then sets B's item 2.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 每次点击开始默认不选中  然后进行操作
            for (int i = 0; i < getData().size(); i++) {
                for (int k = 0; k < getData().get(i).getList().size(); k++) {
                    getData().get(i).getList().get(k).setSelected(false);
                }
            }
            // 选中对应的item
            personBean.getList().get(position).setSelected(true);

            // Every nested adapter is notified, because the person selected before may sit in
            // another company's section.
            for (int i = 0; i < adapterList.size(); i++) {
                adapterList.get(i).notifyDataSetChanged();
            }
        });
    }
}
