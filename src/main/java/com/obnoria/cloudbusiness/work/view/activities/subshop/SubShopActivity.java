/*
 * Lists the project's fixed-rent records page by page, with a search box, pull-to-refresh and
 * load-more, and opens the detail and add screens. initData wires the permission-based toolbar
 * button, the adapter over mDatas, and the refresh and load-more listeners, then calls autoRefresh
 * to start the first load. Both listeners, the search key and certain EventBus strings all end in
 * getShopList. Its response handler reads and advances the shared pageIndex to decide whether a
 * page replaces or extends mDatas. The cloud animation runs from a refresh until its request
 * finishes.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.SubShopList;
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

public class SubShopActivity extends AppActivity {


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
     * Backing list shared with mAdapter. getShopList clears it on a first-page result and appends
     * every successful page.
     */
    ArrayList<SubShopList.DataBean> mDatas = new ArrayList<>();

    BaseQuickAdapter<SubShopList.DataBean, BaseViewHolder> mAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a full page of
     * 15 rows, so load-more asks for the page after the last full one.
     */
    private int pageIndex = 1;
    private View emptyView;
    private AnimationDrawable cloudDrawable;
    private String search;

    /**
     * Received through EventBus, which is registered in initData. The string "update" or "888"
     * triggers the same refresh as a pull; any other string does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void Event(String str) {
        if (!TextUtils.isEmpty(str) && str.equals("update")) {
            refreshLayout.autoRefresh();
        }
        if (!TextUtils.isEmpty(str) && str.equals("888")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData, so EventBus keeps no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroy();
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("定租");
        setToobarHasBack(true);
        EventBus.getDefault().register(this);//注册
        // The add button is shown or hidden by the isAdd flag of the permission entry typed
        // "商家信息". With no such entry the toolbar is left as it is, and with several the last one
        // wins. Constants.sAuthorityEntity and its data must be set before this screen opens.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate() != null && Constants.sAuthorityEntity.getData().getTrade_app_operate().size() > 0) {
            for (int i = 0; i < Constants.sAuthorityEntity.getData().getTrade_app_operate().size(); i++) {
                if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")) {
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isAdd()) {
                        setToobarHasMore(true);
                    } else {
                        setToobarHasMore(false);
                    }
                }
            }
        }

        setToolbarRightImgId(R.drawable.add);
        // Opens AddSubShopActivity with four fixed string extras.
        setToolbarRightClickListener(view -> startActivity(new Intent(this, AddSubShopActivity.class)
                .putExtra("from_id", "3")
                .putExtra("config_type", "1")
                .putExtra("progress_defined_id", "5")
                .putExtra("from_type", "1")));
        // The parent is passed only for layout parameters. The view is not attached here; it is
        // handed to the adapter as its empty view after each successful first-page load.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);
        // The cloud image must hold an AnimationDrawable, otherwise this cast throws.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<SubShopList.DataBean, BaseViewHolder>(R.layout.listitem_intent_shop, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, SubShopList.DataBean item) {
                helper.setImageResource(R.id.iv_img, R.mipmap.dingzushangjia);
                // create_time must have at least ten characters. Only the first ten are shown, and
                // a shorter value throws StringIndexOutOfBoundsException.
                helper.setText(R.id.tv_advicer, "联系人：" + item.getContact())
                        .setText(R.id.tv_code, "定租编号：" + item.getSub_code())
                        .setText(R.id.tv_name, item.getBusiness_name())
                        .setText(R.id.tv_date, item.getCreate_time().substring(0, 10))
                        .setText(R.id.tv_size, item.getShop_name());

                // Rows are recycled, so each badge is made visible again before its switch, and
                // unknown codes hide it. disabled_state has labels for codes 0 to 6.
                helper.setGone(R.id.tv_state1, true);
                switch (item.getDisabled_state()) {
                    case 0:
                        helper.setText(R.id.tv_state1, "有效");
                        break;
                    case 1:
                        helper.setText(R.id.tv_state1, "变更");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state1, "作废");
                        break;
                    case 3:
                        helper.setText(R.id.tv_state1, "意向");
                        break;
                    case 4:
                        helper.setText(R.id.tv_state1, "定租");
                        break;
                    case 5:
                        helper.setText(R.id.tv_state1, "签租");
                        break;
                    case 6:
                        helper.setText(R.id.tv_state1, "退定");
                        break;
                    default:
                        helper.setGone(R.id.tv_state1, false);
                        break;
                }

                helper.setGone(R.id.tv_state2, true);
                // Only check_state codes 0 to 3 have labels; any other value hides the second
                // badge.
                switch (item.getCheck_state()) {
                    case 0:
                        helper.setText(R.id.tv_state2, "不通过");
                        break;
                    case 1:
                        helper.setText(R.id.tv_state2, "已审核");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state2, "未审核");
                        break;
                    case 3:
                        helper.setText(R.id.tv_state2, "审核中");
                        break;

                    default:
                        helper.setGone(R.id.tv_state2, false);
                        break;
                }
                helper.setGone(R.id.tv_state3, true);
                // Only receive_state 1 and 2 have labels; 0 or any other value hides the third
                // badge.
                switch (item.getReceive_state()) {
                    case 1:
                        helper.setText(R.id.tv_state3, "已收款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state3, "待收款");
                        break;
                    default:
                        helper.setGone(R.id.tv_state3, false);
                        break;
                }
            }
        });

        // A refresh always asks for page 1 with the current search text. Because pageIndex is 1,
        // the handler in getShopList replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getShopList(etSearch.getText().toString(), "" + pageIndex);
        });
        // Load-more reuses pageIndex as the last full page left it, for example 2 after a first
        // page of 15 rows.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getShopList(etSearch.getText().toString(), "" + pageIndex);
        });
        //列表点击
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(mContext, SubShopDetailActivity.class)
                        .putExtra("sub_id", "" + mDatas.get(position).getSub_id()
                        )));

        // Comes after the listeners are set, so the automatic refresh runs the first load through
        // them.
        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search action is always handled, an unspecified one only when a key event comes
            // with it; returning true consumes it and keeps the default handling from running.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searching goes through the refresh path, so the text in etSearch is sent
                    // with page 1 and the result replaces the list.
                    refreshLayout.autoRefresh();
                    hideKeyboard(etSearch);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * 强制隐藏输入法键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // Closes the soft keyboard for the window that holds v, using its window token and no
        // flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 获取定租列表
     *
     * @param storeName
     * @param pageIndex
     */
    private void getShopList(String storeName, String pageIndex) {
        // Builds WorkService from the shared Retrofit instance and requests one page for
        // Constants.projectId, filtered by storeName, with the page number sent as a string.
        // Failed attempts are retried as RetryWithDelay decides before onError runs. doFinally
        // stops the cloud animation after success, error or disposal. AutoDispose ties the
        // subscription to this activity's lifecycle.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getSubShopList(Constants.projectId, storeName, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    cloudDrawable.stop();
                }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<SubShopList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<SubShopList> subShopListBaseResponse) {
                        // Only code 200 counts as success. Otherwise the server message is shown,
                        // and both refresh and load-more end in the failed state.
                        if (subShopListBaseResponse.getCode() == 200) {
                            // pageIndex 1 means this answers a refresh, so the list is cleared
                            // before the new rows are appended. With fewer than 15 rows, for
                            // example 9, no more data is flagged and pageIndex stays 1. With 15
                            // rows it becomes 2 for the next load-more.
                            if (SubShopActivity.this.pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                refreshLayout.finishRefresh();
                                if (subShopListBaseResponse.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    SubShopActivity.this.pageIndex++;
                                }
                            } else {
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                // A short page, for example 7 rows on page 2, ends loading for
                                // good and leaves pageIndex at 2. A full page moves it to 3.
                                if (subShopListBaseResponse.getData().getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    SubShopActivity.this.pageIndex++;
                                }
                            }
                            // Appends in both the refresh and the load-more case, then redraws all
                            // rows.
                            mDatas.addAll(subShopListBaseResponse.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(subShopListBaseResponse.getMsg());
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that remain after retrying show the throwable's message and end
                        // whichever of refresh or load-more is running as failed.
                        showMessage(e.getMessage());
                        e.printStackTrace();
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
        // Loading hooks from AppActivity use a shared dialog from LoadingUtils. showMessage below
        // shows a short toast and also reports the server and error messages here.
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


    @Override
    protected int initView() {
        return R.layout.activity_sub_shop;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-arrow click binding through
        // SubShopActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Bound through SubShopActivity_ViewBinding to the back arrow, and it closes the screen.
     */
    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
