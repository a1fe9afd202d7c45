/*
 * Drives the work tab. initView inflates the layout, and initData then shows or hides the four
 * shop rows according to the permission list in Constants.sAuthorityEntity, sets up
 * pull-to-refresh and wires the other rows to open their screens. getMsgCount fetches per-project
 * counts and writes them into the shop rows' text; it is triggered by pull-to-refresh, by a posted
 * "1" event through autoRefresh, and by initAuthority when permissions are loaded. onResume
 * inflates the company verification stub once per layout and shows or hides its content by a
 * stored flag. Every row opens its screen only when Constants.projectId is set.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyVerifyActivity;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.WorkMsgCountEntity;
import com.obnoria.cloudbusiness.work.view.activities.NHagentRecommendActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhNumberConfirmActivity;
import com.obnoria.cloudbusiness.work.view.activities.OnlineTakeActivity;
import com.obnoria.cloudbusiness.work.view.activities.WorkCommonListActivity;
import com.obnoria.cloudbusiness.work.view.activities.WorkShiftActivity;
import com.obnoria.cloudbusiness.work.view.activities.buy.BuyActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.ContractActivity;
import com.obnoria.cloudbusiness.work.view.activities.order.OrderActivity;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.ContractShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.intent.IntentShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.ShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.SubShopActivity;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Work tab: the 来访, 渠道报备, 号码确认, 在线带看, 轮岗, 排号, 认购 and 签约 rows and four shop rows with daily and total
 * counts, shop rows shown by permissions in Constants.sAuthorityEntity, and a company verification
 * overlay from the view stub.
 */
