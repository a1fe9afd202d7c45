/*
 * Shows one of three paged lists of client records (orders, valid or invalid, chosen by the From
 * argument), each backed by its own list, adapter, row layout, endpoint and detail screen.
 * initData builds only the adapter for that list, hooks pull-to-refresh and load-more to the
 * matching fetch method, and starts a refresh. Each fetch calls WorkService through Retrofit and
 * Rx and then a success handler, which uses the shared page counter to decide whether to clear or
 * append and whether more pages exist. In the orders list the confirm button posts one of two
 * check calls, and a 200 reply reloads the list. A host can push a search term or a plain refresh
 * through setData.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.TelConfim;
import com.obnoria.cloudbusiness.work.entity.TelDisabled;
import com.obnoria.cloudbusiness.work.entity.TelValue;
import com.obnoria.cloudbusiness.work.view.activities.NhNumberDisableDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhNumberValueDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhNumberWaitActivity;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NhNumberConfirmAFragment extends BaseFragment {

    /**
     * Picks which list, endpoint, row layout and detail screen the fragment uses. It travels as a
     * serializable fragment argument.
     */
    public enum From {orders, valid, invalid}

    /**
     * These four views are filled in when onCreateView calls ButterKnife.bind, so they are null
     * before that call.
     */
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Next page number to request. A refresh resets it to 1, and it only advances when a full page
     * of 15 arrives, so load-more always asks for the page after the last full one.
     */
    private int page = 1;
    /**
     * Read from the arguments in onCreate. initData and both refresh listeners switch on it, so it
     * must be set before the view is built.
     */
    From from;
    /**
     * The three lists back the adapters. Success handlers clear them and add to these same list
     * objects, then notify the adapter, rather than assigning new lists.
     */
    List<TelConfim> orders = new ArrayList<>();
    private List<TelValue.DataBean> underways = new ArrayList<>();
    private List<TelDisabled.DataBean> disableds = new ArrayList<>();
    /**
     * Taken from the cloud image. It is started on each pull-to-refresh and stopped in doFinally
     * of every list request.
     */
    private AnimationDrawable cloudDrawable;
    private View emptyView;
    /**
     * Name filter sent with every list request. It is null until setData supplies one, and it is
     * kept for later refreshes and load-more calls.
     */
    private String search;

    /**
     * Stores from in the argument Bundle, where onCreate reads it back. A fragment created without
     * this factory has no arguments, and onCreate would then throw a NullPointerException.
     */
    public static NhNumberConfirmAFragment newInstance(From from) {
        NhNumberConfirmAFragment fragment = new NhNumberConfirmAFragment();
        Bundle args = new Bundle();
        args.putSerializable("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = (From) getArguments().getSerializable("from");
    }

    /**
     * Accepts two triggers. A Message whose what is 0x123 sets search from obj.toString() and
     * refreshes; for example, obj "abc" leads to a page "1" request filtered by "abc". Any object
     * whose toString() equals "0x123" refreshes and keeps the current search. Both paths use
     * refreshLayout, so the views must already be bound.
     */
    public void setData(@Nullable Object data) {
        if (data != null && data instanceof Message) {
            Message msg = (Message) data;
            if (msg.what == 0x123) {
                search = msg.obj.toString();
                refreshLayout.autoRefresh();
            }
        }
        if (data != null && data.toString().equals("0x123")) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * initData creates only the adapter that matches from, and the other two stay null. Each fetch
     * and success handler is reached only through the branch for its own list.
     */
    private BaseQuickAdapter<TelConfim, BaseViewHolder> orderAdapter;
    private BaseQuickAdapter<TelValue.DataBean, BaseViewHolder> underwayAdapter;
    private BaseQuickAdapter<TelDisabled.DataBean, BaseViewHolder> disabledAdapter;

    /**
     * Inflates without attaching to the container, which the fragment framework does itself.
     */
    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nh_number_confirm, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Inflated with rvList's parent for layout params but not attached. It is set on the
        // adapter only when the first page arrives, so no empty placeholder shows while that first
        // request is still running.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);

        // The cast requires the cloud image's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        switch (from) {
            case orders:
                orderAdapter = new BaseQuickAdapter<TelConfim, BaseViewHolder>(R.layout.listitem_confirm, orders) {
                    @Override
                    protected void convert(BaseViewHolder helper, TelConfim item) {
                        helper.setText(R.id.tv_name, item.getName())
                                .setText(R.id.tv_tel, "联系方式：" + item.getTel())
                                .setText(R.id.tv_dis_time, "失效时间：" + item.getTimsLimit())
                                .setText(R.id.tv_code, "报备编号：" + item.getClient_id())
                                .setText(R.id.tv_address, "项目地址：" + item.getAbsolute_address())
                                .setText(R.id.tv_project, "报备项目：" + item.getProject_name());
                        // When recommend_check is 0, the expiry line set just above is overwritten
                        // with fixed text.
                        if (item.getRecommend_check() == 0) {
                            helper.setText(R.id.tv_dis_time, "失效时间：已到访为准");
                        }

                        // Sex 1 or 2 shows the matching icon and 0 hides it. Any other value
                        // matches no case, so the icon keeps the state the recycled row view last
                        // had.
                        switch (item.getSex()) {
                            case 1:
                                helper.setImageResource(R.id.iv_sex, R.drawable.ic_man).setVisible(R.id.iv_sex, true);
                                break;
                            case 2:
                                helper.setImageResource(R.id.iv_sex, R.drawable.ic_woman).setVisible(R.id.iv_sex, true);
                                break;
                            case 0:
                                helper.setVisible(R.id.iv_sex, false);
                                break;
                        }
                        // Registering these ids sends taps on the confirm and copy buttons to the
                        // child listener instead of the row click listener.
                        helper.addOnClickListener(R.id.tv_confirm);
                        helper.addOnClickListener(R.id.tv_copy);
                    }
                };
                // The client id is turned into a string with + "" before it is passed as the
                // extra.
                orderAdapter.setOnItemClickListener((adapter, view, position) -> {
                    startActivity(new Intent(getActivity(), NhNumberWaitActivity.class).putExtra("client_id", orders.get(position).getClient_id() + ""));
                });
                orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.tv_confirm:
                            // Choosing button 0 calls telCheckValue and button 1 calls
                            // telCheckDisabled. Cancel or dismiss does nothing. The entry is read
                            // from orders again at the moment of choice, using the position
                            // captured at the click.
                            ActionSheet.createBuilder(getActivity(), getFragmentManager())
                                    .setCancelButtonTitle("取消")
                                    .setOtherButtonTitles("可带看", "不可带看")
                                    .setCancelableOnTouchOutside(true)
                                    .setListener(new ActionSheet.ActionSheetListener() {
                                        @Override
                                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                        }

                                        @Override
                                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                            if (index == 0) {
                                                telCheckValue(orders.get(position).getClient_id() + "");
                                            } else {
                                                telCheckDisabled(orders.get(position).getClient_id() + "");
                                            }
                                        }
                                    }).show();
                            break;
                        case R.id.tv_copy:
                            // Puts the row's phone number on the system clipboard as plain text
                            // with no label.
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null, orders.get(position).getTel());
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            showMessage("电话号码已经复制到粘贴板");
                            break;
                    }
                });
                rvList.setAdapter(orderAdapter);
                break;
            case valid:
                // Valid rows hide the address, confirm, phone and reason views, and no child
                // clicks are registered, so only a row tap does anything: it opens the value
                // detail screen.
                underwayAdapter = new BaseQuickAdapter<TelValue.DataBean, BaseViewHolder>(R.layout.listitem_number_confirm, underways) {
                    @Override
                    protected void convert(BaseViewHolder helper, TelValue.DataBean item) {
                        helper.setText(R.id.tv_name, item.getName())
                                .setText(R.id.tv_dis_time, "确认时间：" + item.getConfirmed_time())
                                .setText(R.id.tv_code, "报备编号：" + item.getClient_id())
                                .setText(R.id.tv_state, item.getCurrent_state())
                                .setText(R.id.tv_project, "报备项目：" + item.getProject_name())
                                .setGone(R.id.tv_address, false)
                                .setGone(R.id.tv_confirm, false)
                                .setGone(R.id.tv_tel, false)
                                .setGone(R.id.tv_dis_reason, false);
                        switch (item.getSex()) {
                            case 1:
                                helper.setImageResource(R.id.iv_sex, R.drawable.ic_man).setVisible(R.id.iv_sex, true);
                                break;
                            case 2:
                                helper.setImageResource(R.id.iv_sex, R.drawable.ic_woman).setVisible(R.id.iv_sex, true);
                                break;
                            case 0:
                                helper.setVisible(R.id.iv_sex, false);
                                break;
                        }
                    }
                };
                underwayAdapter.setOnItemClickListener((adapter, view, position) -> {
                    startActivity(new Intent(getActivity(), NhNumberValueDetailActivity.class).putExtra("client_id", underways.get(position).getClient_id() + ""));
                });
                rvList.setAdapter(underwayAdapter);
                break;
            case invalid:
                // Invalid rows reuse the same layout as valid ones but put the time into the
                // tv_address view and hide tv_dis_time and ll_online.
                disabledAdapter = new BaseQuickAdapter<TelDisabled.DataBean, BaseViewHolder>(R.layout.listitem_number_confirm, disableds) {
                    @Override
                    protected void convert(BaseViewHolder helper, TelDisabled.DataBean item) {
                        helper.setText(R.id.tv_name, item.getName())
                                .setText(R.id.tv_address, "失效时间：" + item.getConfirmed_time())
                                .setText(R.id.tv_code, "报备编号：" + item.getClient_id())
                                .setText(R.id.tv_dis_reason, "无效原因：" + item.getDisabled_state())
                                .setText(R.id.tv_project, "报备项目：" + item.getProject_name())
                                .setGone(R.id.tv_dis_time, false)
                                .setGone(R.id.tv_confirm, false)
                                .setGone(R.id.tv_tel, false)
                                .setGone(R.id.ll_online, false);
                        switch (item.getSex()) {
                            case 1:
                                helper.setImageResource(R.id.iv_sex, R.drawable.ic_man).setVisible(R.id.iv_sex, true);
                                break;
                            case 2:
                                helper.setImageResource(R.id.iv_sex, R.drawable.ic_woman).setVisible(R.id.iv_sex, true);
                                break;
                            case 0:
                                helper.setVisible(R.id.iv_sex, false);
                                break;
                        }
                    }
                };
                disabledAdapter.setOnItemClickListener((adapter, view, position) -> {
                    startActivity(new Intent(getActivity(), NhNumberDisableDetailActivity.class).putExtra("client_id", disableds.get(position).getClient_id() + ""));
                });
                rvList.setAdapter(disabledAdapter);
                break;
        }
        // Resetting page to 1 before the fetch makes the success handler treat the reply as a
        // first page: it clears the list and restarts paging. The cloud animation runs until the
        // request finishes.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            cloudDrawable.start();
            switch (from) {
                case orders:
                    getTelConfimList(search, page + "");
                    break;
                case valid:
                    getTelValueList(search, page + "");
                    break;
                case invalid:
                    getTelDisabledList(search, page + "");
                    break;
            }
        });
        // Load-more sends the current page without resetting it, and it does not start the cloud
        // animation.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            switch (from) {
                case orders:
                    getTelConfimList(search, page + "");
                    break;
                case valid:
                    getTelValueList(search, page + "");
                    break;
                case invalid:
                    getTelDisabledList(search, page + "");
                    break;
            }
        });
        // Runs only after both listeners are set, so the first load goes through the refresh
        // listener with page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * showLoading and hideLoading are empty, so the onSubscribe and doFinally calls in the check
     * requests have no visible effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String msg) {
        ToastUtil.getInstance().showShortToast(msg);
    }

    /**
     * There is no model or presenter; the fetch methods below call Retrofit directly.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Posts the client id to telCheckDisabled and retries failed attempts as RetryWithDelay(3, 2)
     * allows. A 200 reply goes to telCheckDisabled1, which shows the server message and reloads.
     * Any other code only shows the message. AutoDispose disposes the subscription at the matching
     * lifecycle end event, so no callback runs on a destroyed fragment.
     */
    public void telCheckDisabled(String client_id) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .telCheckDisabled(client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse entity) {
                        if (entity.getCode() == 200) {
                            telCheckDisabled1(entity.getMsg());
                        } else {
                            showMessage(entity.getMsg());
                        }
                    }

                    // Errors are logged and a short message is shown. The list is not
                    // reloaded.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("操作失败，请重试");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Works like telCheckDisabled but posts to telCheckValue. On 200 it hands the server message
     * to telCheckValue1, which shows it and reloads from page 1.
     */
    public void telCheckValue(String client_id) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .telCheckValue(client_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse entity) {
                        if (entity.getCode() == 200) {
                            telCheckValue1(entity.getMsg());
                        } else {
                            showMessage(entity.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("操作失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests one page of orders for the search name and Constants.projectId. doFinally stops the
     * cloud animation on success, error or disposal. The list from a 200 reply goes to the success
     * handler as is, and that handler calls size() on it, so it must not be null.
     */
    public void getTelConfimList(String name, String page) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getTelConfimList(name, page, Constants.projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    cloudDrawable.stop();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<TelConfim>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<TelConfim>> entity) {
                        if (entity.getCode() == 200) {
                            getTelConfimListSuccess(entity.getData());
                        } else {
                            getListFail(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and errors left after the retries land here. getListFail
                        // ends whichever refresh or load-more is running.
                        getListFail(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as getTelConfimList, except that the reply wraps the list in a TelValue, which
     * getData().getData() unwraps.
     */
    public void getTelValueList(String name, String page) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getTelValueList(name, page, Constants.projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    cloudDrawable.stop();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<TelValue>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<TelValue> entity) {
                        if (entity.getCode() == 200) {
                            getTelValueListSuccess(entity.getData().getData());
                        } else {
                            getListFail(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListFail(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as getTelValueList, with the list wrapped in a TelDisabled.
     */
    public void getTelDisabledList(String name, String page) {
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getTelDisabledList(name, page, Constants.projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    cloudDrawable.stop();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<TelDisabled>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<TelDisabled> entity) {
                        if (entity.getCode() == 200) {
                            getTelDisabledListSuccess(entity.getData().getData());
                        } else {
                            getListFail(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getListFail(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * On page 1 it clears the list, sets the empty view, ends the refresh and sets the no-more
     * flag from the size. Otherwise it ends load-more. A page of 15 or more advances page.
     * Example: replies of 15, 15 and 4 rows move page from 1 to 2 to 3, and the last reply marks
     * no more data with page left at 3.
     */
    public void getTelConfimListSuccess(List<TelConfim> list) {
        if (page == 1) {
            orders.clear();
            orderAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh();
            // A short first page disables load-more, so the load-more listener is never called
            // with page still at 1.
            if (list.size() < 15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                page++;
            }
        } else {
            // This branch stops the animation too, although load-more never starts it; doFinally
            // stops it again after this.
            cloudDrawable.stop();
            refreshLayout.finishLoadMore();
            if (list.size() < 15) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
        }
        orders.addAll(list);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Same paging rules as getTelConfimListSuccess, applied to the valid list and its adapter.
     */
    public void getTelValueListSuccess(List<TelValue.DataBean> list) {
        if (page == 1) {
            underways.clear();
            underwayAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh();
            if (list.size() < 15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                page++;
            }
        } else {
            cloudDrawable.stop();
            refreshLayout.finishLoadMore();
            if (list.size() < 15) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
        }
        underways.addAll(list);
        underwayAdapter.notifyDataSetChanged();
    }

    /**
     * Same paging rules as getTelConfimListSuccess, applied to the invalid list and its adapter.
     */
    public void getTelDisabledListSuccess(List<TelDisabled.DataBean> list) {
        if (page == 1) {
            disableds.clear();
            disabledAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh();
            if (list.size() < 15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                page++;
            }
        } else {
            cloudDrawable.stop();
            refreshLayout.finishLoadMore();
            if (list.size() < 15) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
            }
        }
        disableds.addAll(list);
        disabledAdapter.notifyDataSetChanged();
    }

    /**
     * Ends both refresh and load-more as failed, because either one may be running. page is left
     * unchanged, so the next load-more asks for the same page again.
     */
    public void getListFail(String err) {
        showMessage(err);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Shows the server message, then autoRefresh goes through the refresh listener and reloads the
     * list from page 1.
     */
    public void telCheckValue1(String mess) {
        showMessage(mess);
        refreshLayout.autoRefresh();
    }

    /**
     * Same as telCheckValue1. It is reached after a 200 reply to telCheckDisabled.
     */
    public void telCheckDisabled1(String mess) {
        showMessage(mess);
        refreshLayout.autoRefresh();
    }
}
