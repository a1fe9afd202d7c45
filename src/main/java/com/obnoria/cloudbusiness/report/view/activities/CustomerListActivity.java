/*
 * Shows one paginated customer list with three tabs, where the selected tab sets `type` (1 to 3)
 * and picks which of three report endpoints feeds the list. Tab changes, the search key and the
 * initial `autoRefresh` all go through the refresh listener, which resets paging and calls the
 * loader for the current `type`. Load-more calls the same loader without resetting, so `curPage`
 * carries the paging state between calls. All three loaders write into the same `recommendData`
 * list and adapter. `tabSeq` is captured per request so that a response from an earlier tab is
 * ignored.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.RecommendEntity;
import com.obnoria.cloudbusiness.report.view.adapter.RecommendAdapter;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerListActivity extends AppActivity implements XTabLayout.OnTabSelectedListener{


    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.cloud)
    ImageView cloud;

    @BindView(R.id.edt_search)
    EditText edt_search;

    private AnimationDrawable mRefreshDrawable;

    /**
     * Next page to request: set back to 1 on refresh and advanced only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    private int curPage = 1;

    /**
     * Backing list for every tab: each page-1 response clears it, so rows from another tab or
     * search never mix with the new results.
     */
    private List<RecommendEntity.Data> recommendData;

    /**
     * Active tab as 1, 2 or 3, which is the tab position plus one; it selects the loader in both
     * refresh and load-more.
     */
    private int type = 1;

    /**
     * Bumped on every tab change, so a response to a request made under an earlier tab is dropped.
     */
    private int tabSeq;

    private RecommendAdapter recommendAdapter;

    private View emptyView;

    @Override
    protected int initView() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The "type" extra must be 1, 2 or 3, because it is used below as the tab index `type -
        // 1`.
        type = getIntent().getIntExtra("type", 1);

        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);

        xtablayout.addTab(xtablayout.newTab().setText("报备客户"));
        xtablayout.addTab(xtablayout.newTab().setText("到访客户"));
        xtablayout.addTab(xtablayout.newTab().setText("成交客户"));
        // The tab is selected before the listener is attached, so this first selection does not
        // bump `tabSeq` or start a refresh; the `autoRefresh` call below does the first load.
        xtablayout.getTabAt(type - 1).select();
        xtablayout.addOnTabSelectedListener(this);


        // The `cloud` image must hold an AnimationDrawable, or this cast throws; it is started on
        // refresh and stopped when a response or error arrives.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();

        rv_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        rv_list.setLayoutManager(new LinearLayoutManager(this));

        recommendData = new ArrayList<>();

        recommendAdapter = new RecommendAdapter(R.layout.item_recommend, recommendData);

        rv_list.setAdapter(recommendAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the next successful response clear the list, and
                // re-enabling load-more undoes an earlier "no more data" state.
                curPage = 1;
                refreshLayout.setNoMoreData(false);
                mRefreshDrawable.start();

                switch (type){
                    case 1:
                        loadRecommendData();
                        break;
                    case 2:
                        loadVisitData();
                        break;
                    case 3:
                        loadDealData();
                        break;
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // `curPage` is not reset here, so the loader fetches the page after the last one
                // loaded.
                switch (type){
                    case 1:
                        loadRecommendData();
                        break;
                    case 2:
                        loadVisitData();
                        break;
                    case 3:
                        loadDealData();
                        break;
                }
            }
        });

        // This triggers `onRefresh`, which loads page 1 of the current tab.
        refreshLayout.autoRefresh();

        edt_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The search key fires on any action, but Enter only on ACTION_DOWN, so one Enter
                // press does not refresh twice when the key goes up; returning true consumes the
                // key.
                if ((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() ==  KeyEvent.ACTION_DOWN)){
                    refreshLayout.autoRefresh();
                    hideKeyboard(edt_search);
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }



    /**
     * Loads one page of the first tab's list, using the search box text and a date filter built
     * from the "date" extra, which the caller must supply.
     */
    private void loadRecommendData() {
        String day = getIntent().getStringExtra("date");
        String date = "";
        /**
         * 0：总
         * 1：天
         * 2：月
         */
        if (day.equals("0")){

        }else if (day.equals("1")){
            // Day mode sends today's date as "yyyy-MM-dd"; the else branch sends the first day of
            // the current month, as "yyyy-MM" plus "-01".
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }else {
            date = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
            date += "-01";
        }
        // The tab generation at send time; `onNext` compares it with the current `tabSeq` to drop
        // the reply if the user switched tabs meanwhile.
        final int seq = tabSeq;
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getRecommendList(Constants.projectId, edt_search.getText().toString().trim(), curPage, date)
                .compose(RxSchedulers.<BaseResponse<RecommendEntity>>io_main())
                .as(AutoDispose.<BaseResponse<RecommendEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<RecommendEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RecommendEntity> listBaseResponse) {
                        if (seq != tabSeq) return;
                        // Both indicators are finished, because the same loader serves refresh and
                        // load-more and this code cannot tell which one started it.
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                        refreshLayout.finishLoadMore();

                        if (listBaseResponse.getCode() == 200) {
                            // For a page-1 reply, the empty view is set when it has no rows, and
                            // the list is cleared so that the new results replace the old ones.
                            if (curPage == 1) {
                                if (listBaseResponse.getData().getData().size() == 0)
                                    recommendAdapter.setEmptyView(emptyView);
                                recommendData.clear();
                            }
                            curPage++;
                            recommendData.addAll(listBaseResponse.getData().getData());
                            recommendAdapter.notifyDataSetChanged();

                            // The server pages by 15: a reply of 15 rows keeps load-more enabled,
                            // while a reply of 9 rows marks the end so the footer stops asking.
                            if (listBaseResponse.getData().getData().size() < 15) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            ToastUtil.getInstance().showShortToast(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the indicators stop, so the list and `curPage` stay as
                        // they were.
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Works like `loadRecommendData` but calls `getVisitList`, filling the same list and adapter
     * for the second tab.
     */
    private void loadVisitData() {
        String day = getIntent().getStringExtra("date");
        String date = "";
        /**
         * 0：总
         * 1：天
         * 2：月
         */
        if (day.equals("0")){

        }else if (day.equals("1")){
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }else {
            date = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
            date += "-01";
        }
        final int seq = tabSeq;
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getVisitList(Constants.projectId, edt_search.getText().toString().trim(), curPage, date)
                .compose(RxSchedulers.<BaseResponse<RecommendEntity>>io_main())
                .as(AutoDispose.<BaseResponse<RecommendEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<RecommendEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RecommendEntity> listBaseResponse) {
                        // The reply is dropped when the tab has changed since this request was
                        // sent.
                        if (seq != tabSeq) return;
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                        refreshLayout.finishLoadMore();

                        if (listBaseResponse.getCode() == 200) {
                            if (curPage == 1) {
                                if (listBaseResponse.getData().getData().size() == 0)
                                    recommendAdapter.setEmptyView(emptyView);
                                recommendData.clear();
                            }
                            // The page counter is shared by all tabs; switching tabs resets it
                            // through `onRefresh`.
                            curPage++;
                            recommendData.addAll(listBaseResponse.getData().getData());
                            recommendAdapter.notifyDataSetChanged();

                            if (listBaseResponse.getData().getData().size() < 15) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            ToastUtil.getInstance().showShortToast(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Works like `loadRecommendData` but calls `getDealList`, filling the same list and adapter
     * for the third tab.
     */
    private void loadDealData() {
        String day = getIntent().getStringExtra("date");
        String date = "";
        /**
         * 0：总
         * 1：天
         * 2：月
         */
        if (day.equals("0")){

        }else if (day.equals("1")){
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }else {
            date = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
            date += "-01";
        }
        final int seq = tabSeq;
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getDealList(Constants.projectId, edt_search.getText().toString().trim(), curPage, date)
                .compose(RxSchedulers.<BaseResponse<RecommendEntity>>io_main())
                .as(AutoDispose.<BaseResponse<RecommendEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<RecommendEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RecommendEntity> listBaseResponse) {
                        // The reply is dropped when the tab has changed since this request was
                        // sent.
                        if (seq != tabSeq) return;
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                        refreshLayout.finishLoadMore();

                        if (listBaseResponse.getCode() == 200) {
                            if (curPage == 1) {
                                if (listBaseResponse.getData().getData().size() == 0)
                                    recommendAdapter.setEmptyView(emptyView);
                                recommendData.clear();
                            }
                            curPage++;
                            recommendData.addAll(listBaseResponse.getData().getData());
                            recommendAdapter.notifyDataSetChanged();

                            if (listBaseResponse.getData().getData().size() < 15) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            ToastUtil.getInstance().showShortToast(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other loaders, a failure leaves the current rows shown and the
                        // page number unchanged.
                        refreshLayout.finishRefresh();
                        mRefreshDrawable.stop();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The only bound click target is the back button, which closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Bumped before the refresh starts, so that any reply still in flight for the old tab
        // fails its `seq` check.
        tabSeq++;
        // Maps tab position 0, 1 or 2 to `type` 1, 2 or 3, then refreshes, which resets to page 1
        // and clears the shared list when the reply arrives.
        switch (tab.getPosition()){
            case 0:
                type = 1;
                refreshLayout.autoRefresh();
                break;
            case 1:
                type = 2;
                refreshLayout.autoRefresh();
                break;
            case 2:
                type = 3;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }



    /**
     * This screen calls ReportService directly, so the presenter and model hooks do nothing.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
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