public class MainWorkFragment extends BaseFragment {
    /**
     * initRefresh casts this image's drawable to AnimationDrawable, so the layout must give it an
     * animation drawable.
     */
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_msg_shop)
    TextView tvMsgShop;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.tv_msg_intent_shop)
    TextView tvMsgIntentShop;
    @BindView(R.id.rl_intent_shop)
    RelativeLayout rlIntentShop;
    @BindView(R.id.tv_msg_sub_shop)
    TextView tvMsgSubShop;
    @BindView(R.id.rl_sub_shop)
    RelativeLayout rlSubShop;
    @BindView(R.id.tv_msg_contract_shop)
    TextView tvMsgContractShop;
    @BindView(R.id.rl_contract_shop)
    RelativeLayout rlContractShop;

    //当前页数
    private int pageIndex = 1;
    //加载动画
    private AnimationDrawable mRefreshDrawable;
    //父控件 View
    private View mParentView;
    /**
     * Null until the verification stub of the current layout has been inflated. initAuthCompany
     * and onEvent inflate only while it is null, because a ViewStub replaces itself in its parent
     * and cannot be inflated twice.
     */
    private ViewStub mViewStub;



    public static MainWorkFragment newInstance() {
        return new MainWorkFragment();
    }


    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_main_work, container, false);
        // Reset for each freshly inflated layout. A value left over from an earlier view would
        // point at a stub that is no longer in this tree, and the new stub would never be
        // inflated.
        mViewStub = null;
        return mParentView;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // initAuthority may start getMsgCount, whose callbacks stop mRefreshDrawable. initRefresh
        // therefore has to set that drawable before any response is handled.
        initAuthority();
        initRefresh();
        // 来访: the visit list, the way into the visit screens.
        openOnClick(R.id.rl_come, new Intent(getContext(), WorkCommonListActivity.class)
                .putExtra(WorkCommonListActivity.KEY_TYPE, WorkCommonListActivity.ITEM_TYPE_COME));
        // The agent recommendations, number reports, online viewings and duty rotation.
        openOnClick(R.id.rl_recommend, new Intent(getContext(), NHagentRecommendActivity.class));
        // Each Intent is built once here and the same instance is started on every tap of its row.
        openOnClick(R.id.rl_number, new Intent(getContext(), NhNumberConfirmActivity.class));
        openOnClick(R.id.rl_online_take, new Intent(getContext(), OnlineTakeActivity.class));
        // Only the duty rotation screen gets the isCanSet extra, passed as true.
        openOnClick(R.id.rl_work_shift, new Intent(getContext(), WorkShiftActivity.class).putExtra("isCanSet", true));
        // The ranking numbers, subscriptions and contracts.
        openOnClick(R.id.rl_deal_order, new Intent(getContext(), OrderActivity.class));
        openOnClick(R.id.rl_deal_buy, new Intent(getContext(), BuyActivity.class));
        openOnClick(R.id.rl_deal_contract, new Intent(getContext(), ContractActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the overlay always follows the latest stored isAuthCompany
        // value.
        initAuthCompany();

    }

    @Override
    protected BaseModel createModel() {
        // No model is used: the only request, in getMsgCount, goes through RetrofitManager
        // directly.
        return null;
    }

    @Override
    protected void createPresenter() {

    }


    /**
     * 监听 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        // Only the string "1" is acted on. Because the subscription is sticky, an event posted
        // with postSticky before this subscriber registers is still delivered when it does.
        if (str.equals("1")) {
            if (mViewStub == null) {
                mViewStub = mParentView.findViewById(R.id.viewStub);
                mViewStub.inflate();
            }
            // This hides ll_root only until the next onResume. At that point initAuthCompany
            // re-reads isAuthCompany and shows the overlay again if the flag is still false.
            mParentView.findViewById(R.id.ll_root).setVisibility(View.GONE);
            // autoRefresh fires the refresh listener set in initRefresh, which restarts the
            // animation and reloads the counts.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    /**
     * 是否已公司认证
     */
    private void initAuthCompany() {
        if (mViewStub == null) {
            mViewStub = mParentView.findViewById(R.id.viewStub);
            mViewStub.inflate();
        }
        // A missing key reads as false, so the apply prompt shows until the flag is stored as
        // true.
        boolean isAuthCompany = PrefenceManager.getInstance().get("isAuthCompany", false);
        if (isAuthCompany) {
            mParentView.findViewById(R.id.ll_root).setVisibility(View.GONE);
        } else {
            View view = mParentView.findViewById(R.id.tv_apply);
            view.setVisibility(View.VISIBLE);
            mParentView.findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), CompanyActivity.class);
                Intent intent2 = new Intent(getContext(), CompanyVerifyActivity.class);
                // startActivities opens both screens at once with CompanyVerifyActivity on top, so
                // going back from it lands on CompanyActivity.
                mContext.startActivities(new Intent[]{intent, intent2});



            });
        }
    }


    public void initAuthority() {
        // With no permission entity or no data, nothing happens: the rows keep their layout
        // visibility and no counts are fetched.
        if (Constants.sAuthorityEntity == null) {
        } else if (Constants.sAuthorityEntity.getData() == null) {
        } else {
            getMsgCount();
            // The shop row is hidden first and shown only by a "商家信息" entry with isDetail true.
            // The other three rows change only when their own entry is present and otherwise keep
            // their current visibility.
            rlShop.setVisibility(View.GONE);
            if (Constants.sAuthorityEntity.getData().getTrade_app_operate() != null &&
                    Constants.sAuthorityEntity.getData().getTrade_app_operate().size() > 0) {
                // If a type appears more than once in the list, the last matching entry decides
                // that row's visibility.
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getTrade_app_operate().size(); i++) {
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")) {
                        if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isDetail()) {
                            rlShop.setVisibility(View.VISIBLE);
                        } else {
                            rlShop.setVisibility(View.GONE);
                        }
                    }
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("意向商家")) {
                        if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isDetail()) {
                            rlIntentShop.setVisibility(View.VISIBLE);
                        } else {
                            rlIntentShop.setVisibility(View.GONE);
                        }
                    }
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("定租商家")) {
                        if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isDetail()) {
                            rlSubShop.setVisibility(View.VISIBLE);
                        } else {
                            rlSubShop.setVisibility(View.GONE);
                        }
                    }
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("签租商家")) {
                        if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isDetail()) {
                            rlContractShop.setVisibility(View.VISIBLE);
                        } else {
                            rlContractShop.setVisibility(View.GONE);
                        }
                    }
                }
            }
            Log.e(TAG, "initAuthority: " + (Constants.REPORTSTRING.indexOf("true") == -1));
            StringBuffer sb = new StringBuffer();
            sb.append(Constants.REPORTSTRING);
            if (Constants.sAuthorityEntity.getData().getApp_operate() != null) {
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                    String type = Constants.sAuthorityEntity.getData().getApp_operate().get(i).toString();
                    sb.append(type);
                }
            }
            if (Constants.sAuthorityEntity.getData().getApp_operate() != null) {
                if (Constants.sAuthorityEntity.getData().getApp_operate() != null && Constants.sAuthorityEntity.getData().getApp_operate().size() > 0) {
                    for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                    }
                }
            }
        }
    }

    //下拉刷新
    private void initRefresh() {
        // The cloud animation runs from the start of a refresh until getMsgCount's onNext or
        // onError stops it.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            mRefreshDrawable.start();
            getMsgCount();

        });
        // Only pull-down refresh is enabled, since there is no load-more handler.
        refreshLayout.setEnableLoadMore(false);
    }

    private void getMsgCount() {
        // Counts are requested for the current Constants.projectId. AutoDispose disposes the
        // subscription at the lifecycle event matching the one it started in, so a late reply does
        // not reach this fragment's views.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getWorkMsgCount(Constants.projectId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<WorkMsgCountEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WorkMsgCountEntity> baseResponse) {
                        // The refresh header and the animation stop on any reply, including a
                        // non-200 code, so the header closes whatever the outcome.
                        refreshLayout.finishRefresh(); //刷新完毕
                        mRefreshDrawable.stop();
                        // Only code 200 updates the rows. Any other code shows the server's msg as
                        // a toast and leaves the old counts.
                        if (baseResponse.getCode() == 200) {
                            WorkMsgCountEntity workMsgCountEntity = baseResponse.getData();
                            //设置列表选项的信息
                            showMsgCount(workMsgCountEntity);
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error just closes the refresh, leaving the previous counts in place
                        // with no message.
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * A null entity leaves all four texts unchanged.
     */
    private void showMsgCount(WorkMsgCountEntity workMsgCountEntity) {
        if (workMsgCountEntity != null) {
            // For example, a business today of 3 and a total of 40 gives "今日新增3，累计40". The sub and
            // contract rows also append their wait count after "，变更".
            tvMsgShop.setText("今日新增" + workMsgCountEntity.getBusiness().getToday() + "，累计" + workMsgCountEntity.getBusiness().getTotal());
            tvMsgIntentShop.setText("今日新增" + workMsgCountEntity.getTrade_row().getToday() + "，累计" + workMsgCountEntity.getTrade_row().getTotal());
            tvMsgSubShop.setText("今日新增" + workMsgCountEntity.getTrade_sub().getToday() + "，累计" + workMsgCountEntity.getTrade_sub().getTotal() + "，变更" + workMsgCountEntity.getTrade_sub().getWait());
            tvMsgContractShop.setText("今日新增" + workMsgCountEntity.getTrade_contact().getToday() + "，累计" + workMsgCountEntity.getTrade_contact().getTotal() + "，变更" + workMsgCountEntity.getTrade_contact().getWait());
        }
    }

    /**
     * These listeners are attached through MainWorkFragment_ViewBinding. A row hidden by
     * initAuthority cannot be tapped, so the permissions decide which of these screens can open.
     */
    @OnClick({R.id.rl_shop, R.id.rl_intent_shop, R.id.rl_sub_shop, R.id.rl_contract_shop})
    public void onViewClicked(View view) {
        // checkProjectId shows a toast and returns true when no project is chosen, and the click
        // is then dropped.
        if (checkProjectId()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_shop:
                startActivity(new Intent(getContext(), ShopActivity.class));
                break;
            case R.id.rl_intent_shop:
                startActivity(new Intent(getContext(), IntentShopActivity.class));
                break;
            case R.id.rl_sub_shop:
                startActivity(new Intent(getContext(), SubShopActivity.class));
                break;
            case R.id.rl_contract_shop:
                startActivity(new Intent(getContext(), ContractShopActivity.class));
                break;
        }
    }


    /** A tap on the row opens the screen, once a project is chosen. */
    private void openOnClick(int rowId, Intent intent) {
        // The project check runs at tap time, so a project chosen after initData is still
        // honoured.
        mParentView.findViewById(rowId).setOnClickListener(v -> {
            if (!checkProjectId()) {
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true, meaning the action is blocked, when Constants.projectId is null. Callers stop
     * on true.
     */
    private boolean checkProjectId() {
        if (Constants.projectId == null) {
            showMessage("请先选择项目");
            return true;
        }
        return false;
    }
}
