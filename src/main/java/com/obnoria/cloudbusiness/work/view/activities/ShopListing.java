/*
 * Shows the project's shops grouped by batch: each row is a batch with a four-column grid of its
 * buildings, loaded through Retrofit and refreshed by pull-to-refresh. initData builds a two-level
 * adapter over mDataList and starts an automatic refresh. The refresh listener starts the cloud
 * animation and calls getBuildList, whose observer stops the animation, ends the refresh and
 * replaces the rows. Tapping a building either opens a screen directly or first asks for a unit in
 * a dialog, and the incoming "sale" extra decides which screen opens and which extras are
 * forwarded.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.view.HouseService;
import com.obnoria.cloudbusiness.house.view.activities.ShopListActivity;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.ShopListingety;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShopListing extends AppActivity {
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<ShopListingety, BaseViewHolder> mAdapter;
    /**
     * Backing list shared with mAdapter; getBuildList clears and refills it in place rather than
     * replacing it, so the adapter keeps reading the same instance.
     */
    private List<ShopListingety> mDataList;

    /**
     * Empty-state view, inflated once and set on the adapter only after a successful load with no
     * rows.
     */
    private View mEmpty;
    /**
     * Frame animation taken from the cloud image; started when a refresh begins and stopped in the
     * response and error callbacks.
     */
    private AnimationDrawable mRefreshDrawable;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_shop_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initData, so the app-wide activity list drops this screen when
        // it is destroyed.
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(Constants.projectName);
        setToobarHasBack(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        BaseApplication.getInstance().addActivity(this);
        // Outer adapter: one row per batch, titled with the batch name and holding a nested grid
        // of that batch's buildings.
        mAdapter = new BaseQuickAdapter<ShopListingety,BaseViewHolder>(R.layout.item_build_list,mDataList) {

            @Override
            protected void convert(BaseViewHolder helper, ShopListingety item) {
                helper.setText(R.id.tv_title,item.getBatch_name());
                RecyclerView rv_builds = helper.getView(R.id.rv_list);
                // A new layout manager and inner adapter are built on every bind, so a recycled
                // row never keeps the previous batch's buildings or click handler.
                rv_builds.setLayoutManager(new GridLayoutManager(mContext,4));
                BaseQuickAdapter<ShopListingety.BuildBean,BaseViewHolder> adapter = new BaseQuickAdapter<ShopListingety.BuildBean, BaseViewHolder>(R.layout.item_builde_list_item,item.getBuild()) {

                    @Override
                    protected void convert(BaseViewHolder helper, ShopListingety.BuildBean  item) {

                        helper.setText(R.id.tv_build_name,item.getBuild_name());
                    }
                };
                rv_builds.setAdapter(adapter);
                // The listener reads the outer item (the batch), so batch_id comes from the row
                // being bound, while position indexes into that batch's build list.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ShopListingety.BuildBean mBean = item.getBuild().get(position);
                    // A building without units skips the picker and opens the target screen with
                    // unitId "0" and the building's own build_id.
                    if (mBean.getUnitList().isEmpty()) {
                        // The incoming sale flag picks ShopListActivity, which also receives the
                        // flag, over ShopDetailActivity, which does not; the incoming integer list
                        // is forwarded either way.
                        if (getIntent().getBooleanExtra("sale", false)){
                            startActivity(new Intent(ShopListing.this, ShopListActivity.class)
                                    .putExtra("title", mBean.getBuild_name()+"详情")
                                    .putExtra("batch_id", item.getBatch_id()+"")
                                    .putExtra("unitId", "0")
                                    .putExtra("list",getIntent().getIntegerArrayListExtra("list"))
                                    .putExtra("sale", getIntent().getBooleanExtra("sale", false))
                                    .putExtra("buildId", mBean.getBuild_id()+""));
                        }else{
                            startActivity(new Intent(ShopListing.this, ShopDetailActivity.class)
                                    .putExtra("title", mBean.getBuild_name()+"详情")
                                    .putExtra("batch_id", item.getBatch_id()+"")
                                    .putExtra("unitId", "0")
                                    .putExtra("list",getIntent().getIntegerArrayListExtra("list"))
                                    .putExtra("buildId", mBean.getBuild_id()+""));
                        }
                    } else {
                        // Unit names become the dialog items in the same order as getUnitList, so
                        // the chosen index which maps straight back to its unit.
                        List<String> list = new ArrayList<>();
                        for (ShopListingety.BuildBean.UnitListBean bean:mBean.getUnitList()) {
                            list.add(bean.getUnit_name());
                        }
                        String[] strings = list.toArray(new String[list.size()]);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ShopListing.this);
                        builder.setTitle("请选择单元");
                        builder.setItems(strings, (dialog, which) -> {
                            if (getIntent().getBooleanExtra("sale", false)){
                                // With a unit chosen, buildId carries that unit's build_unit_id
                                // rather than the building's build_id, and the title joins
                                // building and unit names, e.g. building "A" with unit "2" gives
                                // "A2" followed by the fixed suffix.
                                startActivity(new Intent(ShopListing.this, ShopListActivity.class)
                                        .putExtra("batch_id", item.getBatch_id()+"")
                                        .putExtra("sale", getIntent().getBooleanExtra("sale", false))
                                        .putExtra("title", mBean.getBuild_name() + mBean.getUnitList().get(which).getUnit_name()+"详情")
                                        .putExtra("list",getIntent().getIntegerArrayListExtra("list"))
                                        .putExtra("buildId", mBean.getUnitList().get(which).getBuild_unit_id()+"")
                                        .putExtra("unitId", mBean.getUnitList().get(which).getUnit_id()+"")
                                );
                            }else {
                                startActivity(new Intent(ShopListing.this, ShopDetailActivity.class)
                                        .putExtra("batch_id", item.getBatch_id()+"")
                                        .putExtra("title", mBean.getBuild_name() + mBean.getUnitList().get(which).getUnit_name()+"详情")
                                        .putExtra("list",getIntent().getIntegerArrayListExtra("list"))
                                        .putExtra("buildId", mBean.getUnitList().get(which).getBuild_unit_id()+"")
                                        .putExtra("unitId", mBean.getUnitList().get(which).getUnit_id()+"")
                                );
                            }

                        });
                        builder.show();
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Batch rows do nothing when tapped; only the nested building cells navigate.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        mEmpty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        // The cast requires the cloud image's drawable to be an AnimationDrawable; it is read once
        // here and reused by every refresh.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshDrawable.start();
            getBuildList();
        });
        // Fires the listener above right away, so the first load takes the same path as a manual
        // pull.
        refreshLayout.autoRefresh();
    }
    /**
     * Requests the shop list for Constants.projectInfoId, switches schedulers through
     * RxSchedulers.io_main, and binds the subscription to this activity's lifecycle with
     * AutoDispose so it is disposed along with the screen.
     */
    private void getBuildList(){
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(HouseService.class)
                .getShopList(Constants.projectInfoId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<ShopListingety>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<ShopListingety>> baseResponse) {
                        // The refresh indicator is finished on both the 200 and non-200 branches.
                        // Rows are replaced only when code is 200; empty data clears them.
                        if (baseResponse.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            mRefreshDrawable.stop();
                            List<ShopListingety> list = baseResponse.getData();
                            if (list == null || list.isEmpty()) {
                                mDataList.clear();
                                mAdapter.setEmptyView(mEmpty);
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                            mDataList.clear();
                            mDataList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.finishRefresh();
                            mRefreshDrawable.stop();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishRefresh(false) ends the pull as failed; existing rows stay as they
                        // were and a short toast reports the failure.
                        refreshLayout.finishRefresh(false);
                        mRefreshDrawable.stop();
                        showMessage("加载失败");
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
