/*
 * Shows a paged, searchable list of numbered entries ("排号") from WorkService, which can be
 * filtered by date range and receive state through SaleSelectDialog. initData wires the dialog,
 * the list adapter, the pull-to-refresh and load-more listeners and the search box, then starts a
 * refresh. Every load goes through getOrderList, which reads the shared filter fields and
 * pageIndex; its response either replaces the rows (page 1) or appends them. A String event "888"
 * from EventBus also reloads page 1. Tapping a row opens OrderDetailActivity with that row's id
 * and client name.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.dialog.SaleSelectDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.OrderList;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排号列表
 */
public class OrderActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built on mDatas itself, so clearing or appending to mDatas and then calling
     * notifyDataSetChanged is how the list updates.
     */
    BaseQuickAdapter<OrderList.DataBean, BaseViewHolder> mAdapter;
    ArrayList<OrderList.DataBean> mDatas = new ArrayList<>();
    private AnimationDrawable cloudDrawable;
    private View emptyView;
    /**
     * Next page to request. It is reset to 1 on refresh and advances only after a full page of 15
     * rows, so load-more asks for the page after the last full one.
     */
    private int pageIndex = 1;
    private String search;
    SaleSelectDialog exDialog;


    /**
     * Filters chosen in the dialog, sent with every request; null means no filter for that field.
     */
    String stime = null;
    String etime = null;
    String receive_state = null;


    @Override
    protected void onDestroy() {
        // Matches the register call in initData, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("排号");
        setToobarHasBack(true);

        // The dialog is built and prepared once here and only shown later from the tv_more click.
        exDialog = new SaleSelectDialog(this);
        exDialog.onCreateView();
        exDialog.setUiBeforShow();
        exDialog.setOnClickListener(new SaleSelectDialog.OnBtnClick() {
            @Override
            public void onEnterClickListener(String stime, String etime, String receive_state) {
                // The filters are stored before autoRefresh, because the refresh listener reloads
                // page 1 and getOrderList reads these fields.
                OrderActivity.this.stime = stime;
                OrderActivity.this.etime = etime;
                OrderActivity.this.receive_state = receive_state;

                refreshLayout.autoRefresh();
            }

            @Override
            public void onCancelClearListener() {

                // Clearing sets all three filters back to null, so the reload is unfiltered.
                OrderActivity.this.stime = null;
                OrderActivity.this.etime = null;
                OrderActivity.this.receive_state = null;

                refreshLayout.autoRefresh();
            }
        });
        exDialog.setCanceledOnTouchOutside(true);
        exDialog.setCancelable(true);

        EventBus.getDefault().register(this);
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // only after a first page arrives.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);
        // The cast requires the cloud image's drawable to be an AnimationDrawable; it runs from
        // refresh start until a response or error stops it.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<OrderList.DataBean, BaseViewHolder>(R.layout.listitem_order, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, OrderList.DataBean dataBean) {
                // For example, batch "A" and row "12" show as "A/12".
                holder.setText(R.id.tv_room, dataBean.getBatch_name() + "/" + dataBean.getRow_name());
                holder.setText(R.id.tv_date, dataBean.getCreate_time());
                holder.setText(R.id.tv_name, dataBean.getName());
                holder.setText(R.id.tv_group, "组别人数：" + dataBean.getClient_num());
                // Each state label is set again on every bind because holders are reused; a code
                // outside the listed cases takes the default branch, which calls setGone with
                // false.
                holder.setGone(R.id.tv_state1,true);
                // Codes 4 and 5 also hide toolbarRight, a screen-level view rather than part of
                // the row, as soon as any such row is bound.
                switch (dataBean.getDisabled_state()){
                    case 0:
                        holder.setText(R.id.tv_state1,"有效");
                        break;
                    case 1:
                        holder.setText(R.id.tv_state1,"变更");
                        break;
                    case 2:
                        holder.setText(R.id.tv_state1,"作废");
                        break;
                    case 3:
                        holder.setText(R.id.tv_state1,"定单");
                        break;
                    case 4:
                        holder.setText(R.id.tv_state1,"签约");
                        toolbarRight.setVisibility(View.GONE);
                        break;
                    case 5:
                        holder.setText(R.id.tv_state1,"退号");
                        toolbarRight.setVisibility(View.GONE);
                        break;
                    default:
                        holder.setGone(R.id.tv_state1,false);
                        break;
                }
                holder.setGone(R.id.tv_state2,true);
                // Review state: 0, 1, 2 and 3 each get their own label in tv_state2.
                switch (dataBean.getCheck_state()){
                    case 0:
                        holder.setText(R.id.tv_state2,"不通过");
                        break;
                    case 1:
                        holder.setText(R.id.tv_state2,"审核通过");
                        break;
                    case 2:
                        holder.setText(R.id.tv_state2,"未审核");
                        break;
                    case 3:
                        holder.setText(R.id.tv_state2,"审核中");
                        break;
                    default:
                        holder.setGone(R.id.tv_state2,false);
                        break;
                }
                holder.setGone(R.id.tv_state3,true);
                // Only 1 and 2 have labels; any other receive code takes the default branch.
                switch (dataBean.getReceive_state()){
                    case 1:
                        holder.setText(R.id.tv_state3,"已收款");
                        break;
                    case 2:
                        holder.setText(R.id.tv_state3,"待收款");
                        break;
                    default:
                        holder.setGone(R.id.tv_state3,false);
                        break;
                }
            }
        });
        // Refresh starts the animation and resets to page 1; the keyword is the search box text at
        // that moment, so an empty box sends an empty keyword.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getOrderList(etSearch.getText().toString(), "" + pageIndex);
        });
        // Load-more reuses pageIndex, which the previous full-page response already advanced.
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                getOrderList(etSearch.getText().toString(), "" + pageIndex));

        // position indexes mDatas directly; row_id is sent as a string built by concatenation.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            startActivity(new Intent(mContext, OrderDetailActivity.class)
                    .putExtra("row_id", "" + mDatas.get(position).getRow_id())
                    .putExtra("client_name", mDatas.get(position).getName()));
        });

        // Triggers the refresh listener above for the first load.
        refreshLayout.autoRefresh();

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                // The search runs for a null event or a key-down; the matching key-up is consumed
                // so one press runs the search once.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    refreshLayout.autoRefresh();
                    hideKeyboard(etSearch);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Hides the soft keyboard for the window that v belongs to.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Runs on the main thread for every String posted on the default bus; only "888" acts,
     * reloading page 1 without the refresh indicator or animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String tag) {
        if (!TextUtils.isEmpty(tag) && tag.equals("888")) {
            pageIndex = 1;
            getOrderList(etSearch.getText().toString(), "" + pageIndex);
        }
    }


    /**
     * Requests one page with the project id, keyword, page and the three filter fields, retrying
     * through RetryWithDelay(3, 2) before onError is reached. AutoDispose ties the subscription to
     * this activity's lifecycle, so callbacks stop once the scope ends.
     */
    private void getOrderList(String keyword, String page) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getOrderList(Constants.projectId, keyword, page,receive_state,stime,etime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<OrderList>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderList> response) {
                        if (response.getCode() == 200) {
                            // The title shows the server's total, e.g. a total of 42 gives
                            // "排号(42)".
                            toolbarTitle.setText("排号(" + response.getData().getTotal() + ")");

                            // Page 1 replaces the list: with 15 rows pageIndex becomes 2 and
                            // load-more stays enabled; with 7 rows pageIndex stays 1 and no more
                            // data is marked.
                            if (pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                cloudDrawable.stop();
                                refreshLayout.finishRefresh();
                                if(response.getData().getData().size() < 15){
                                    refreshLayout.setNoMoreData(true);
                                }else{
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }
                            } else {
                                // A later page ends the load-more state; a page shorter than 15
                                // rows ends paging, a full one advances pageIndex.
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                if(response.getData().getData().size() < 15){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    pageIndex++;
                                }
                            }

                            // Appending after both branches means page 1 fills the cleared list
                            // and later pages extend it.
                            mDatas.addAll(response.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code leaves mDatas and pageIndex unchanged and ends both
                            // indicators as failed.
                            showMessage(response.getMsg());

                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached once retries are exhausted; the animation is stopped and both
                        // indicators end as failed, so either gesture can be tried again.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                        cloudDrawable.stop();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Every message, server or exception, is shown as a long toast.
        ToastUtil.getInstance().showLongToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the tv_more click handler from the inflated layout; the
        // list and refresh code only works on bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected int initView() {
        return R.layout.activity_order;
    }


    /**
     * tv_more opens the filter dialog prepared in initData.
     */
    @OnClick({R.id.tv_more})
    public void onViewClicked() {
        exDialog.show();
    }
}
