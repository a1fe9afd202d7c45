/*
 * Shows a paged, searchable list of contract records fetched through WorkService, with
 * pull-to-refresh and load-more driving every fetch. initData builds the row adapter, wires the
 * refresh, load-more, row-click and search listeners, then triggers the first refresh. Each
 * refresh resets pageIndex to 1, and getContractList requests that page using the search box text
 * and the filter fields stime, etime and receive_state. The response handler clears the rows only
 * for page 1, appends each page, and advances pageIndex when a page holds at least 15 rows. The
 * filter dialog opened from tv_more rewrites the filter fields and refreshes, and tapping a row
 * opens ContractDetailActivity with that row's contract id.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obnoria.cloudbusiness.utils.widget.dialog.SaleSelectDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ContractList;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ContractActivity extends AppActivity {
    @BindView(R.id.cloud)
    ImageView cloud;
    /**
     * Animation of the cloud image; it is started on each pull-to-refresh and stopped in the
     * success branch of the response handler.
     */
    private AnimationDrawable cloudDrawable;
    /**
     * Inflated once in initData; it is handed to the adapter only when a page-1 response succeeds,
     * so the empty placeholder appears after a load, not before.
     */
    private View emptyView;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    BaseQuickAdapter<ContractList.DataBean, BaseViewHolder> mAdapter;
    /**
     * Rows shown by the adapter; the response handler clears and appends to this list, and the
     * row-click listener indexes it by adapter position.
     */
    ArrayList<ContractList.DataBean> mDatas = new ArrayList<>();
    /**
     * The three filter values are sent with every request; they stay null until the filter dialog
     * confirms values and go back to null when the dialog's clear action fires.
     */
    String stime = null;
    String etime = null;
    String receive_state = null;
    /**
     * Next page to request, 1-based; reset to 1 on refresh and incremented only after a response
     * with at least 15 rows, so a short page leaves it unchanged.
     */
    private int pageIndex = 1;
    private String search;


    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("签约");
        setToobarHasBack(true);
        // Inflated with the list's parent for layout params but not attached (false), so the
        // adapter can attach it later as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(ContractActivity.this));
        rvList.addItemDecoration(new DividerItemDecoration(ContractActivity.this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<ContractList.DataBean, BaseViewHolder>(R.layout.listitem_contract, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, ContractList.DataBean item) {
                // Joins batch and house names with a slash; for example, batch "A" and house "101"
                // give "A/101".
                holder.setText(R.id.tv_room, item.getBatch_name() + "/" + item.getHouse_name());
                holder.setText(R.id.tv_date, item.getCreate_time());
                holder.setText(R.id.tv_client_name, item.getName());
                holder.setText(R.id.tv_group, "组别人数：" + item.getClient_num());
                // Each status label is first passed setGone(..., true), and only the default
                // branch passes false; resetting before every switch keeps a reused row from
                // carrying over the previous item's state.
                holder.setGone(R.id.tv_state1, true);
                switch (item.getDisabled_state()) {
                    case 0:
                        holder.setText(R.id.tv_state1, "有效");
                        break;
                    case 1:
                        holder.setText(R.id.tv_state1, "变更");
                        break;
                    case 2:
                        holder.setText(R.id.tv_state1, "作废");
                        break;
                    case 3:
                        holder.setText(R.id.tv_state1, "定单");
                        break;
                    case 4:
                        holder.setText(R.id.tv_state1, "签约");
                        break;
                    case 5:
                        holder.setText(R.id.tv_state1, "退约");
                        break;
                    default:
                        holder.setGone(R.id.tv_state1, false);
                        break;
                }
                holder.setGone(R.id.tv_state2, true);
                switch (item.getCheck_state()) {
                    case 0:
                        holder.setText(R.id.tv_state2, "不通过");
                        break;
                    case 1:
                        holder.setText(R.id.tv_state2, "审核通过");
                        break;
                    case 2:
                        holder.setText(R.id.tv_state2, "未审核");
                        break;
                    case 3:
                        holder.setText(R.id.tv_state2, "审核中");
                        break;
                    default:
                        holder.setGone(R.id.tv_state2, false);
                        break;
                }
                holder.setGone(R.id.tv_state3, true);
                // Only receive_state codes 1 and 2 have text; any other code, including 0, takes
                // the default branch.
                switch (item.getReceive_state()) {
                    case 1:
                        holder.setText(R.id.tv_state3, "已收款");
                        break;
                    case 2:
                        holder.setText(R.id.tv_state3, "待收款");
                        break;
                    default:
                        holder.setGone(R.id.tv_state3, false);

                        break;
                }
            }
        });

        // Resetting pageIndex to 1 makes the response handler treat the result as a refresh,
        // clearing the old rows before appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getContractList(etSearch.getText().toString(), pageIndex + "");
        });
        // Load-more reuses pageIndex, which the previous full page already advanced; after page 1
        // returned 15 rows, pageIndex is 2, so this requests page 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            getContractList(etSearch.getText().toString(), pageIndex + "");
        });
        // The position indexes mDatas directly, and the id is sent as a string extra named
        // "contract_id".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, ContractDetailActivity.class)
                    .putExtra("contract_id", mDatas.get(position).getContract_id() + ""));
        });
        // autoRefresh runs the refresh listener above, so the first load gets the same animation
        // and page reset as a manual pull.
        refreshLayout.autoRefresh();

        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Both the Enter key (unspecified action) and the search action start a new search.
            // The Enter key only does so when a KeyEvent comes with the action.
            if (((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) && event != null)
                    || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
                // The search goes through autoRefresh instead of calling getContractList, so the
                // page reset applies and the text is read from etSearch in the refresh listener.
                refreshLayout.autoRefresh();
                hideKeyboard(etSearch);
                return true;
            } else {
                return false;
            }
        });
    }
    /**
     * 隐藏软件盘
     *
     * @param v 输入框
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Fetches one page for the given search text and page string; the filters come from the fields
     * as they are at call time. retryWhen re-subscribes on errors per RetryWithDelay, and
     * AutoDispose ties the subscription to the activity lifecycle, so callbacks stop once that
     * scope ends.
     */
    private void getContractList(String search, String page) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getContractList(Constants.projectId, search, page, receive_state, stime, etime)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ContractList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ContractList> response) {
                        // Only code 200 counts as success; any other code shows the message and
                        // ends both refresh and load-more as failed.
                        if (response.getCode() == 200) {
                            // The toolbar title shows the total count reported by the server in
                            // parentheses, not the number of rows loaded so far.
                            toolbarTitle.setText("签约(" + response.getData().getTotal() + ")");
                            // A page-1 response clears the old rows. For example, 15 rows set
                            // noMoreData false and pageIndex 2, while 8 rows set noMoreData true
                            // and leave pageIndex at 1.
                            if (pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                cloudDrawable.stop();
                                refreshLayout.finishRefresh();
                                // 15 is taken as the page size: fewer rows mean the server has no
                                // further page.
                                if (response.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }
                            } else {
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                // A short load-more page closes paging with no more data; a full
                                // page advances pageIndex, so page 2 returning 15 rows sets it to
                                // 3.
                                if (response.getData().getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    pageIndex++;
                                }
                            }
                            // Appending happens after both branches, so refresh and load-more
                            // share it; on refresh the list was emptied just before.
                            mDatas.addAll(response.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(response.getMsg());
                            // Both finish calls run because this handler does not track whether a
                            // refresh or a load-more started the request.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                        // As in the non-200 branch, both refresh and load-more are ended as failed
                        // so the layout leaves its loading state.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Confirming the dialog stores the three filter values, and clearing resets them to null; both
     * then call autoRefresh, so the filtered list always restarts from page 1.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        SaleSelectDialog selectDialog;
        selectDialog = new SaleSelectDialog(this);
        selectDialog.onCreateView();
        selectDialog.setUiBeforShow();
        selectDialog.setOnClickListener(new SaleSelectDialog.OnBtnClick() {
            @Override
            public void onEnterClickListener(String stime, String etime, String receiveState) {
                ContractActivity.this.stime = stime;
                ContractActivity.this.etime = etime;
                ContractActivity.this.receive_state = receiveState;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onCancelClearListener() {
                // These assignments write the activity's fields, since this callback has no
                // parameters of the same names.
                stime = null;
                etime = null;
                receive_state = null;
                refreshLayout.autoRefresh();
            }
        });
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setCancelable(true);
        selectDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
