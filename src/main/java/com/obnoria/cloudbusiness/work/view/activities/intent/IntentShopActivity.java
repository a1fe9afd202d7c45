/*
 * Shows a paged, searchable list of rows for the current project, fetched through
 * WorkService.getTradeRowList and drawn by a BaseQuickAdapter over mDatas. Pull-to-refresh, the
 * search key and the EventBus strings "update" and "888" all end in autoRefresh, whose listener
 * resets pageIndex to 1 and fetches again; load-more fetches with the current pageIndex. On
 * success, onNext clears the list only for page one, advances pageIndex only after a full page of
 * 15 rows, and then appends the rows. EventBus registration in initData is paired with
 * unregistration in onDestroy, and the field pageIndex is shared by the listeners and the response
 * handler.
 */
package com.obnoria.cloudbusiness.work.view.activities.intent;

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
import com.obnoria.cloudbusiness.work.entity.RowList;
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

public class IntentShopActivity extends AppActivity {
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
     * mDatas is passed to the adapter as its data list; onNext mutates mDatas and then calls
     * notifyDataSetChanged, and the item click reads mDatas by the clicked position.
     */
    BaseQuickAdapter<RowList.DataBean, BaseViewHolder> mAdapter;
    ArrayList<RowList.DataBean> mDatas = new ArrayList<>();
    private View emptyView;
    private AnimationDrawable cloudDrawable;
    /**
     * Next page to request; 1 tells onNext to replace the list. Example: a refresh gets 15 rows,
     * so this becomes 2; a load-more then gets 7 rows, so it stays 2 and the layout reports no
     * more data.
     */
    private int pageIndex = 1;
    private String search;

    /**
     * Runs on the main thread because it touches refreshLayout; both accepted strings trigger the
     * same reload, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String message) {
        if (!TextUtils.isEmpty(message) && message.equals("update")) {
            refreshLayout.autoRefresh();
        }
        if (!TextUtils.isEmpty(message) && message.equals("888")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData, so posted strings stop reaching Event once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_intent_shop;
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

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("意向商家");
        setToobarHasBack(true);
        EventBus.getDefault().register(this);
        // For each permission entry whose type is "商家信息", its add flag sets the toolbar's more
        // state, so with several matches the last one wins; with a null or empty list, or no
        // match, setToobarHasMore is not called here.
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
        // A new row shows in this list only after a later refresh, such as one triggered through
        // Event.
        setToolbarRightClickListener(view -> {
            startActivity(new Intent(this, AddIntentShopActivity.class));
        });
        // Inflated with rvList's parent only for layout parameters and not attached; it becomes
        // the adapter's empty view after the first successful page-one response, so no empty view
        // appears while the first load is running.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);
        // The cast requires the cloud image in the layout to hold an AnimationDrawable; the
        // animation starts on each refresh and is stopped in the load-more branch of onNext.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<RowList.DataBean, BaseViewHolder>(R.layout.listitem_intent_shop, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, RowList.DataBean item) {
                // substring(0, 10) keeps the first ten characters, the date part of a value such
                // as "yyyy-MM-dd HH:mm:ss"; a sign time shorter than ten characters throws here.
                helper.setText(R.id.tv_advicer, "联系人：" + item.getContact())
                        .setText(R.id.tv_code, "意向编号：" + item.getRow_code())
                        .setText(R.id.tv_name, item.getBusiness_name())
                        .setText(R.id.tv_date, item.getSign_time().substring(0, 10))
                        .setText(R.id.tv_size, item.getName());

                // Rows are recycled, so each label is made visible first and hidden again only by
                // the default case; otherwise a label hidden for one row would stay hidden for the
                // next.
                helper.setGone(R.id.tv_state1, true);
                // Codes 0 to 6 each get a label; any other value hides tv_state1.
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
                // Codes 0 to 3 are labeled; any other value hides tv_state2.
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
                // Only 1 and 2 are labeled, so 0 or any other value hides tv_state3.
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
        // Setting pageIndex back to 1 is what makes onNext clear the list and treat the response
        // as page one; the current search text is sent each time.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getShopList(etSearch.getText().toString(), pageIndex + "");
        });
        // Sends the current pageIndex unchanged; onNext advances it only after a full page
        // arrives.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getShopList(etSearch.getText().toString(), pageIndex + "");
        });
        // row_id is passed as a String extra, built by concatenating it with an empty string.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(mContext, IntentShopDetailActivity.class)
                        .putExtra("row_id", mDatas.get(position).getRow_id() + "")));
        // Placed after setOnRefreshListener because autoRefresh runs that listener, which performs
        // the first load.
        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search action always reacts; an unspecified action reacts only when a key event
            // comes with it. Anything else returns false, so the editor handles it itself.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                // Going through autoRefresh instead of calling getShopList directly lets the
                // refresh listener reset pageIndex and start the animation.
                refreshLayout.autoRefresh();
                hideKeyboard(etSearch);
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the soft keyboard by using the window token of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The pageIndex parameter shadows the field; the response handler reads the field, as it
     * stands when the response arrives. Errors pass through RetryWithDelay before reaching
     * onError, and AutoDispose ties the subscription to this activity's lifecycle.
     */
    private void getShopList(String search, String pageIndex) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getTradeRowList(Constants.projectId, search, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<RowList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RowList> rowListBaseResponse) {
                        // Only code 200 counts as success; any other code shows the server message
                        // and fails both pending gestures.
                        if (rowListBaseResponse.getCode() == 200) {
                            if (IntentShopActivity.this.pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                refreshLayout.finishRefresh();
                                // Fewer than 15 rows marks the last page. Example: 9 rows leave
                                // pageIndex at 1 and turn off load-more; 15 rows move it to 2 and
                                // turn load-more back on.
                                if (rowListBaseResponse.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    IntentShopActivity.this.pageIndex++;
                                }
                            } else {
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                // A short page here ends load-more for good until a refresh calls
                                // setNoMoreData(false) again.
                                if (rowListBaseResponse.getData().getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    IntentShopActivity.this.pageIndex++;
                                }
                            }
                            // Runs for both branches, so page one is appended to the list just
                            // cleared and later pages are appended to the rows already shown.
                            mDatas.addAll(rowListBaseResponse.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(rowListBaseResponse.getMsg());
                            // Both refresh and load-more are finished as failed because the
                            // handler does not track which gesture started the request.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached after any retries have been used up; the message is shown and
                        // both gestures finish as failed, as in the non-200 case.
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

    /**
     * Only the back button is bound to this method, and it closes the activity.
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
