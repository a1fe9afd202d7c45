/*
 * Shows the user's to-do messages in a paged, pull-to-refresh list and opens the matching detail
 * or review screen for each tapped entry. initData registers for EventBus, builds the list and
 * adapter in initList, wires refresh and load-more in initRefresh, then auto-refreshes; that runs
 * getList, which hands the reply to getListSuccess or getListFail. pageIndex and mDataList are the
 * state those steps share and advance. Tapping a row marks it read locally and on the server, then
 * routes by message_type. The confirm button instead offers per-type choices whose server calls
 * refresh the list on success. Each resume shows or hides a company-verification overlay from a
 * stored flag.
 */
package com.obnoria.cloudbusiness.todo.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.actionsheet.ActionSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.WebActivity;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.todo.entity.MainTodoEntity;
import com.obnoria.cloudbusiness.todo.view.adapter.MainTodoAdapter;
import com.obnoria.cloudbusiness.user.view.activities.CompanyActivity;
import com.obnoria.cloudbusiness.user.view.activities.CompanyVerifyActivity;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.dialog.AgentDissReconmmendDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.view.activities.AddComeDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NHARonlineDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NHRagentvialidlActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhCustomerEffectiveActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhCustomerInvailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhNumberWaitActivity;
import com.obnoria.cloudbusiness.work.view.activities.buy.BuyDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.ContractDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.order.OrderDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ShopReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.shop.AddFollowInfoActivity;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The four fields annotated with BindView are filled from R.id views of fragment_main_todo, so
 * they can only be used once the view has been bound, which initData, the listeners and refresh
 * rely on.
 */
