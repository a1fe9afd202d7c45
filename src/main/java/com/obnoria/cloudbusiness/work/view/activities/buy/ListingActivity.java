/*
 * Shows the build list for the current project. initData wires a RecyclerView to a
 * BuildListAdapter backed by mDataList, then starts an automatic pull-to-refresh. Each refresh
 * starts the cloud animation and calls getBuildList. getBuildList fetches the entries through
 * Retrofit and ties the subscription to the activity lifecycle. A success response replaces the
 * contents of mDataList in place, and every response or error stops the animation and ends the
 * refresh. The activity registers itself with BaseApplication in initData and unregisters in
 * onDestroy.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.view.HouseService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.BuildListEntity;
import com.obnoria.cloudbusiness.work.view.adapter.BuildListAdapter;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ListingActivity extends AppActivity {

    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built over mDataList, which is only ever cleared and refilled, never reassigned, so every
     * change must be followed by notifyDataSetChanged for the rows to update.
     */
    private BaseQuickAdapter mAdapter;
    private List<BuildListEntity> mDataList;
    private View mEmpty;

    /**
     * Taken from the cloud ImageView in initData, started by the refresh listener and stopped in
     * onNext or onError.
     */
    private AnimationDrawable mRefreshDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initData so BaseApplication no longer keeps this activity in
        // its record.
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_listing;
    }

    @Override
    protected BaseModel createModel() {
        // No model is used; createPresenter is empty as well, and loading happens directly in
        // getBuildList.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(Constants.projectName);
        setToobarHasBack(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        BaseApplication.getInstance().addActivity(this);
        // The adapter receives the same list instance that onNext later clears and refills.
        mAdapter = new BuildListAdapter(R.layout.item_build_list, mDataList, this, -1);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Inflated without a parent and attached only through setEmptyView when a refresh returns
        // no entries.
        mEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        // The cast requires the cloud view's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();

        // The listener must be set before autoRefresh below, because that call fires it to do the
        // first load when the screen opens.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshDrawable.start();
            getBuildList();
        });
        refreshLayout.autoRefresh();
    }

    private void getBuildList() {
        // AutoDispose disposes the subscription on the matching lifecycle event, so these
        // callbacks do not run after the activity is destroyed.
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getBuildList(Constants.projectInfoId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(ListingActivity.this)))
                .subscribe(new Observer<BaseResponse<List<BuildListEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BuildListEntity>> baseResponse) {
                        mRefreshDrawable.stop();
                        // Only code 200 changes the list; any other code just ends the refresh and
                        // keeps the rows already shown.
                        if (baseResponse.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            List<BuildListEntity> entityList = baseResponse.getData();
                            // Null or empty data clears mDataList and installs the empty view.
                            if (entityList == null || entityList.isEmpty()) {
                                mDataList.clear();
                                mAdapter.setEmptyView(mEmpty);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Clearing before adding replaces the rows rather than appending
                                // to them: with 3 rows shown and 5 entries returned, the list ends
                                // with exactly those 5.
                                mDataList.clear();
                                mDataList.addAll(entityList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not reported to the user; the refresh ends and the previous
                        // rows stay.
                        mRefreshDrawable.stop();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }
}
