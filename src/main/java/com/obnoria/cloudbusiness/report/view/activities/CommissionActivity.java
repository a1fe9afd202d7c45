/*
 * Shows one tab per rule returned by getCommission. For the selected tab, it shows that rule's
 * header counts and a paged RecyclerView of its deals from getCommissionDetail. initData wires up
 * the list, pull-to-refresh and load-more, then calls loadRules. loadRules builds the tabs and
 * shows rule 0. A later tab selection calls showRule, which resets the header and list and loads
 * page 1. mRules, mDataList and pageIndex are shared by these calls, and loadDetail finds its rule
 * from the selected tab position, so no detail request is sent until tabs exist.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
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
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.CommissionEntity;
import com.obnoria.cloudbusiness.report.entity.CommisssionDetailEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司分销佣金: one tab per distribution company's commission rule, with the company's contact and
 * counts, and the paged list of its commissioned deals.
 */
public class CommissionActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {

    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.tv_docker)
    TextView tv_docker;
    @BindView(R.id.tv_broker_num)
    TextView tv_broker_num;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_commission_total)
    TextView tv_commission_total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Index i matches tab i. loadRules rebuilds both together, and showRule and loadDetail look
     * rules up by tab position.
     */
    private final List<CommissionEntity> mRules = new ArrayList<>();
    /**
     * The backing list of mAdapter. It is changed in place and followed by notifyDataSetChanged,
     * never replaced, so the adapter keeps seeing the same object.
     */
    private final List<CommisssionDetailEntity.ListBean> mDataList = new ArrayList<>();
    private CommissionDetailAdapter mAdapter;
    /**
     * The last page that was accepted. Load-more asks for pageIndex + 1, and the value moves only
     * when a response is accepted, so a failed page is asked for again with the same number.
     */
    private int pageIndex = 1;

    @Override
    protected int initView() {
        return R.layout.activity_commission;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommissionDetailAdapter(mDataList);
        // The empty view shows whenever mDataList is empty, which includes the gap between a tab
        // switch and the arrival of its first page.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, rv_list, false));
        rv_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // Clears a no-more-data state left by an earlier load, so load-more works again once
            // this refresh returns.
            refreshLayout.setNoMoreData(false);
            loadDetail(1);
        });
        // The next page number is worked out when the user pulls up, from pageIndex as it stands
        // then. Example: with pages 1 and 2 accepted, this asks for page 3.
        refreshLayout.setOnLoadMoreListener(layout -> loadDetail(pageIndex + 1));
        // Runs last because its onNext calls showRule, which uses mAdapter and refreshLayout;
        // those must already exist.
        loadRules();
    }

    private void loadRules() {
        // The loading indicator shows from onSubscribe, and doFinally hides it whether the call
        // succeeds, fails or is disposed with the screen.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getCommission(Constants.projectId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<CommissionEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<CommissionEntity>> response) {
                        // On a non-200 code the old rules and tabs are kept and only the message
                        // is shown.
                        if (response.getCode() != 200) {
                            showMessage(response.getMsg());
                            return;
                        }
                        // Cleared before the tabs are rebuilt so that rule indexes and tab indexes
                        // stay aligned. Null data gives zero rules.
                        mRules.clear();
                        if (response.getData() != null) {
                            mRules.addAll(response.getData());
                        }
                        xtablayout.removeAllTabs();
                        for (CommissionEntity rule : mRules) {
                            xtablayout.addTab(xtablayout.newTab().setText(rule.getSell_company_name()));
                        }
                        // Added after the tabs, so the first rule is loaded once, below.
                        xtablayout.addOnTabSelectedListener(CommissionActivity.this);
                        // With no rules there is no rule for a refresh to load, so refresh and
                        // load-more are switched off and the list stays on its empty view.
                        if (mRules.isEmpty()) {
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            // loadDetail then finds the rule through getSelectedTabPosition, not
                            // through this index.
                            showRule(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors only show the message; the tabs and the refresh state
                        // are left as they were.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the header and the list before fetching, so deals from the previous rule are not
     * shown while page 1 of this one loads.
     */
    private void showRule(int position) {
        CommissionEntity rule = mRules.get(position);
        // nonNull matters here because Java string concatenation would otherwise print a missing
        // field as the text "null".
        tv_docker.setText("对接人：" + nonNull(rule.getSell_docker()) + "  " + nonNull(rule.getSell_docker_tel()));
        tv_broker_num.setText("经纪人：" + nonNull(rule.getBroker_num()));
        tv_count.setText("成交：" + nonNull(rule.getCount()));
        // The total is reset to its bare label and is filled in once an accepted page arrives.
        tv_commission_total.setText("佣金合计：");
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        // A new rule starts with load-more enabled again, even if the previous rule had reached
        // its end.
        refreshLayout.setNoMoreData(false);
        loadDetail(1);
    }

    /**
     * Loads one page of the selected rule's deals; page 1 replaces the list, later pages extend
     * it. A response for a rule no longer selected is dropped.
     */
    private void loadDetail(int page) {
        // The rule is read from the selected tab when the call runs, so refresh and load-more
        // always follow the current tab.
        int position = xtablayout.getSelectedTabPosition();
        // With no valid selection, for example -1 when there are no tabs, this ends any running
        // refresh or load-more animation and sends no request.
        if (position < 0 || position >= mRules.size()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // Kept for onNext, which compares it by value with the rule of the tab that is selected
        // when the response arrives.
        String ruleId = mRules.get(position).getRule_id();
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getCommissionDetail(Constants.projectId, ruleId, page)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<CommisssionDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CommisssionDetailEntity> response) {
                        // The refresh animation is ended first, on every path through onNext.
                        refreshLayout.finishRefresh();
                        int selected = xtablayout.getSelectedTabPosition();
                        // Example: page 2 of rule A is requested, then tab B is chosen. When A's
                        // page arrives the ids differ, so mDataList, which now holds B's rows, and
                        // pageIndex are left alone.
                        if (selected < 0 || selected >= mRules.size() || !ruleId.equals(mRules.get(selected).getRule_id())) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // A bad code or null data ends load-more as failed and leaves the list and
                        // pageIndex unchanged.
                        if (response.getCode() != 200 || response.getData() == null) {
                            refreshLayout.finishLoadMore(false);
                            showMessage(response.getMsg());
                            return;
                        }
                        CommisssionDetailEntity data = response.getData();
                        // pageIndex moves only here, after a page is accepted. A refresh sets it
                        // back to 1.
                        pageIndex = page;
                        // The list is cleared only on arrival, not when a refresh starts, so the
                        // old rows stay visible until new data replaces them.
                        if (page == 1) {
                            mDataList.clear();
                        }
                        List<CommisssionDetailEntity.ListBean> list = data.getList();
                        if (list != null) {
                            mDataList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Every accepted page rewrites the total, so the value shown is the one
                        // carried by the most recent page.
                        tv_commission_total.setText("佣金合计：" + nonNull(data.getCommission_total()));
                        // Paging stops when a page is null or empty, or when the loaded rows reach
                        // data.getTotal(). Example: total 25 with pages of 10 gives 10, 20 and
                        // then 25 rows, and at 25 no more data is set.
                        if (list == null || list.isEmpty() || mDataList.size() >= data.getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both animations are ended as failed, since either refresh or load-more
                        // may have made the call. pageIndex and the list are kept.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static so that the static nested adapter can call it as well.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Selecting a tab resets the screen and reloads it through showRule. Reselecting the
        // current tab does nothing, because onTabReselected is empty.
        showRule(tab.getPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @OnClick(R.id.iv_back)
    public void OnViewClick(View v) {
        finish();
    }

    @Override
    protected BaseModel createModel() {
        // No model or presenter is used; this screen calls ReportService directly.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * A static nested class, so it holds no reference to the activity. It reads its rows only from
     * the list it is given, which is mDataList.
     */
    static class CommissionDetailAdapter extends BaseQuickAdapter<CommisssionDetailEntity.ListBean, BaseViewHolder> {

        CommissionDetailAdapter(@Nullable List<CommisssionDetailEntity.ListBean> data) {
            super(R.layout.item_commission_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommisssionDetailEntity.ListBean item) {
            // Every field goes through nonNull, so a missing value leaves its label with an empty
            // tail instead of "null".
            helper.setText(R.id.tv_name, nonNull(item.getClient_name()) + "  " + nonNull(item.getClient_tel()));
            helper.setText(R.id.tv_time, nonNull(item.getCreate_time()));
            helper.setText(R.id.tv_house, "房号：" + nonNull(item.getHouse_name()));
            helper.setText(R.id.tv_broker, "经纪人：" + nonNull(item.getBroker_name()));
            helper.setText(R.id.tv_money, "合同金额：" + nonNull(item.getContract_money()));
            helper.setText(R.id.tv_commission, "佣金：" + nonNull(item.getCommission()));
        }
    }
}