public class MainTodoFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.cloud)
    ImageView cloud;
    /**
     * Next page number to request from getTodoList. A pull-to-refresh resets it to 1, and it only
     * advances after a full page of 15 items arrives.
     */
    private int pageIndex = 1;
    /**
     * Position of the row tapped most recently, read by the "0x123" event handler. It stays -1
     * until the first tap.
     */
    private int newsIndex = -1;
    /**
     * Backing list shared by reference with MainTodoAdapter, so every change must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    ArrayList<MainTodoEntity.ListBean> mDataList;
    private MainTodoAdapter mMainTodoAdapter;
    /**
     * Frame animation taken from the cloud ImageView. It is started on each pull-to-refresh and
     * stopped in getListFail.
     */
    private AnimationDrawable mRefreshDrawable;
    /**
     * Placeholder view handed to the adapter when the first page comes back short.
     */
    private View mEmpty;
    private View mParentView;
    /**
     * Stub for the company-verification overlay. It is non-null once inflated, and the null checks
     * rely on that so the stub is inflated a single time, since a ViewStub can be inflated only
     * once.
     */
    private ViewStub mViewStub;

    public static MainTodoFragment newInstance() {
        return new MainTodoFragment();
    }

    @Nullable
    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the root view so the overlay views from the stub can be looked up later with
        // findViewById.
        mParentView = inflater.inflate(R.layout.fragment_main_todo, container, false);
        return mParentView;
    }
    /**
     * Receives every String posted on EventBus, as onEvent does, so both handlers run for the same
     * post. Any string other than "0x123", including "1", triggers a full refresh here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event){
        if (event.equals("0x123")){
            try {
                // Sets is_read to 2 on the row tapped last. If nothing has been tapped yet,
                // newsIndex is -1 and get throws; the empty catch swallows that along with any
                // other failure.
                mDataList.get(newsIndex).setIs_read(2);
                mMainTodoAdapter.notifyDataSetChanged();
            }catch (Exception e){}

        }else {
            // Starting the refresh through the layout runs the refresh listener from initRefresh.
            // That resets pageIndex to 1 and reloads from the first page.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so the handlers stop receiving events once the
        // view they touch is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Registration comes before the first load so events posted during it are not missed.
        EventBus.getDefault().register(this);
        // initList must run before autoRefresh, because the load callbacks write to mDataList and
        // mMainTodoAdapter, which it creates.
        initList();
        initRefresh();
        refreshLayout.autoRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the stored company flag on every resume, so the overlay reflects a
        // verification finished on another screen.
        initAuthCompany();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Posting "1" hides the overlay root, inflating the stub first if onResume has not done so
        // yet.
        if (event.equals("1")) {
            if (mViewStub == null) {
                mViewStub = mParentView.findViewById(R.id.viewStub);
                mViewStub.inflate();
            }
            (mParentView.findViewById(R.id.ll_root)).setVisibility(View.GONE);
        }
    }

    private void initAuthCompany() {
        if (mViewStub == null) {
            mViewStub = mParentView.findViewById(R.id.viewStub);
            mViewStub.inflate();
        }
        // When isAuthCompany is stored as true the overlay is hidden. Otherwise, or when the key
        // is absent (the default is false), the overlay and its apply button are shown.
        if (PrefenceManager.getInstance().get("isAuthCompany", false)) {
            (mParentView.findViewById(R.id.ll_root)).setVisibility(View.GONE);
        } else {
            (mParentView.findViewById(R.id.tv_apply)).setVisibility(View.VISIBLE);
            (mParentView.findViewById(R.id.ll_root)).setVisibility(View.VISIBLE);
            (mParentView.findViewById(R.id.tv_apply)).setOnClickListener(view -> {
                Intent i1 = new Intent(getContext(), CompanyActivity.class);
                Intent i2 = new Intent(getContext(), CompanyVerifyActivity.class);
                // startActivities pushes both screens at once with the last intent on top.
                // CompanyVerifyActivity therefore appears first, and going back lands on
                // CompanyActivity.
                mContext.startActivities(new Intent[]{i1, i2});
            });
        }

    }

    private void initRefresh() {
        // The empty view is inflated against rvList's parent for its layout params, but it is not
        // attached (attachToRoot is false). It is attached later only through setEmptyView.
        mEmpty = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);
        mEmpty.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // The cast requires the cloud ImageView's drawable to be an AnimationDrawable, otherwise
        // it throws ClassCastException here.
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh always restarts at page 1. getListSuccess sees pageIndex 1 and
            // clears the old rows instead of appending.
            pageIndex = 1;
            mRefreshDrawable.start();
            getList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more reuses the current pageIndex, which getListSuccess already advanced after
            // the previous full page.
            getList();
        });
    }

    private void getList() {
        // Requests page pageIndex, runs the call off the main thread, and delivers the result on
        // the main thread through RxSchedulers.io_main. AutoDispose ties the subscription to this
        // fragment's lifecycle so a late reply does not touch a destroyed view.
        RetrofitManager.getInstance().getRetrofit().create(TodoService.class).getTodoList(pageIndex)
                .compose(RxSchedulers.io_main())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or disposal alike, so the refresh header is
                        // always closed. This also happens for load-more requests.
                        refreshLayout.finishRefresh();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<MainTodoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MainTodoEntity> mainTodoEntityBaseResponse) {
                        // Only code 200 counts as success. Any other code shows the server's msg
                        // through getListFail, and the list is left as it was.
                        if (mainTodoEntityBaseResponse.getCode() == 200) {
                            getListSuccess(mainTodoEntityBaseResponse.getData());
                        } else {
                            getListFail(mainTodoEntityBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        // Network or parsing failures take the same path as a non-200 reply and
                        // show the exception message as a toast.
                        getListFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getListFail(String msg) {
        showMessage(msg);
        // pageIndex still tells which kind of request failed, because it only changes on success.
        // At 1 the refresh header and cloud animation are stopped; otherwise only the load-more
        // footer is closed.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            mRefreshDrawable.stop();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getListSuccess(MainTodoEntity mainTodoEntity) {
        // Fifteen items is the page size this method assumes. For example, a first page of 15 sets
        // pageIndex to 2 and keeps load-more enabled. A following page of 7 is appended and ends
        // loading with no more data, and pageIndex stays at 2.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            // The first page replaces the whole list, so rows from before the refresh are dropped
            // before the new ones are added.
            mDataList.clear();
            if (mainTodoEntity.getList().size() < 15) {
                refreshLayout.setNoMoreData(true);
                // A short first page, including an empty one, disables load-more and attaches the
                // empty view to the adapter.
                mMainTodoAdapter.setEmptyView(mEmpty);
            } else {
                refreshLayout.setNoMoreData(false);
                // pageIndex is advanced only after a full page, so the next load-more asks for the
                // following page.
                pageIndex++;
            }
            mDataList.addAll(mainTodoEntity.getList());
            mMainTodoAdapter.notifyDataSetChanged();
        } else {
            if (mainTodoEntity.getList().size() < 15) {
                // A short later page marks the end of the data, and the footer then stops offering
                // load-more.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
                pageIndex++;
            }
            // Later pages are appended after the existing rows, keeping the order in which the
            // server returned them.
            mDataList.addAll(mainTodoEntity.getList());
            mMainTodoAdapter.notifyDataSetChanged();
        }
    }

    private void initList() {
        // Builds the adapter over mDataList, adds a 6dp top gap per row, and sets up two click
        // paths: a tap on the whole row opens a detail screen, and a tap on the tv_confirm child
        // opens a review or choice screen.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mMainTodoAdapter = new MainTodoAdapter(mDataList);
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Converts 6dp to pixels with the current display metrics, so the gap above each
                // row looks the same on any screen density.
                outRect.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, getResources().getDisplayMetrics());
            }
        });
        rvList.setAdapter(mMainTodoAdapter);
        mMainTodoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Remembered so a later "0x123" event can mark this same row again after the detail
            // screen reports back.
            newsIndex = position;
            // The row is marked read locally before the server call, so the list updates at once
            // whatever setRead returns.
            mDataList.get(position).setIs_read(2);
            mMainTodoAdapter.notifyDataSetChanged();
            // Ids are sent as strings by prefixing "", and setRead ignores the reply.
            setRead("" + mDataList.get(position).getMessage_id(), position);
            // Each message_type selects the target screen and the extras it needs. Types not
            // listed here open nothing, but the row is still marked read.
            switch (mDataList.get(position).getMessage_type()) {
                case 1:
                case 2:
                    // Types 1 and 2 share one screen, keyed by message and group ids.
                    startActivity(new Intent(getContext(), AddComeDetailActivity.class)
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id())
                            .putExtra("group_id", "" + mDataList.get(position).getGroup_id()));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), NhNumberWaitActivity.class)
                            .putExtra("client_id", "" + mDataList.get(position).getClient_id())
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id()));
                    break;
                case 4:
                    // Types 4 and 5 open the same screen with tag 1 and the same two ids; only the
                    // order of the putExtra calls differs.
                    startActivity(new Intent(mContext, NHARonlineDetailActivity.class)
                            .putExtra("tag", 1)
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id())
                            .putExtra("client_id", "" + mDataList.get(position).getClient_id()));
                    break;
                case 5:
                    startActivity(new Intent(mContext, NHARonlineDetailActivity.class).putExtra("tag", 1)
                            .putExtra("client_id", "" + mDataList.get(position).getClient_id())
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id()));
                    break;
                case 10:
                    // Types 10 to 12 open order, buy and contract detail screens. Each passes
                    // from_todo true, and the id extra (row_id, sub_id or contract_id) depends on
                    // the type.
                    startActivity(new Intent(mContext, OrderDetailActivity.class)
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id())
                            .putExtra("row_id", "" + mDataList.get(position).getRow_id())
                            .putExtra("client_name", mDataList.get(position).getClient_name())
                            .putExtra("check_type", mDataList.get(position).getCheck_type())
                            .putExtra("log_id", "" + mDataList.get(position).getLog_id())
                            .putExtra("from_todo", true));
                    break;
                case 11:
                    startActivity(new Intent(mContext, BuyDetailActivity.class)
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id())
                            .putExtra("sub_id", "" + mDataList.get(position).getSub_id())
                            .putExtra("check_type", mDataList.get(position).getCheck_type())
                            .putExtra("log_id", "" + mDataList.get(position).getLog_id())
                            .putExtra("from_todo",true));
                    break;
                case 12:
                    startActivity(new Intent(mContext, ContractDetailActivity.class)
                            .putExtra("message_id", "" + mDataList.get(position).getMessage_id())
                            .putExtra("contract_id", "" + mDataList.get(position).getContract_id())
                            .putExtra("check_type", mDataList.get(position).getCheck_type())
                            .putExtra("from_todo", true));
                    break;
                case 50:
                case 51:
                case 52:
                    // Types 50 to 52 open an in-app web page whose address is Constants.BASE_URL
                    // followed by the item's extra_comment path.
                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("title", mDataList.get(position).getTitle())
                            .putExtra("url", Constants.BASE_URL + mDataList.get(position).getExtra_comment()));
                    break;
                case 70:
                case 71:
                    // Shop review types each pass a different source field as "id" with a type
                    // code: 70 and 71 use adjust_batch_id with "1", 73 uses row_id with "4", 72,
                    // 74, 82 and 83 use sub_id with "5", and 75, 76, 81, 84 and 85 use contact_id
                    // with "6".
                    startActivity(new Intent(mContext, ShopReviewFreeActivity.class)
                            .putExtra("id", mDataList.get(position).getAdjust_batch_id())
                            .putExtra("type", "1")
                            .putExtra("project_id",mDataList.get(position).getProject_id())
                            .putExtra("check_type",mDataList.get(position).getCheck_type())
                            .putExtra("log_id",""+mDataList.get(position).getLog_id()));
                    break;
                case 73:
                    startActivity(new Intent(mContext, ShopReviewFreeActivity.class)
                            .putExtra("id", mDataList.get(position).getRow_id())
                            .putExtra("type", "4")
                            .putExtra("project_id",mDataList.get(position).getProject_id())
                            .putExtra("check_type",mDataList.get(position).getCheck_type())
                            .putExtra("log_id",""+mDataList.get(position).getLog_id()));
                    break;
                case 72:
                case 74:
                case 82:
                case 83:
                        startActivity(new Intent(mContext, ShopReviewFreeActivity.class)
                            .putExtra("id", "" + mDataList.get(position).getSub_id())
                            .putExtra("type", "5")
                            .putExtra("project_id",mDataList.get(position).getProject_id())
                            .putExtra("check_type",mDataList.get(position).getCheck_type())
                            .putExtra("log_id",""+mDataList.get(position).getLog_id()));
                    break;
                case 86:
                    // Type 86 opens the follow-up screen with tag 123 and the business name and id
                    // instead of review extras.
                    startActivity(new Intent(mContext, AddFollowInfoActivity.class).putExtra("tag", 123)
                            .putExtra("business_name", mDataList.get(position).getBusiness_name())
                            .putExtra("business_id", mDataList.get(position).getBusiness_id()));
                    break;
                case 75:
                case 76:
                case 81:
                case 84:
                case 85:
                    startActivity(new Intent(mContext, ShopReviewFreeActivity.class)
                            .putExtra("id", mDataList.get(position).getContact_id())
                            .putExtra("type", "6")
                            .putExtra("project_id",mDataList.get(position).getProject_id())
                            .putExtra("check_type",mDataList.get(position).getCheck_type())
                            .putExtra("log_id",""+mDataList.get(position).getLog_id()));
                    break;
            }
        });
        mMainTodoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the tv_confirm child is handled. Taps on other child views of the row do
            // nothing.
            switch (view.getId()) {
                case R.id.tv_confirm:
                    //审批页面
                    switch (mDataList.get(position).getMessage_type()) {
                        case 3:
                            // For type 3 an action sheet offers two choices. Index 0, the first
                            // button, calls telCheckValue and the other calls telCheckDisabled,
                            // both with the row's client_id.
                            ActionSheet.createBuilder(getActivity(), getFragmentManager()).
                                    setCancelButtonTitle("取消").
                                    setOtherButtonTitles("可带看", "不可带看").
                                    setCancelableOnTouchOutside(true).
                                    setListener(new ActionSheet.ActionSheetListener() {
                                        @Override
                                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                            if (index == 0) {
                                                telCheckValue("" + mDataList.get(position).getClient_id());
                                            } else {
                                                telCheckDisabled("" + mDataList.get(position).getClient_id());
                                            }

                                        }

                                        @Override
                                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                        }
                                    }).show();
                            break;
                        case 4:
                            // For type 4, the first choice opens NhCustomerEffectiveActivity for a
                            // result with request code 20. The second opens
                            // NhCustomerInvailActivity without expecting a result.
                            ActionSheet.createBuilder(getActivity(), getFragmentManager()).
                                    setCancelButtonTitle("取消").
                                    setOtherButtonTitles("客户有效", "客户无效").
                                    setCancelableOnTouchOutside(true).
                                    setListener(new ActionSheet.ActionSheetListener() {
                                        @Override
                                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                            if (index == 0) {

                                                startActivityForResult(new Intent(getActivity(), NhCustomerEffectiveActivity.class).putExtra("client_id", "" + mDataList.get(position).getClient_id()), 20);

                                            } else {

                                                startActivity(new Intent(getActivity(), NhCustomerInvailActivity.class).putExtra("client_id", "" + mDataList.get(position).getClient_id()));
                                            }

                                        }

                                        @Override
                                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                        }
                                    }).show();
                            break;
                        case 5:
                            // For type 5, the first choice opens NHRagentvialidlActivity with the
                            // client's name, phone, id, tel_complete_state and project_id. The
                            // second collects a reason in a dialog and posts it through
                            // confirmDisabled.
                            ActionSheet.createBuilder(getActivity(), getFragmentManager()).
                                    setCancelButtonTitle("取消").
                                    setOtherButtonTitles("已到访", "未到访").
                                    setCancelableOnTouchOutside(true).
                                    setListener(new ActionSheet.ActionSheetListener() {
                                        @Override
                                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                            if (index == 0) {

                                                startActivity(new Intent(getActivity(), NHRagentvialidlActivity.class)
                                                        .putExtra("client_name", mDataList.get(position).getName())
                                                        .putExtra("client_tel", mDataList.get(position).getTel())
                                                        .putExtra("client_id", "" + mDataList.get(position).getClient_id())
                                                        .putExtra("tel_complete_state", mDataList.get(position).getTel_complete_state())
                                                        .putExtra("project_id", "" + mDataList.get(position).getProject_id()));

                                            } else {

                                                AgentDissReconmmendDialog dialog = new AgentDissReconmmendDialog(getActivity());

                                                dialog.onCreateView();
                                                dialog.setUiBeforShow();
                                                // The dialog's callback supplies a remark plus a
                                                // reason id and text. The reason id is sent as a
                                                // string, and the request shows the loading dialog
                                                // while it runs.
                                                dialog.setOnClickListener((remark, reasonId, reasonText) -> RetrofitManager.getInstance().getRetrofit()
                                                        .create(WorkService.class).confirmDisabled("" + mDataList.get(position).getClient_id(), remark, "" + reasonId, reasonText)
                                                        .compose(RxSchedulers.io_main()).doFinally(() -> hideLoading())
                                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                                                        .subscribe(new Observer<BaseResponse>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {
                                                                showLoading();
                                                            }

                                                            @Override
                                                            public void onNext(BaseResponse value) {
                                                                // On a 200 reply the list reloads from page 1, so
                                                                // the handled client drops out or updates. Any other
                                                                // code only shows the server message.
                                                                if (value.getCode() == 200) {
                                                                    refreshLayout.autoRefresh();
                                                                } else {
                                                                    showMessage(value.getMsg());
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                showMessage(e.getMessage());
                                                            }

                                                            @Override
                                                            public void onComplete() {

                                                            }
                                                        }));


                                                // Both flags are set so that neither an outside
                                                // touch nor the back key dismisses the dialog; it
                                                // closes only through its own controls.
                                                dialog.setCanceledOnTouchOutside(false);
                                                dialog.setCancelable(false);
                                                dialog.show();

                                            }

                                        }

                                        @Override
                                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                        }
                                    }).show();
                            break;
                        case 10:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            // On the confirm path, types 10 and 21 to 24 review by row_id with
                            // type "1", and 11 and 25 to 35 review by sub_id with type "2".
                            startActivity(new Intent(mContext, ReviewFreeActivity.class).putExtra("id", "" + mDataList.get(position).getRow_id()).putExtra("type", "1").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 11:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            startActivity(new Intent(mContext, ReviewFreeActivity.class).putExtra("id", "" + mDataList.get(position).getSub_id()).putExtra("type", "2").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 12:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                            // Types 12 and 36 to 48 use contract_id with type "3", type 13 uses
                            // contract_id with "8", and 14 to 17 use contract_id with "9".
                            startActivity(new Intent(mContext, ReviewFreeActivity.class).putExtra("id", "" + mDataList.get(position).getContract_id()).putExtra("type", "3").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 13:
                            startActivity(new Intent(mContext, ReviewFreeActivity.class).putExtra("id", "" + mDataList.get(position).getContract_id()).putExtra("type", "8").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                            startActivity(new Intent(mContext, ReviewFreeActivity.class).putExtra("id", "" + mDataList.get(position).getContract_id()).putExtra("type", "9").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 70:
                        case 71:
                            startActivity(new Intent(mContext, ShopReviewFreeActivity.class).putExtra("id", mDataList.get(position).getAdjust_batch_id()).putExtra("type", "1").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 73:
                            startActivity(new Intent(mContext, ShopReviewFreeActivity.class).putExtra("id", mDataList.get(position).getRow_id()).putExtra("type", "4").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 72:
                        case 74:
                        case 82:
                        case 83:
                        case 88:
                            // This mirrors the row-tap shop branches, except that the confirm path
                            // also maps type 88 to the sub_id group and type 89 to the contact_id
                            // group.
                            startActivity(new Intent(mContext, ShopReviewFreeActivity.class).putExtra("id", "" + mDataList.get(position).getSub_id()).putExtra("type", "5").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 75:
                        case 76:
                        case 81:
                        case 84:
                        case 85:
                        case 89:
                            startActivity(new Intent(mContext, ShopReviewFreeActivity.class).putExtra("id", mDataList.get(position).getContact_id()).putExtra("type", "6").putExtra("project_id", mDataList.get(position).getProject_id()).putExtra("check_type", mDataList.get(position).getCheck_type()).putExtra("log_id", "" + mDataList.get(position).getLog_id()));
                            break;
                        case 86:
                            startActivity(new Intent(mContext, AddFollowInfoActivity.class).putExtra("tag", 123)
                                    .putExtra("business_name", mDataList.get(position).getBusiness_name())
                                    .putExtra("business_id", mDataList.get(position).getBusiness_id()));
                            break;
                    }
                    break;
            }
        });
    }

    private void read(String message_id, int position) {
        RetrofitManager.getInstance().getRetrofit().create(TodoService.class).read(message_id).compose(RxSchedulers.io_main()).doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 200) {
                            // A 200 reply sets is_read to 1 on the row at the given position. A
                            // position out of range would throw here.
                            mDataList.get(position).setIs_read(1);
                            mMainTodoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void telCheckDisabled(String id) {
        // Sends the client_id to WorkService.telCheckDisabled with the RetryWithDelay(3, 2) policy
        // applied. The loading dialog is shown on subscribe and hidden in doFinally whatever the
        // outcome.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class).telCheckDisabled(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 200) {
                            // On 200 the list reloads from page 1 and the server message is shown.
                            // On any other code only the message is shown.
                            refreshLayout.autoRefresh();
                            showMessage(value.getMsg());
                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only reach the stack trace log. The user sees no toast, but
                        // doFinally still closes the loading dialog.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void telCheckValue(String id) {
        // Same flow as telCheckDisabled, but calls telCheckValue: the same retry policy, loading
        // dialog, refresh on 200 and message toast.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class).telCheckValue(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 200) {
                            refreshLayout.autoRefresh();
                            showMessage(value.getMsg());
                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void setRead(String message_id, int position) {
        // Reports a message as read through WorkService with the same retry policy. Every callback
        // is empty, so neither the reply nor a failure changes the list; the row was already
        // marked read by the click handler.
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class).setRead(message_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void showLoading() {
        // Called from onSubscribe in the request methods; hideLoading in their doFinally closes
        // the dialog again.
        LoadingUtils.createLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every server message and error text reaches the user through this short toast.
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        // This fragment makes its requests directly through RetrofitManager, so it supplies no
        // model to BaseFragment.
        return null;
    }

    public void refresh() {
        // The null check skips the call while refreshLayout is not bound, for example before the
        // view is created.
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the superclass. Showing or hiding the fragment does not reload the list
        // by itself.
        super.onHiddenChanged(hidden);
    }
}
