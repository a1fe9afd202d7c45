/*
 * Home tab that lists the project's commercial batches, each with a four-column grid of its
 * buildings. Tapping a building opens ShopListActivity directly, or first asks for a unit.
 * initData builds the adapter and the pull-to-refresh, whose first auto-refresh calls
 * getShopBuildList to fill the shared mShopDataList. Each onResume checks a saved flag to decide
 * whether the company-application overlay from the ViewStub covers the list. A sticky "1" String
 * event hides that overlay and refreshes.
 */
package com.obnoria.cloudbusiness.house.view.fragments;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.view.HouseService;
import com.obnoria.cloudbusiness.house.view.activities.ShopListActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyVerifyActivity;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.work.entity.ShopListingety;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHouseFragment extends BaseFragment {

    /**
     * Root of the inflated layout; onEvent and initAuthCompany look up the stub's inflated views
     * through it.
     */
    private View mParentView;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_shoplist)
    RecyclerView rvShoplist;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private List<ShopListingety> mShopDataList = new ArrayList<>();
    private AnimationDrawable mRefreshDrawable;
    private BaseQuickAdapter<ShopListingety, BaseViewHolder> mShopAdapter;
    private View mEmpty;
    /**
     * Non-null once the stub has been inflated. A ViewStub can only be inflated once, so both
     * callers check this field before inflating.
     */
    private ViewStub mViewStub;

    public MainHouseFragment() {
    }

    public static MainHouseFragment newInstance() {
        return new MainHouseFragment();
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_main_house,container,false);
        return mParentView;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initList();
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        initAuthCompany();
    }

    /**
     * As a sticky subscriber, it also receives the last posted String when registered. Only "1"
     * has an effect: it hides ll_root and starts a refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (message.equals("1")) {
            if (mViewStub == null) {
                mViewStub = mParentView.findViewById(R.id.viewStub);
                mViewStub.inflate();
            }
            mParentView.findViewById(R.id.ll_root).setVisibility(View.GONE);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initList() {
        // Outer list has one row per batch; each row builds its own adapter and grid for that
        // batch's buildings whenever it is bound.
        rvShoplist.setLayoutManager(new LinearLayoutManager(getContext()));        mShopAdapter = new BaseQuickAdapter<ShopListingety, BaseViewHolder>(R.layout.item_build_list, mShopDataList) {
            @Override
            protected void convert(BaseViewHolder helper, ShopListingety bean) {
                helper.setText(R.id.tv_title, "商业：" + bean.getBatch_name());
                RecyclerView rvList = helper.getView(R.id.rv_list);
                rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
                BaseQuickAdapter adapter = new BaseQuickAdapter<ShopListingety.BuildBean, BaseViewHolder>(R.layout.item_builde_list_item, bean.getBuild()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShopListingety.BuildBean item) {
                        helper.setText(R.id.tv_build_name, item.getBuild_name());
                    }
                };
                rvList.setAdapter(adapter);

                // Intents from this handler never set "sale" or "list", so ShopListActivity shows
                // the detail dialog on tap and starts with no preselected shops.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    ShopListingety.BuildBean item = bean.getBuild().get(position);
                    if (item.getUnitList().isEmpty()) {
                        // Without units, the building id is sent as buildId and "0" as unitId.
                        startActivity(new Intent(getContext(), ShopListActivity.class)
                                .putExtra("title", item.getBuild_name() + "详情")
                                .putExtra("batch_id", bean.getBatch_id())
                                .putExtra("buildId", item.getBuild_id() + "")
                                .putExtra("unitId", "0"));
                    } else {
                        List listName = new ArrayList();
                        for (ShopListingety.BuildBean.UnitListBean uintBean : item.getUnitList()) {
                            listName.add(uintBean.getUnit_name());
                        }
                        // The dialog's item index i matches the position in getUnitList, which is
                        // how the chosen unit is found below.
                        String[] single = (String[]) listName.toArray(new String[listName.size()]);
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("请选择单元");
                        // For a unit, buildId carries build_unit_id rather than the building's own
                        // id.
                        builder.setItems(single, (dialogInterface, i) -> startActivity(new Intent(getActivity(), ShopListActivity.class)
                                .putExtra("batch_id", bean.getBatch_id() + "")
                                .putExtra("title", item.getBuild_name() + item.getUnitList().get(i).getUnit_name() + "详情")
                                .putExtra("buildId", item.getUnitList().get(i).getBuild_unit_id() + "")
                                .putExtra("unitId", item.getUnitList().get(i).getUnit_id() + "")));
                        builder.show();
                    }
                });
            }
        };
        rvShoplist.setAdapter(mShopAdapter);
    }

    private void initAuthCompany() {
        if (mViewStub == null) {
            mViewStub = mParentView.findViewById(R.id.viewStub);
            mViewStub.inflate();
        }
        // Read on every onResume, so a flag saved on another screen takes effect when the user
        // returns here.
        boolean isAuthCompany = PrefenceManager.getInstance().get("isAuthCompany", false);
        if (isAuthCompany) {
            mParentView.findViewById(R.id.ll_root).setVisibility(View.GONE);
        } else {
            View apply = mParentView.findViewById(R.id.tv_apply);
            apply.setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
            apply.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), CompanyActivity.class);
                Intent intent2 = new Intent(getContext(), CompanyVerifyActivity.class);
                // startActivities stacks both screens, with CompanyVerifyActivity on top and
                // CompanyActivity below it for Back.
                Intent[] intents = new Intent[2];
                intents[0] = intent;
                intents[1] = intent2;
                mContext.startActivities(intents);
            });
        }
    }

    private void initRefresh() {
        mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        // Assumes the cloud ImageView's drawable is an AnimationDrawable; it plays while a request
        // runs and stops in both onNext and onError.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mRefreshDrawable.start();
            getShopBuildList();
        });
        refreshLayout.setEnableAutoLoadMore(false);
        // Triggers the refresh listener above, so the list's first load runs through
        // getShopBuildList.
        refreshLayout.autoRefresh();
    }



    /**
     * 商业楼栋列表
     */
    private void getShopBuildList() {
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getShopList(Constants.projectInfoId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<ShopListingety>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<ShopListingety>> listBaseResponse) {
                        mRefreshDrawable.stop();
                        // Only a 200 response with a non-empty list replaces the rows. Null or
                        // empty data, and any other code, end the refresh but keep the previous
                        // list.
                        if (listBaseResponse.getCode() == 200) {
                            refreshLayout.finishRefresh();
                            List<ShopListingety> data = listBaseResponse.getData();
                            if (data != null && !data.isEmpty()) {
                                mShopDataList.clear();
                                mShopDataList.addAll(data);
                                mShopAdapter.notifyDataSetChanged();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshDrawable.stop();
                        // Passing false ends the refresh as failed. showMessage is empty here, so
                        // the user sees no error text.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
