/*
 * Shows a paged, searchable and filterable list of purchase orders fetched from
 * WorkService.getBuyList, and opens BuyDetailActivity for a tapped row. initData builds the filter
 * dialog, the adapter and the refresh listeners, then triggers an auto refresh. The refresh
 * listener resets pageIndex to 1 and the load-more listener reuses it. getBuyList's observer then
 * decides from pageIndex whether it is handling a first page or an appended page. The search text,
 * the filter fields stime, etime and receive_state, pageIndex and mDatas are shared state read on
 * every request or response. Confirming or clearing the dialog and the keyboard search action all
 * reload from page one through autoRefresh.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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
import com.obnoria.cloudbusiness.work.entity.BuySubList;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BuyActivity extends AppActivity {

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
    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Number of the next page to request. It starts at 1, is reset to 1 on refresh, and advances
     * only after a full page of 15 arrives, so a short page leaves it on the page just loaded.
     */
    private int pageIndex = 1;

    /**
     * Same list instance handed to the adapter, so clearing or appending it and then calling
     * notifyDataSetChanged updates the rows; item clicks also index into it by position.
     */
    ArrayList<BuySubList.DataBean> mDatas = new ArrayList<>();

    private View emptyView;
    /**
     * Loading animation taken from the cloud image; it is started when a refresh begins and
     * stopped on a first-page success or any error.
     */
    private AnimationDrawable cloudDrawable;
    BaseQuickAdapter<BuySubList.DataBean, BaseViewHolder> mAdapter;

    private String search;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("定单");
        setToobarHasBack(true);

        // Built once in initData and reused for every tap on tvMore.
        exDialog =new SaleSelectDialog(this);
        exDialog.onCreateView();
        exDialog.setUiBeforShow();
        exDialog.setOnClickListener(new SaleSelectDialog.OnBtnClick(){

            @Override
            public void onEnterClickListener(String stime,String etime,String receive_state) {
                BuyActivity.this.stime = stime;
                BuyActivity.this.etime = etime;
                BuyActivity.this.receive_state = receive_state;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onCancelClearListener() {
                BuyActivity.this.stime = null;
                BuyActivity.this.etime = null;
                BuyActivity.this.receive_state =null;
                refreshLayout.autoRefresh();
            }
        });
        exDialog.setCanceledOnTouchOutside(true);
        exDialog.setCancelable(true);
        // Inflated against the list's parent only to get layout params, without attaching it; it
        // becomes the adapter's empty view after the first page response.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);

        // The cast requires the cloud image's drawable to be an AnimationDrawable, otherwise a
        // ClassCastException is thrown here.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<BuySubList.DataBean, BaseViewHolder>(R.layout.listitem_buy, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BuySubList.DataBean item) {

                helper.setText(R.id.tv_room, item.getBatch_name() + "/" + item.getHouse_name());
                helper.setText(R.id.tv_date, item.getCreate_time());
                helper.setText(R.id.tv_att_name,"归属人：" +item.getAdvicer());
                helper.setText(R.id.tv_client_name,item.getName());
                helper.setText(R.id.tv_group,"组别人数："+item.getClient_num());


                // Rows are recycled, so each status label is made visible again before its switch,
                // and a code outside the listed cases hides it. For example, disabled_state 6
                // leaves tv_state1 gone; the next item bound to that holder with state 0 shows it
                // again.
                helper.setGone(R.id.tv_state1, true);
                switch (item.getDisabled_state()){
                    case 0:
                        helper.setText(R.id.tv_state1,"有效");
                        break;
                    case 1:
                        helper.setText(R.id.tv_state1,"变更");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state1,"作废");
                        break;
                    case 3:
                        helper.setText(R.id.tv_state1,"定单");
                        break;
                    case 4:
                        helper.setText(R.id.tv_state1,"签约");
                        break;
                    case 5:
                        helper.setText(R.id.tv_state1,"退定");
                        break;
                    default:
                        helper.setGone(R.id.tv_state1,false);
                }
                helper.setGone(R.id.tv_state2, true);
                switch (item.getCheck_state()){
                    case 0:
                        helper.setText(R.id.tv_state2,"不通过");
                        break;
                    case 1:
                        helper.setText(R.id.tv_state2,"审核通过");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state2,"未审核");
                        break;
                    case 3:
                        helper.setText(R.id.tv_state2,"审核中");
                        break;
                    default:
                        helper.setGone(R.id.tv_state2,false);
                }

                helper.setGone(R.id.tv_state3, true);
                // Only receive states 1 and 2 have labels; 0 or any other value hides tv_state3.
                switch (item.getReceive_state()){
                    case 1:
                        helper.setText(R.id.tv_state3,"已收款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state3,"待收款");
                        break;
                    default:
                        helper.setGone(R.id.tv_state3,false);
                }
            }
        });
        // A refresh restarts at page 1 and reads the search text as it is at that moment.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getBuyList(etSearch.getText().toString(), "" + pageIndex);
        });
        // Load-more requests pageIndex as already advanced by the previous full page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getBuyList(etSearch.getText().toString(), "" + pageIndex);
        });
        // The detail screen receives sub_id as a string extra.
        mAdapter.setOnItemClickListener((adapter, itemView, position) ->
                startActivity(new Intent(mContext, BuyDetailActivity.class)
                        .putExtra("sub_id", "" + mDatas.get(position).getSub_id()))
        );
        // Initial load, placed after the refresh listener is set so that the listener handles it.
        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Acts on the search action whether or not a key event comes with it. Other actions
            // return false and get default handling.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
                hideKeyboard(etSearch);
                return true;
            }
            return false;
        });

    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    SaleSelectDialog exDialog;

    /**
     * room_name carries the search text and page carries the page number as a string. The filters
     * come from fields rather than parameters, so they must be set before the call.
     */
    private void getBuyList(String room_name, String page) {
        // Runs the request on the io scheduler and delivers results on the main thread.
        // AutoDispose ties the subscription to this activity's lifecycle, so it is disposed at the
        // matching end event.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getBuyList(Constants.projectId, room_name, page,receive_state,stime,etime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                //发生错误进行重试
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<BuySubList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BuySubList> task) {
                        // Only code 200 counts as success. Any other code finishes both refresh
                        // and load-more as failed and leaves the list and pageIndex unchanged.
                        if (task.getCode() == 200) {
                            // Shows the server total, so a total of 37 renders as 认购(37),
                            // replacing the title set in initData.
                            toolbarTitle.setText("认购(" + task.getData().getTotal() + ")");
                            // pageIndex 1 means this response answers a refresh, so the old rows
                            // are dropped before the new ones are appended.
                            if (pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                cloudDrawable.stop();
                                refreshLayout.finishRefresh();
                                // Fewer than 15 rows counts as the last page. With 15 rows,
                                // pageIndex goes from 1 to 2 and load-more asks for page 2. With 9
                                // rows, no-more-data is flagged and pageIndex stays 1.
                                if (task.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }

                            } else {
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                // Same 15-row rule for appended pages: a short page ends loading
                                // with no more data.
                                if (task.getData().getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                                } else {
                                    pageIndex++;
                                }
                            }
                            // Rows are appended in both branches; after a refresh the list was
                            // cleared first.
                            mDatas.addAll(task.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(task.getMsg());
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reaching here stop the animation and end whichever of refresh or
                        // load-more is running as failed.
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


    private String stime=null,etime=null,receive_state=null;

    /**
     * Opens the filter dialog; its callbacks then reload the list.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
       exDialog.show();
    }

    @Override
    protected int initView() {
        return R.layout.activity_buy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }
}
