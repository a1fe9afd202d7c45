/*
 * Shows the intent options for one or more properties and collects the user's choices before
 * moving the host activity on. initData takes the host AddComeActivity's data map and both bean
 * lists by reference, so the list refilled from the server and the list filled on commit are the
 * activity's own objects. getIntentList splits the comma-separated property names for the adapter
 * and sends the ids unsplit to WorkService.getIntentList; onNext then replaces the shared NeedBean
 * list in place and refreshes the adapter. Tapping commit reads the tv_sub text of each laid-out
 * nested row into AddNeedBean entries, then calls switchFragment(3).
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.content.Intent;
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

import com.google.gson.Gson;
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
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AddComeIntentFragment extends BaseFragment {


    /**
     * The adapter is built with this same list object, so refilling it in place and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<NeedBean> mNeedBeanList;
    /**
     * The host's list. onViewClicked clears and refills it, and that is how the choices reach
     * AddComeActivity.
     */
    public List<AddNeedBean> mAddNeedBeanList;
    private IntentListAdapter mListAdapter;
    private Map<String, String> mDataMap;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    public static final AddComeIntentFragment newInstance() {
        return new AddComeIntentFragment();
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void createPresenter() {
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_come_intent, container, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The casts require the host to be AddComeActivity; any other host throws
        // ClassCastException. The three fields receive references to the activity's objects.
        mDataMap = ((AddComeActivity) getActivity()).dataMap;
        mNeedBeanList = ((AddComeActivity) getActivity()).mNeedBeanList;
        mAddNeedBeanList = ((AddComeActivity) getActivity()).mAddNeedBeanList;

        // initList sets rvList's adapter, so this relies on the view being bound before initData
        // runs.
        getIntentList();
    }

    private void getIntentList() {
        String propertyId = mDataMap.get("propertyId");//多个以,分割
        String propertyName = mDataMap.get("propertyName");//多个以,分割

        LogUtils.e(propertyId + "   ***********");
        // With no propertyId, no adapter is created and no request is sent, and onViewClicked then
        // skips its scan. Example: propertyId "3,7" and propertyName "A,B" give the adapter the
        // names [A, B] and send "3,7" as one string.
        if (propertyId != null) {
            propertyId.split(",");
            // The adapter exists before the request starts, so onNext always has one to notify.
            initList(propertyName.split(","));
            getListInfo(propertyId);
        }
    }

    private void getListInfo(String propertyId) {
        // doFinally runs after completion, after an error or on disposal; showLoading and
        // hideLoading are empty in this fragment. AutoDispose ends the subscription when the
        // fragment's lifecycle reaches the matching end event.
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
                        // Only code 200 counts as success. Any other code shows the server's msg
                        // and leaves the list as it was.
                        if (baseResponse.getCode() == 200) {
                            List<NeedBean> data = baseResponse.getData();
                            mNeedBeanList.clear();
                            mNeedBeanList.addAll(data);
                            mListAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString() when the throwable has no message, so the toast
                        // never gets null.
                        showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes varargs so the split name array passes straight through to the adapter.
     */
    private void initList(String... propertyName) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAdapter = new IntentListAdapter(R.layout.item_intent, mNeedBeanList, propertyName);
        rvList.setAdapter(mListAdapter);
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

    public static final int MULTIPART_DATA = 1;

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:

                // Cleared first so that a second tap on commit rebuilds the list instead of
                // appending duplicates.
                mAddNeedBeanList.clear();

                RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
                // The adapter is null only when getIntentList found no propertyId; in that case
                // the activity moves on with an empty list.
                if (mListAdapter == null) {
                    ((AddComeActivity) getActivity()).switchFragment(3);
                    return;
                }
                for (int i = 0; i < mListAdapter.getItemCount(); i++) {
                    // Rows are found by adapter position, here and in the nested lists. A row that
                    // is not laid out at the moment has no view and is skipped.
                    View viewByPosition = layoutManager.findViewByPosition(i);
                    if (viewByPosition == null) continue;
                    RecyclerView rvListIntent = viewByPosition.findViewById(R.id.rv_list_intent);
                    RecyclerView.LayoutManager layoutManager1 = rvListIntent.getLayoutManager();
                    // Each row holds its own nested RecyclerView, whose child rows are scanned the
                    // same way.
                    for (int j = 0; j < rvListIntent.getAdapter().getItemCount(); j++) {
                        View childAt = layoutManager1.findViewByPosition(j);
                        if (childAt == null) continue;
                        TextView textView = childAt.findViewById(R.id.tv_sub);
                        LogUtils.e(textView.getText().toString() + "--------   ");
                        // A text becomes an entry only if it contains a comma and splits into
                        // exactly four parts. Example: "12,5,Large,0" gives property_id 12,
                        // config_id 5, value Large and an empty value_id, because 0 is stored as
                        // empty. String.split drops trailing empty parts, so "12,5,Large," yields
                        // three parts and is ignored.
                        if (!TextUtils.isEmpty(textView.getText().toString())) {
                            String s = textView.getText().toString();
                            if (s.contains(",")) {
                                String[] split = s.split(",");
                                AddNeedBean addNeedBean = new AddNeedBean();
                                if (split.length == 4) {
                                    addNeedBean.setProperty_id(split[0]);
                                    addNeedBean.setConfig_id(split[1]);
                                    addNeedBean.setValue(split[2]);
                                    if (split[3].equals("0")) {
                                        addNeedBean.setValue_id("");
                                    } else {
                                        addNeedBean.setValue_id(split[3]);
                                    }
                                    mAddNeedBeanList.add(addNeedBean);
                                }
                            }
                        }
                    }
                }


                // Logs each collected entry as JSON; the list itself is not changed.
                for (int i = 0; i < mAddNeedBeanList.size(); i++) {
                    AddNeedBean addNeedBean = mAddNeedBeanList.get(i);
                    LogUtils.e(new Gson().toJson(addNeedBean));
                }
                ((AddComeActivity) getActivity()).switchFragment(3);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
