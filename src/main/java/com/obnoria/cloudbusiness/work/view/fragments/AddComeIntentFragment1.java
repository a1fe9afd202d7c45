/*
 * Shares state with its host activity rather than owning any. initData takes the activity's
 * dataMap, mNeedBeanList and mAddNeedBeanList, so the answers built here are visible to the other
 * steps. The question list is fetched once in initData and poured into the shared mNeedBeanList
 * for the adapter to render. The commit tap reads each question item's selected options and input
 * text back into mAddNeedBeanList, then calls switchFragment(3) unless a required question is
 * empty.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AddNeedBean;
import com.obnoria.cloudbusiness.work.entity.NeedBean;
import com.obnoria.cloudbusiness.work.view.activities.AddComeActivity;
import com.obnoria.cloudbusiness.work.view.adapter.IntentListAdapter;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Step 2 (意向调查) of AddComeActivity: loads the intent questions of the property types picked in
 * step 1 ("propertyId" / "propertyName" in the activity's dataMap), collects the answers into the
 * activity's mAddNeedBeanList and moves on to step 3. Works only inside AddComeActivity.
 */
public class AddComeIntentFragment1 extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private List<NeedBean> mNeedBeanList;
    private List<AddNeedBean> mAddNeedBeanList;
    private Map<String, String> mDataMap;
    private IntentListAdapter mListAdapter;

    /**
     * Takes no arguments, because all input comes from the host activity in initData.
     */
    public static AddComeIntentFragment1 newInstance() {
        return new AddComeIntentFragment1();
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_come_intent1, container, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The activity's own map and lists, shared with the other steps.
        AddComeActivity activity = (AddComeActivity) getActivity();
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mDataMap = activity.dataMap;
        mNeedBeanList = activity.mNeedBeanList;
        mAddNeedBeanList = activity.mAddNeedBeanList;

        String propertyId = mDataMap.get("propertyId");
        String propertyName = mDataMap.get("propertyName");
        // Without both step-1 values no adapter is set and no request is made. The shared list
        // stays as the activity left it, and commit checks only those items.
        if (propertyId != null && propertyName != null) {
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            // propertyName is comma-separated; for example "A,B" gives the adapter the array [A,
            // B].
            mListAdapter = new IntentListAdapter(R.layout.item_intent, mNeedBeanList, propertyName.split(","));
            rvList.setAdapter(mListAdapter);
            getIntentList(propertyId);
        }
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    private void getIntentList(String propertyId) {
        // There is no retry here, so one network error ends the load with a fixed toast, and the
        // loading callbacks it triggers are empty in this class.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getIntentList(propertyId)
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<NeedBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<NeedBean>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Refilled in place: the adapter holds this same list.
                            mNeedBeanList.clear();
                            if (baseResponse.getData() != null) {
                                mNeedBeanList.addAll(baseResponse.getData());
                            }
                            mListAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message, from the server or from the required check, appears as a short toast;
        // showLoading and hideLoading do nothing, so no spinner appears.
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Collects the answers from the question items themselves, as ChangeIntentActivity does: type 3
     * joins its checked options into one entry, types 1 and 4 take the typed or picked text (value_id
     * "0"), type 2 gives one entry per picked option. A required question (is_must 1) left empty
     * stops with "<name>为必填".
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Rebuilt from scratch on every tap, so committing twice never duplicates entries. A stop
        // at a required question leaves a partial list, which the next tap clears.
        mAddNeedBeanList.clear();
        for (NeedBean need : mNeedBeanList) {
            for (NeedBean.ListBean item : need.getList()) {
                // Entry count before this item; if no entry is added for it, the item counts as
                // unanswered.
                int before = mAddNeedBeanList.size();
                if (item.getType() == 3) {
                    StringBuilder valueId = new StringBuilder();
                    StringBuilder value = new StringBuilder();
                    for (NeedBean.ListBean.OptionBean option : item.getOption()) {
                        if (option.isSelected()) {
                            // Example: with options 5 "A" and 7 "B" selected, this builds one
                            // entry with value "A,B" and value_id "5,7". The length checks put
                            // commas only between items.
                            valueId.append(valueId.length() > 0 ? "," : "").append(option.getOption_id());
                            value.append(value.length() > 0 ? "," : "").append(option.getOption_name());
                        }
                    }
                    if (valueId.length() > 0) {
                        add(need, item, value.toString(), valueId.toString());
                    }
                } else if (item.getType() == 1 || item.getType() == 4) {
                    if (!TextUtils.isEmpty(item.getInputSting())) {
                        // Typed or picked text has no option id, so it carries value_id "0".
                        add(need, item, item.getInputSting(), "0");
                    }
                } else if (item.getOption() != null) {
                    for (NeedBean.ListBean.OptionBean option : item.getOption()) {
                        if (option.isSelected()) {
                            add(need, item, option.getOption_name(), option.getOption_id() + "");
                        }
                    }
                }
                // Questions are checked in list order, so only the first unanswered required one
                // is reported.
                if (mAddNeedBeanList.size() == before && item.getIs_must() == 1) {
                    showMessage(item.getConfig_name() + "为必填");
                    return;
                }
            }
        }
        ((AddComeActivity) getActivity()).switchFragment(3);
    }

    /**
     * Builds one answer row; the numeric ids become strings by concatenation, matching the
     * value_id strings built above.
     */
    private void add(NeedBean need, NeedBean.ListBean item, String value, String valueId) {
        AddNeedBean addNeedBean = new AddNeedBean();
        addNeedBean.setProperty_id(need.getProperty_id() + "");
        addNeedBean.setConfig_id(item.getConfig_id() + "");
        addNeedBean.setValue(value);
        addNeedBean.setValue_id(valueId);
        mAddNeedBeanList.add(addNeedBean);
    }
}
