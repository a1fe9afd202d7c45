/*
 * Shows one section per company with an add icon and a nested, drag-reorderable member list built
 * by WorkShiftPeopleItemAdapter. Each bind creates a new nested adapter and a new ItemTouchHelper,
 * and first detaches the helper left on the RecyclerView's tag by an earlier bind. When a drag
 * ends, a MsgEvent is posted on EventBus with what1 = 1, what2 = the drop position, and msg1 = the
 * duty_agent_id of the member at that position.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.MsgEvent.MsgEvent;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.module_core.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @project: CloudBusiness
 * @describe: 班组人员适配器
 */
public class WorkShiftSetPeopleAdapter extends BaseQuickAdapter<WorkShiftDetailEntity.PersonBean, BaseViewHolder> {

    public WorkShiftSetPeopleAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean item) {
        helper.setText(R.id.tv_title, item.getCompany_name());
        helper.setVisible(R.id.iv_add, true);
        // The add icon goes to the base adapter's child-click listener, which the owner of this
        // adapter supplies.
        helper.addOnClickListener(R.id.iv_add);

        // 设置rv
        RecyclerView rv = helper.getView(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter is built on item.getList(), so member edits made there act on this
        // company entity's list.
        WorkShiftPeopleItemAdapter adapter = new WorkShiftPeopleItemAdapter(R.layout.item_work_shift_set_up_child, item.getList());
        rv.setAdapter(adapter);

        // 创建ItemTouchHelper、CallBack
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        // Bound views are recycled, so this RecyclerView may still carry a helper from an earlier
        // bind; attaching that helper to null stops two helpers from handling the same touches.
        Object oldHelper = rv.getTag(R.id.rv_list);
        if (oldHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) oldHelper).attachToRecyclerView(null);
        }
        ItemTouchHelper helper2 = new ItemTouchHelper(itemDragAndSwipeCallback);
        //给RecyclerView设置ItemTouchHelper
        helper2.attachToRecyclerView(rv);
        // The helper is stored under the R.id.rv_list tag key so that the next bind can find and
        // detach it.
        rv.setTag(R.id.rv_list, helper2);
        //启用拖拽
        adapter.enableDragItem(helper2);

        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The drop position indexes item.getList(); for example, dropping at 2 posts what2
                // = 2 and the duty_agent_id of the member found at index 2.
                LogUtils.e(pos + "      -------------------");
                MsgEvent event = new MsgEvent();
                event.setWhat1(1);
                event.setWhat2(pos);
                event.setMsg1(item.getList().get(pos).getDuty_agent_id());
                EventBus.getDefault().post(event);
            }
        });
    }
}
