/*
 * Shows a paged list of call or visit customer records for the current project, chosen by the int
 * extra under KEY_TYPE, with a search box, an advanced filter dialog and pull-to-refresh. initData
 * reads the type, then sets up the toolbar, list adapter, search and refresh handlers, and applies
 * permissions. The refresh layout's callbacks drive getComeList, which pages through server data
 * using pageIndex and the filter fields the dialog sets, treating a page of fewer than 15 rows as
 * the last. For the visit type, a second list of log entries is reloaded by log() alongside each
 * refresh, and each entry can start a new visit record or open a visit screen. A String posted on
 * EventBus can force a reload; the activity registers in initData and unregisters in onDestroy.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.AuthorityEntity;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.dialog.ClientSelectDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ComeListEntity;
import com.obnoria.cloudbusiness.work.entity.Log;
import com.obnoria.cloudbusiness.work.view.adapter.ComeListAdapter;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkCommonListActivity extends AppActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Values of the KEY_TYPE extra. Any other value shows a type error message, and the request
     * sends the non-call code "2".
     */
    public static final int ITEM_TYPE_CALLER = 1;
    public static final int ITEM_TYPE_COME = 2;
    /**
     * Next page to request from getComeList. It is reset to 1 on refresh and advanced only after a
     * full page of 15 rows arrives.
     */
    private int pageIndex = 1;
    private int mItemType;
    private String mProjectId;
    /**
     * Frame animation taken from the cloud image. It starts when a refresh begins and stops when
     * the first page finishes or fails.
     */
    private AnimationDrawable mRefreshDrawable;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. A first-page load clears it and later pages append to it,
     * so positions in the row click handler index into it.
     */
    private List<ComeListEntity.DataBean> mDataList = new ArrayList<>();
    private View mEmpty;
    /**
     * Set from the matching operate permission in initAuthority. While false, tapping a row only
     * shows a message.
     */
    private boolean mAuthorityDetail;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.rv_visit)
    RecyclerView rvVisit;
    @BindView(R.id.tv_more)
    TextView tvMore;
    ClientSelectDialog exDialog;
    /**
     * Advanced filter values sent with every getComeList request. The dialog's confirm callback
     * sets them, and its cancel-clear callback resets them to null, with time_limit back to "0".
     */
    String stime=null;
    String etime=null;
    String  level=null;
    String fstime=null;
    String  fetime=null;
    String time_limit="0";
    // 日志记录列表
    ArrayList<Log> logs = new ArrayList<>();
    // 展示日志列表适配器
    BaseQuickAdapter<Log, BaseViewHolder> visitAdapter;
    /**
     * Intent extra key for the list type. A missing extra yields -1.
     */
    public static final String KEY_TYPE = "type";

    /**
     * 接口：日志记录
     */
    private void log() {
        // Fetches the log entries for Constants.projectId on an IO thread and delivers them on the
        // main thread. AutoDispose ties the subscription to this activity's lifecycle.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .log(Constants.projectId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ArrayList<Log>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ArrayList<Log>> listBaseResponse) {
                        // Only code 200 replaces the entries. visitAdapter must already exist,
                        // which initData ensures by building it before the first call for the
                        // visit type.
                        if (listBaseResponse.getCode() == 200) {
                            logs.clear();
                            logs.addAll(listBaseResponse.getData());
                            visitAdapter.notifyDataSetChanged();

                        } else {
                            showMessage(listBaseResponse.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the entries already shown stay on screen.
                        LogUtils.e(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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
    protected BaseModel createModel() {
        // No model is used; requests go straight through RetrofitManager.
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registers this activity so the Event method below receives posted strings.
        EventBus.getDefault().register(this);
        exDialog = new ClientSelectDialog(this);
        exDialog.onCreateView();
        exDialog.setUiBeforShow();
        // Both callbacks store or reset the shared filter fields and then call autoRefresh. That
        // runs the refresh listener, so the list reloads from page 1 with the new filters.
        exDialog.setOnClickListener(new ClientSelectDialog.OnBtnClick() {
            @Override
            public void onEnterClickListener(String stime1, String etime1, String level1, String fstime1, String fetime1, String time_limit1) {
                //提交
                stime=stime1;
                etime=etime1;
                level=level1;
                fstime=fstime1;
                fetime=fetime1;
                time_limit=time_limit1;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onCancelClearListener() {
                //取消清空
                stime=null;
                etime=null;
                level=null;
                fstime=null;
                fetime=null;
                time_limit="0";
                refreshLayout.autoRefresh();
            }
        });
        exDialog.setCanceledOnTouchOutside(true);
        exDialog.setCancelable(true);

        // Read before initList, initAuthority and the refresh handlers, all of which branch on
        // mItemType.
        mItemType = getIntent().getIntExtra(KEY_TYPE, -1);
        // The log list exists only for the visit type. Every call to log() and every use of
        // visitAdapter sits under this same check.
        if (mItemType == ITEM_TYPE_COME) {
            // 初始化日志列表
            rvVisit.setLayoutManager(new LinearLayoutManager(this));
            rvVisit.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            visitAdapter = new BaseQuickAdapter<Log, BaseViewHolder>(R.layout.item_log, logs) {
                @Override
                protected void convert(BaseViewHolder helper, Log item) {
                    helper.setText(R.id.tv_date, item.getUpdate_time());
                    helper.addOnClickListener(R.id.tv_visit);
                }
            };
            rvVisit.setAdapter(visitAdapter);
            // Tapping the tv_visit child of a log row opens an action sheet. The first choice
            // starts AddComeActivity for a new visit with that entry's visit_id; the other opens
            // VisitActivity with it.
            visitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                String[] titles = {"自然来访", "渠道客户"};
                ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(titles)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                                if (index == 0) {
                                    startActivityForResult(new Intent(getBaseContext(), AddComeActivity.class).putExtra("visit_id", logs.get(position).getVisit_id() + "").putExtra("type", AddComeActivity.TYPE_NEW_COME)
                                            , 0);
                                } else {
                                    startActivity(new Intent(getBaseContext(), VisitActivity.class)
                                            .putExtra("visit_id", logs.get(position).getVisit_id() + ""));
                                }
                            }
                        }).show();
            });

            log();
        }
        mProjectId = Constants.projectId;
        initToolbar();
        // initList must run before initRefresh, because initRefresh ends with autoRefresh, whose
        // request uses mAdapter when its response arrives.
        initList();
        initSearch();
        initRefresh();
        //初始化权限
        initAuthority();
    }

    private void initAuthority() {
        switch (mItemType) {
            case ITEM_TYPE_CALLER: {
                //判断添加权限
                AuthorityEntity.Data.AppOperateBean app_operate = null;
                // Scans the operate permissions for the entry whose type is the call-customer
                // text, skipping index 2; when several entries match, the last one wins. The add
                // button is then hidden unless that entry allows adding, and its detail flag is
                // kept.
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                    if (i != 2 && Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来电客户")) {
                        app_operate = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
                    }
                }
                if (!app_operate.isAdd()) {
                    toolbarRight.setVisibility(View.GONE);
                }
                mAuthorityDetail = app_operate.isDetail();
                break;
            }
            case ITEM_TYPE_COME: {
                AuthorityEntity.Data.AppOperateBean app_operate = null;
                // Same scan as the call case, matching the visit-customer type text instead.
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getApp_operate().size(); i++) {
                    if (i != 2 && Constants.sAuthorityEntity.getData().getApp_operate().get(i).getType().equals("来访客户")) {
                        app_operate = Constants.sAuthorityEntity.getData().getApp_operate().get(i);
                    }
                }
                if (!app_operate.isAdd()) {
                    toolbarRight.setVisibility(View.GONE);
                }
                mAuthorityDetail = app_operate.isDetail();
                break;
            }
            // Any other type keeps the add button and leaves mAuthorityDetail false, so rows
            // cannot be opened.
            default:
                break;

        }
    }

    private void initRefresh() {
        // Inflated against the refresh layout's parent without attaching it, so it can be handed
        // to the adapter as its empty view.
        mEmpty = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) refreshLayout.getParent(), false);
        // The cloud image must carry an AnimationDrawable for this cast to succeed.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1. The type code sent to the server is "1" for calls and
            // "2" for every other type.
            pageIndex = 1;
            mRefreshDrawable.start();
            getComeList(mItemType == ITEM_TYPE_CALLER ? "1" : "2", mProjectId);
            if (mItemType == ITEM_TYPE_COME) {
                log();
            }
        });

        // Load-more keeps pageIndex as the previous response advanced it, so it requests the next
        // page. For the visit type it also reloads the whole log list.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mItemType == ITEM_TYPE_COME) {
                log();
            }
            getComeList(mItemType == ITEM_TYPE_CALLER ? "1" : "2", mProjectId);


        });

        // Triggers the first load once every handler above is in place.
        refreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread for any String posted to the default bus. Only the exact text "788"
     * reloads the list; an empty or null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.equals("788")) {
            refreshLayout.autoRefresh();
        }

    }

    private void initSearch() {
        // Either the search key, or Enter counted only on ACTION_DOWN so the key-up does not fire
        // twice, reloads page 1 with the trimmed query and hides the keyboard. Other keys fall
        // through to default handling.
        edtSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH || (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                refreshLayout.autoRefresh();
                hideKeyboard(edtSearch);
                return true;
            }
            return false;
        });
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    private void getComeList(String type, String projectId) {
        // Sends the type, project, trimmed search text, current page and all advanced filter
        // fields in one request.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getComeList(type, projectId, edtSearch.getText().toString().trim(), pageIndex,stime,etime,level,fstime,fetime,time_limit)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ComeListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ComeListEntity> response) {
                        if (response.getCode() == 200) {
                            ComeListEntity data = response.getData();
                            // The title shows the server's total count, for example 来访(42) for the
                            // visit type, and is rewritten on every page.
                            if(mItemType == ITEM_TYPE_COME) {
                                setTitle("来访(" + data.getTotal() + ")");
                                toolbarTitle.setText("来访(" + data.getTotal() + ")");
                            }
                            else{
                                setTitle("来电(" + data.getTotal() + ")");
                                toolbarTitle.setText("来电(" + data.getTotal() + ")");

                            }

                            // Worked example: a refresh with pageIndex 1 that gets 15 rows clears
                            // the list, appends them and moves to page 2. A later load-more that
                            // gets 6 rows appends them, tells the layout there is no more data,
                            // and leaves pageIndex at 2.
                            if (pageIndex == 1) {
                                //首次
                                refreshLayout.finishRefresh();
                                mRefreshDrawable.stop();
                                mDataList.clear();
                                // A short first page means nothing more to load, so load-more is
                                // turned off and the empty view is attached for the case of zero
                                // rows.
                                if (data.getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                    mAdapter.setEmptyView(mEmpty);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }
                            } else {
                                if (data.getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                    pageIndex++;
                                }

                            }
                            // This append runs after the clear above, so a first page replaces the
                            // old rows and later pages extend them.
                            mDataList.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(response.getMsg());
                            // A non-200 reply still has to end whichever spinner started the
                            // request; otherwise the layout stays in its loading state.
                            if (pageIndex == 1) {
                                //首次
                                refreshLayout.finishRefresh();
                                mRefreshDrawable.stop();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        if (pageIndex == 1) {
                            // false marks the refresh or load as failed. pageIndex is unchanged,
                            // so a retry asks for the same page.
                            refreshLayout.finishRefresh(false);
                            mRefreshDrawable.stop();
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the tv_more click to this activity's content view.
        ButterKnife.bind(this);
    }


    @Override
    protected void createPresenter() {

    }

    private void initToolbar() {
        setToobarHasBack(true);
        setToolbarRightImgId(R.drawable.add);
        // The add action opens AddComeActivity in call or visit mode according to mItemType.
        // initAuthority may hide it afterwards.
        setToolbarRightClickListener(view -> {
            if (mItemType == ITEM_TYPE_CALLER) {
                startActivityForResult(new Intent(getBaseContext(), AddComeActivity.class).putExtra("type", AddComeActivity.TYPE_NEW_CALL), 0);
            } else {
                startActivityForResult(new Intent(getBaseContext(), AddComeActivity.class).putExtra("type", AddComeActivity.TYPE_NEW_COME), 0);
            }
        });
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        switch (mItemType) {
            case ITEM_TYPE_COME:
                setTitle("来访");
                break;
            case ITEM_TYPE_CALLER:
                setTitle("来电");
                break;
            default:
                showMessage("type error");
                break;

        }
        // mDataList is passed by reference, so getComeList's changes to it appear after
        // notifyDataSetChanged.
        mAdapter = new ComeListAdapter(R.layout.item_caller, mDataList, mItemType);
        // Opening a record requires the detail permission. The row's group_id, the list type and
        // advicer_id are passed to AddComeDetailActivity.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!mAuthorityDetail) {
                showMessage("您没有查看权限");
                return;
            }
            startActivityForResult(new Intent(getBaseContext(), AddComeDetailActivity.class)
                    .putExtra("group_id", mDataList.get(position).getGroup_id() + "")
                    .putExtra("come_type", mItemType)
                    .putExtra("advicer_id", mDataList.get(position).getAdvicer_id()), 0);

        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected int initView() {
        // Content layout that holds every view bound by the annotated fields.
        return R.layout.activity_work_common_list;
    }

    /**
     * Opens the advanced filter dialog built in initData, whose callbacks reload the list.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        //高级筛选
        exDialog.show();
    }
}
