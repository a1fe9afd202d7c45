/*
 * Shows a pull-to-refresh list of building entries for the current project, with an animated cloud
 * image that plays while a request runs. initData wires the back button, then calls initList and
 * initRefresh in that order, so the adapter and its backing list exist before any refresh reaches
 * getBuildList. The refresh listener starts the animation and calls getBuildList, and autoRefresh
 * fires it once for the first load. The response handler stops the animation, finishes the
 * refresh, and then either replaces the list contents in place or sets the empty layout.
 */
package com.obnoria.cloudbusiness.report.view.activities;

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
import com.obnoria.cloudbusiness.work.entity.BuildListEntity;
import com.obnoria.cloudbusiness.work.view.adapter.BuildListAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HouseResourceActivity extends AppActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.cloud)
    ImageView cloud;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter; getBuildList clears and refills this same instance and
     * then notifies, so it must not be reassigned after initList.
     */
    private List<BuildListEntity> mDataList;
    private BaseQuickAdapter mAdapter;
    /**
     * Empty-state layout, inflated once in initRefresh and handed to the adapter when a successful
     * response carries no builds.
     */
    private View mEmpty;
    /**
     * Frame animation taken from the cloud image; it is started when a refresh begins and stopped
     * in both onNext and onError, so a request that never emits leaves it running.
     */
    private AnimationDrawable mRefreshDrawable;


    @Override
    protected int initView() {
        return R.layout.activity_house_resource;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        initList();
        initRefresh();


    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        // The adapter is given mDataList itself, which is how later in-place changes to the list
        // reach the screen.
        mAdapter = new BuildListAdapter(R.layout.item_build_list, mDataList, this, 1);
        rvList.setAdapter(mAdapter);

        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    private void initRefresh() {
        // Inflated with no parent so it can be attached later as the adapter's empty view.
        mEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);

        //根据ImageView获取动画刷新drawable
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        // A pull and the initial autoRefresh both go through this listener, so both run the same
        // animation and request path.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mRefreshDrawable.start();
            getBuildList();
        });
        refreshLayout.setEnableAutoLoadMore(false);
        // Triggers the listener above without a user gesture, which performs the first load.
        refreshLayout.autoRefresh();
    }

    private void getBuildList() {
        // AutoDispose ends the subscription when the activity's lifecycle scope ends, so these
        // callbacks stop arriving after the screen is torn down.
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getBuildList(Constants.projectInfoId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<BuildListEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<List<BuildListEntity>> response) {
                mRefreshDrawable.stop();
                // Only code 200 changes the list; any other code just ends the refresh and keeps
                // the current rows, with no message shown.
                if (response.getCode() == 200){
                    refreshLayout.finishRefresh();
                    List<BuildListEntity> data = response.getData();
                    // Null or empty data sets the empty view but does not clear mDataList, so rows
                    // from an earlier load stay in the list.
                    if (data != null && !data.isEmpty()) {
                        // Clearing before addAll makes a refresh replace the rows rather than
                        // append to them.
                        mDataList.clear();
                        mDataList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.setEmptyView(mEmpty);
                    }
                }else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                mRefreshDrawable.stop();
                // Passing false ends the refresh as unsuccessful, unlike the success path above.
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }
}
