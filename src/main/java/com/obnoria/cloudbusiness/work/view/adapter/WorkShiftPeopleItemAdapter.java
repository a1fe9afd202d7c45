/*
 * Binds each member row of a draggable list: name, phone, a state label, a sex icon on the name,
 * and a hidden radio. Tapping the state label or confirming removal calls updateWorkShiftUser
 * through WorkService, with RxSchedulers.io_main applied before subscribing. On code 200 the
 * callback changes the bound entity or the adapter's list, posts the string "0" on EventBus and
 * redraws. Any other code shows the response message as a toast.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.pop.PopUtils;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.WorkShiftDetailEntity;
import com.obnoria.module_core.net.RxSchedulers;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * @project: CloudBusiness
 * @describe: 班组成员适配器
 */
public class WorkShiftPeopleItemAdapter extends BaseItemDraggableAdapter<WorkShiftDetailEntity.PersonBean.ListBean, BaseViewHolder> {
    /**
     * The layout and list go straight to the base adapter; the row callbacks below read from and
     * remove from this same data via getData().
     */
    public WorkShiftPeopleItemAdapter(int layoutResId, @Nullable List<WorkShiftDetailEntity.PersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkShiftDetailEntity.PersonBean.ListBean person) {
        // iv_add becomes a child click, so it is handled by the child-click listener that the
        // owner of this adapter sets, not here.
        helper.addOnClickListener(R.id.iv_add);
        helper.setText(R.id.tv_name, person.getName()).setText(R.id.tv_tel, person.getTel());
        // State "0" shows 上岗 and any other value shows 休息; getState() must be non-null because
        // equals is called on it.
        helper.setText(R.id.tv_reset_state, person.getState().equals("0") ? "上岗" : "休息");
        // The radio is hidden in this list, yet its selected flag is still copied from the entity
        // two lines below.
        helper.getView(R.id.iv_radio).setVisibility(View.GONE);
        helper.setVisible(R.id.ll_right, true);
        helper.getView(R.id.iv_radio).setSelected(person.isSelected());
        TextView textView = helper.getView(R.id.tv_name);
        //设置对应的性别的图标
        if (person.getSex().equals("1")) {
            // Sex "1" puts the man drawable in the right-hand slot of the name, and "2" puts the
            // girl drawable there; getSex() must be non-null.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.man, 0);
        } else if (person.getSex().equals("2")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.girl, 0);
        } else {
            // Any other sex value clears the drawables, because a recycled row could otherwise
            // keep the previous person's icon.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The listener captures this row's person and holder; a tap on an entity with a null
        // duty_agent_id does nothing.
        helper.getView(R.id.tv_reset_state).setOnClickListener(v -> {
            // 更新上岗状态
            if (person.getDuty_agent_id() != null) {
                // The third argument is the opposite of the current state: "0" sends "1", and any
                // other value sends "0" (for example "1" or "2" both send "0"); the other
                // arguments are null.
                RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                        .updateWorkShiftUser(person.getDuty_agent_id(), null, person.getState().equals("0") ? "1" : "0", null, null).compose(RxSchedulers.io_main())
                        .subscribe(new Observer<BaseResponse<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                // Only code 200 counts as success; the entity is then flipped by
                                // the same rule used for the request, so the label matches the
                                // value that was sent.
                                if (stringBaseResponse.getCode() == 200) {
                                    // 通知上一级刷新数据
                                    EventBus.getDefault().post("0");
                                    person.setState(person.getState().equals("0") ? "1" : "0");
                                    helper.setText(R.id.tv_reset_state, person.getState().equals("0") ? "上岗" : "休息");
                                    // The setText above updates the visible holder at once, and
                                    // notifyDataSetChanged rebinds every row from the changed
                                    // entity.
                                    notifyDataSetChanged();
                                } else {
                                    // For any other code the state stays as it was and the
                                    // server's message is shown.
                                    ToastUtil.getInstance().showShortToast(stringBaseResponse.getMsg());
                                }
                            }

                            // Transport errors end here without changing the row or showing a
                            // message.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        });


        // 移除成员
        helper.getView(R.id.tv_remove).setOnClickListener(v -> {
            // The confirmation is anchored to tv_remove and has an empty title; only onConfirm
            // changes anything.
            PopUtils.tipDialog(mContext, helper.getView(R.id.tv_remove), "", "是否删除该成员？", new PopUtils.OnPopClick() {
                @Override
                public void onConfirm(String data) {
                    if (person.getDuty_agent_id() != null) {
                        // This call leaves the state argument null and sends "1" as the fourth
                        // argument.
                        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                                .updateWorkShiftUser(person.getDuty_agent_id(), null, null, "1", null).compose(RxSchedulers.io_main())
                                .subscribe(new Observer<BaseResponse<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResponse<String> stringBaseResponse) {
                                        if (stringBaseResponse.getCode() == 200) {
                                            // 通知上一级刷新数据
                                            EventBus.getDefault().post("0");
                                            // The member is removed by reference, not by the
                                            // holder's current position.
                                            getData().remove(person);
                                            // The list has already shrunk by one, so a full
                                            // refresh is used instead of notifying a single
                                            // position.
                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtil.getInstance().showShortToast(stringBaseResponse.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        // Without a duty_agent_id, no request is made and no event is posted; the
                        // row is dropped locally at the holder's current adapter position.
                        getData().remove(helper.getAdapterPosition());
                        notifyDataSetChanged();
                    }
                }

                // Cancelling leaves the list untouched.
                @Override
                public void onCancel() {

                }
            });
        });
    }
}
