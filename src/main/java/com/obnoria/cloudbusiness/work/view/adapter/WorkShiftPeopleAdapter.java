/*
 * Lists shift members with name, phone and a gender icon, in one of two modes: a radio marker for
 * picking members, or a right-hand panel with a state toggle and a remove button. Both panel
 * actions call WorkService.updateWorkShiftUser through the shared Retrofit instance and deliver
 * results on the main thread via RxSchedulers.io_main. They change the entity and the list only in
 * onNext. An error leaves the row as it was, because onError is empty. Members without a
 * duty_agent_id make no request: the toggle does nothing, and removal edits the list directly.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.WorkShiftPeopleEntity;
import com.obnoria.module_core.net.RxSchedulers;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkShiftPeopleAdapter extends BaseQuickAdapter<WorkShiftPeopleEntity, BaseViewHolder> {
    /**
     * False, the default, shows the radio and hides the panel; true does the reverse.
     */
    private boolean isShowRight = false;

    public WorkShiftPeopleAdapter(int layoutResId, @Nullable List<WorkShiftPeopleEntity> data) {
        super(layoutResId, data);
    }

    public WorkShiftPeopleAdapter(int layoutResId, @Nullable List<WorkShiftPeopleEntity> data, boolean isShowRight) {
        super(layoutResId, data);
        this.isShowRight = isShowRight;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkShiftPeopleEntity entity) {
        holder.setText(R.id.tv_name, entity.getName())
                .setText(R.id.tv_tel, entity.getTel());
        //选中状态
        holder.getView(R.id.iv_radio).setVisibility(isShowRight ? View.GONE : View.VISIBLE);
        // The radio and the ll_right panel are set from the same flag on every bind, so exactly
        // one of them shows.
        holder.setVisible(R.id.ll_right, isShowRight);
        holder.getView(R.id.iv_radio).setSelected(entity.isSelected());
        TextView name = holder.getView(R.id.tv_name);
        // Sex "1" gets the man icon and "2" the girl icon. Any other value clears the right
        // drawable, which also removes an icon left over from a recycled row.
        if (entity.getSex().equals("1")) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.man, 0);
        } else if (entity.getSex().equals("2")) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.girl, 0);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // With no state, the label keeps its layout or recycled text. "0" shows the rest label,
        // and any other value shows the on-duty label.
        if (entity.getState() != null) {
            holder.setText(R.id.tv_reset_state, entity.getState().equals("0") ? "休息" : "上岗");
        }

        holder.getView(R.id.tv_reset_state).setOnClickListener(view -> {
            // The request sends the opposite state as the third argument ("0" sends "1", anything
            // else sends "0") and passes null for the other fields.
            if (entity.getDuty_agent_id() != null) {
                RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                        .updateWorkShiftUser(entity.getDuty_agent_id(), null, entity.getState().equals("0") ? "1" : "0", null, null)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> response) {
                                // The local state flips only after a response, matching the value
                                // that was sent. The label is updated at once, and the whole list
                                // is then rebound.
                                entity.setState(entity.getState().equals("0") ? "1" : "0");
                                ((TextView) holder.getView(R.id.tv_reset_state)).setText(entity.getState().equals("0") ? "休息" : "上岗");
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });

        // Removal first asks for confirmation in a PopUtils.tipDialog anchored to the remove view;
        // cancelling does nothing.
        holder.getView(R.id.tv_remove).setOnClickListener(view -> PopUtils.tipDialog(mContext, holder.getView(R.id.tv_remove), "", "是否删除该成员？", new PopUtils.OnPopClick() {
            @Override
            public void onConfirm(String s) {
                if (entity.getDuty_agent_id() != null) {
                    // Removal sends "0" as the fourth argument and null for the state and the
                    // remaining fields.
                    RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                            .updateWorkShiftUser(entity.getDuty_agent_id(), null, null, "0", null)
                            .compose(RxSchedulers.io_main())
                            .subscribe(new Observer<BaseResponse<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseResponse<String> response) {
                                    // The member itself is removed when the response arrives,
                                    // wherever its row is by then.
                                    getData().remove(entity);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Members without an id are removed by the adapter position read when confirm
                    // is pressed, not the position at bind time.
                    getData().remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onCancel() {

            }
        }));

    }
}
