/*
 * Shows a paged, searchable list of visiting clients for the current project and opens a follow-up
 * screen for a tapped row. initData wires up the list adapter, pull-to-refresh, load-more and the
 * search box. Every load goes through getList, which requests one page using the search box text
 * and fills mDatas. pageIndex is the state these paths share: a refresh resets it to 1, and each
 * full page of 15 rows advances it so the next load-more asks for the following page. The cloud
 * animation runs while a refresh is in flight and stops when the request ends.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.Visit;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 来访客户
 */
public class VisitActivity extends AppActivity {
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
    private String search;

    /**
     * Adapter over mDatas. In getList, every change to mDatas is followed by notifyDataSetChanged.
     */
    private BaseQuickAdapter<Visit.DataBean, BaseViewHolder> mAdapter;
    /**
     * 1-based page number that the next request will ask for.
     */
    private int pageIndex = 1;
    private List<Visit.DataBean> mDatas = new ArrayList<>();
    /**
     * Frame animation taken from the cloud image. It is started on refresh and stopped when a
     * request finishes.
     */
    private AnimationDrawable cloudDrawable;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through VisitActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected int initView() {
        return R.layout.activity_visit;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToobarHasBack(true);
        setTitle("来访");
        // Registered here and removed in onDestroy, so the two calls stay paired.
        BaseApplication.getInstance().addActivity(this);

        // Inflated against the refresh layout's parent to get layout params, but not attached. The
        // adapter shows it only after getList sets it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) refreshLayout.getParent(), false);
        // The cast requires the cloud image's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<Visit.DataBean, BaseViewHolder>(R.layout.item_caller, mDatas) {

            @Override
            protected void convert(BaseViewHolder holder, final Visit.DataBean item) {
                // A ParseException or NullPointerException aborts the rest of this row's binding,
                // including the avatar. Fields set before the failure keep their values.
                try {
                    // The level is appended in full-width brackets only when present; for example,
                    // name A with level B shows A（B）.
                    holder.setText(R.id.tv_user_name, item.getName() + (TextUtils.isEmpty(item.getLevel()) ? "" : "（" + item.getLevel() + "）"))
                            .setText(R.id.tv_state, item.getCurrent_state())
                            .setText(R.id.tv_tel, item.getTel())
                            .setText(R.id.tv_recommend_name, item.getAgent_name())
                            .setText(R.id.tv_num, "组别人数：" + item.getClient_num());

                    // The creation time is parsed and reformatted through DateUtils only when it
                    // is non-empty.
                    if (!TextUtils.isEmpty(item.getCreate_time()))
                        holder.setText(R.id.tv_date, DateUtils.dateToString(DateUtils.parse(item.getCreate_time())));
                    if (!TextUtils.isEmpty(item.getTime_limit())) {
                        holder.setVisible(R.id.tv_time, true);
                        Date dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getTime_limit());
                        Date date = new Date();
                        // Whole days until the follow-up deadline, truncated toward zero by
                        // integer division. For example, 36 hours ahead gives 1, both 23 hours
                        // ahead and 23 hours overdue give 0, and 25 hours overdue gives -1.
                        int day = (int) ((dt.getTime() - date.getTime()) / (24 * 60 * 60 * 1000));
                        // Exactly one of the three branches applies. A positive value shows the
                        // days left, zero shows the due-today text, and a negative value shows the
                        // overdue days as its absolute value.
                        if (day > 0) {
                            holder.setText(R.id.tv_time, "距下次跟进：" + day + "天");
                            holder.setTextColor(R.id.tv_time, Color.parseColor("#FF199BFD"));

                        }
                        if (day == 0){
                            holder.setText(R.id.tv_time, "今天该跟进此客户了！");
                            holder.setTextColor(R.id.tv_time, Color.parseColor("#ffa51d"));
                        }
                        if (day < 0) {
                            holder.setTextColor(R.id.tv_time, Color.parseColor("#ffa51d"));
                            holder.setText(R.id.tv_time, "跟进已超期：" + Math.abs(day) + "天");
                        }
                    } else {
                        // Hidden when there is no deadline, so a reused row does not keep an old
                        // countdown visible.
                        holder.setVisible(R.id.tv_time,false);
                    }

                    // A sex value of "1" selects one avatar drawable and any other value selects
                    // the other. A null sex throws here and is caught below.
                    if (item.getSex().equals("1")) {
                        ImageLoader.getInstance().displayCircle(R.drawable.nan, (ImageView) holder.getView(R.id.iv_img));
                    } else {
                        ImageLoader.getInstance().displayCircle(R.drawable.nv, (ImageView) holder.getView(R.id.iv_img));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e){
                    //列表中会有数据为null
                    e.printStackTrace();
                }

            }
        });

        // Opens ChangeFollowActivity with request code 0, passing this screen's own visit_id extra
        // and the tapped row's group_id converted to a string.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivityForResult(new Intent(mContext, ChangeFollowActivity.class)
                    .putExtra("visit_id", getIntent().getStringExtra("visit_id"))
                    .putExtra("group_id",""+mDatas.get(position).getGroup_id())
                , 0);
        });

        // A refresh restarts from page 1 with the current search text. getList clears mDatas when
        // the page-1 response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getList(etSearch.getText().toString(), pageIndex + "");
        });

        // Load-more requests pageIndex as it stands, which getList has already advanced past the
        // last full page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getList(etSearch.getText().toString(), pageIndex + "");
        });
        // Triggers the refresh listener above, so the first page loads when the screen opens.
        refreshLayout.autoRefresh();

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search action always runs the search, IME_NULL only when a key event came with
            // it. Otherwise false is returned and the action is not consumed.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Going through autoRefresh instead of calling getList resets pageIndex and
                    // starts the animation, just as a pull does.
                    refreshLayout.autoRefresh();
                    hideKeyboard(etSearch);
                    return true;
                }
            }
            return false;
        });
        hideKeyboard(etSearch);
    }

    /**
     * 隐藏键盘
     *
     * @param edit 输入框控件
     */
    public void hideKeyboard(View edit) {
        // Hides the soft keyboard for whichever window holds the given view, with no flags.
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Requests one page and merges it into the list on the main thread. pageIndex is read again
     * when the response arrives to decide between replacing and appending.
     */
    private void getList(String search, String page) {
        // retryWhen hands errors to RetryWithDelay before onError sees them. AutoDispose disposes
        // the subscription with the activity's lifecycle, so callbacks stop once that scope ends.
        RetrofitManager
                .getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getList(Constants.projectId, search, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the cloud animation
                    // stops however the request ends.
                    cloudDrawable.stop();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<Visit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Visit> responseBean) {
                        // Only code 200 counts as success. Any other code shows the server message
                        // and ends both refresh and load-more as failed.
                        if (responseBean.getCode() == 200) {
                            // A pageIndex of 1 means this response answers a refresh, so the old
                            // rows are dropped first.
                            if (pageIndex == 1) {
                                mDatas.clear();
                                // The empty layout is attached only once a first page has arrived,
                                // not while the initial load is pending.
                                mAdapter.setEmptyView(emptyView);
                                refreshLayout.finishRefresh();
                                //数据未满15条，不再加载
                                if (responseBean.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    // A full first page of 15 moves pageIndex to 2, which the next
                                    // load-more requests.
                                    pageIndex++;
                                }
                            } else {
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                // A short page ends paging. A full one advances pageIndex; for
                                // example, 15 rows on page 2 makes the next request ask for page
                                // 3.
                                if (responseBean.getData().getData().size() < 15) {
                                    //如果当前请求的数据不够15条，则直接结束加载，不再回调
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    pageIndex++;
                                }
                            }
                            // New rows are appended after the existing ones; for a refresh, the
                            // list was already cleared above.
                            mDatas.addAll(responseBean.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(responseBean.getMsg());
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that RetryWithDelay passes on are shown as a toast, and both
                        // pending indicators end as failed.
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
    protected BaseModel createModel() {
        // No model backs this screen; requests go straight through RetrofitManager.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity that initData registered.
        BaseApplication.getInstance().removeActivity(this);
    }
}
