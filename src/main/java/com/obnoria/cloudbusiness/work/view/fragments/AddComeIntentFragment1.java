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
        mDataMap = activity.dataMap;
        mNeedBeanList = activity.mNeedBeanList;
        mAddNeedBeanList = activity.mAddNeedBeanList;

        String propertyId = mDataMap.get("propertyId");
        String propertyName = mDataMap.get("propertyName");
        if (propertyId != null && propertyName != null) {
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        mAddNeedBeanList.clear();
        if (mListAdapter != null) {
            RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
                RecyclerView rvListIntent = layoutManager.getChildAt(i).findViewById(R.id.rv_list_intent);
                if (rvListIntent == null || rvListIntent.getLayoutManager() == null) {
                    continue;
                }
                RecyclerView.LayoutManager itemManager = rvListIntent.getLayoutManager();
                for (int j = 0; j < itemManager.getChildCount(); j++) {
                    TextView tvSub = itemManager.getChildAt(j).findViewById(R.id.tv_sub);
                    // tv_sub holds "property_id,config_id,value,value_id" once an answer is given;
                    // value_id "0" means a typed value with no option id.
                    String s = tvSub == null ? "" : tvSub.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    String[] split = s.split(",");
                    if (split.length == 4) {
                        AddNeedBean addNeedBean = new AddNeedBean();
                        addNeedBean.setProperty_id(split[0]);
                        addNeedBean.setConfig_id(split[1]);
                        addNeedBean.setValue(split[2]);
                        addNeedBean.setValue_id(split[3].equals("0") ? "" : split[3]);
                        mAddNeedBeanList.add(addNeedBean);
                    }
                }
            }
        }
        ((AddComeActivity) getActivity()).switchFragment(3);
    }
}
