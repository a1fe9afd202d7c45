/*
 * Shows a paged, searchable list of contract shops for the current project and lets the user open
 * a shop's detail screen or, with permission, add a new one. A pull-to-refresh resets paging and
 * calls getShopList with the search box text, and each load-more fetches the page held in
 * pageIndex. Each successful response either replaces or extends mDatas and advances pageIndex.
 * EventBus string posts, a search action on the keyboard and the initial autoRefresh all go
 * through the same refresh listener. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.obnoria.cloudbusiness.work.entity.ContractShopList;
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

public class ContractShopActivity extends AppActivity {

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
     * Backing list passed by reference to mAdapter, so getShopList mutates it in place and then
     * calls notifyDataSetChanged.
     */
    ArrayList<ContractShopList.DataBean> mDatas = new ArrayList<>();
    private View emptyView;
    private AnimationDrawable cloudDrawable;
    /**
     * Next page number to request. It is reset to 1 on refresh and incremented only after a full
     * page of 15 items arrives.
     */
    private int pageIndex = 1;
    BaseQuickAdapter<ContractShopList.DataBean, BaseViewHolder> mAdapter;
    private String search;
    /**
     * Receives String events on the main thread; both "update" and "888" call autoRefresh, which
     * reloads from page 1 through the refresh listener. Null or empty strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String ev) {
        if (!TextUtils.isEmpty(ev)){
            if (ev.equals("update")){
                refreshLayout.autoRefresh();
            }
        }
        if (!TextUtils.isEmpty(ev)){
            if (ev.equals("888")){
                refreshLayout.autoRefresh();
            }
        }
    }
    @Override
    protected int initView() {
        return R.layout.activity_contract_shop;
    }

    /**
     * Unregisters before super.onDestroy so that no EventBus post reaches a destroyed activity;
     * this pairs with the register call in initData.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {


    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("签租");
        setToobarHasBack(true);
        EventBus.getDefault().register(this);
        // Shows the toolbar add button only if the permission entry matching the label has isAdd
        // set. If no entry matches or the list is null or empty, setToobarHasMore is not called at
        // all, and a later matching entry overrides an earlier one.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate()!=null&&Constants.sAuthorityEntity.getData().getTrade_app_operate().size()>0){
            for (int i = 0;i<Constants.sAuthorityEntity.getData().getTrade_app_operate().size();i++){
                if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")){
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isAdd()){
                        setToobarHasMore(true);
                    }else {
                        setToobarHasMore(false);
                    }
                }
            }
        }
        setToolbarRightImgId(R.drawable.add);
        // Opens the add screen with fixed string extras; the values are passed as they stand and
        // read by AddContractShopActivity.
        setToolbarRightClickListener(v -> {
            startActivity(new Intent(ContractShopActivity.this,AddContractShopActivity.class).
                    putExtra("from_id","4").
                    putExtra("config_type","1").
                    putExtra("progress_defined_id","6").
                    putExtra("from_type","1"));
        });
        // Inflated against the list's parent without attaching it; it is handed to the adapter
        // only after a first-page response, so an empty list shows nothing before then.
        emptyView = this.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);
        // Assumes the cloud ImageView's drawable is an AnimationDrawable, otherwise the cast
        // throws here.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<ContractShopList.DataBean, BaseViewHolder>(R.layout.listitem_intent_shop, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ContractShopList.DataBean item) {
                helper.setImageResource(R.id.iv_img, R.mipmap.qianzushangjia);
                // The substring takes the first ten characters of create_time, so that value must
                // be non-null and at least ten characters long.
                helper.setText(R.id.tv_advicer,"联系人："+item.getContact())
                        .setText(R.id.tv_code,"签租编号："+item.getContact_code())
                        .setText(R.id.tv_name,item.getBusiness_name())
                        .setText(R.id.tv_date,item.getCreate_time().substring(0,10))
                        .setText(R.id.tv_size,item.getShop_name());
                // All three labels are made visible first because view holders are recycled. A
                // state code with no matching case then hides only its own label through the
                // default branch.
                helper.setGone(R.id.tv_state1,true)
                        .setGone(R.id.tv_state2,true)
                        .setGone(R.id.tv_state3,true);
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
                        helper.setGone(R.id.tv_state1,false);
                        break;
                }
                // The check state sets the second label; for example a code of 3 fills it and a
                // code of 9 hides it.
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
                        helper.setGone(R.id.tv_state2,false);
                        break;
                }
                // Only receive codes 1 and 2 show the third label; any other value, 0 included,
                // hides it.
                switch (item.getReceive_state()) {
                    case 1:
                        helper.setText(R.id.tv_state3, "已收款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state3, "待收款");
                        break;
                    default:
                        helper.setGone(R.id.tv_state3,false);
                        break;
                }


            }
        });
        // Resets paging so that the next response takes the page-1 branch, which clears mDatas.
        // The query is whatever the search box holds at this moment.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getShopList(etSearch.getText().toString(),""+pageIndex);
        });
        // Reuses pageIndex as it was left by the last full page; for example, after a first page
        // of 15 items it requests "2".
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getShopList(etSearch.getText().toString(),""+pageIndex);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by adapter position in mDatas, which is the adapter's own
                // list, and passes its id as a string extra.
                startActivity(new Intent(mContext, ContractShopDetailActivity.class).
                        putExtra("contact_id",""+mDatas.get(position).getContact_id()));
            }
        });
        // Triggers the first load through the refresh listener instead of calling getShopList
        // directly, so the animation and page reset happen too.
        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search runs when no KeyEvent accompanies the action, or on its key-down event.
            // Other events fall through and return false.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Searching is just a refresh, because the refresh listener reads the current
                    // text of etSearch.
                    refreshLayout.autoRefresh();
                    hideKeyboard(etSearch);
                    return true;
                }
            }
            return false;

        });
    }
    /**
     * Uses the view's window token, so the view must be attached for the keyboard to be hidden.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * The search and page arguments are passed unchanged to getTradeContactList together with
     * Constants.projectId. The response is handled on the main thread.
     */
    private void getShopList(String search, String page) {

        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class)
                .getTradeContactList(Constants.projectId,search,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> { })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ContractShopList>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ContractShopList> data) {
                        if (data.getCode() == 200) {
                            // The branch depends on pageIndex when the response arrives, not on
                            // the page that was requested. A response with fewer than 15 items
                            // marks the end of the data; a full page advances pageIndex.
                            if (pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                refreshLayout.finishRefresh();
                                // For example, 15 items leave more data possible and set pageIndex
                                // to 2, while 8 items set no-more-data and keep pageIndex at 1.
                                if (data.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }
                            } else {
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                // A short page ends load-more for good; after a full page,
                                // pageIndex is bumped so that the next load asks for the following
                                // page.
                                if (data.getData().getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    pageIndex++;
                                }
                            }
                            // Appends in both branches; on page 1 the list was cleared just above,
                            // so the result there is a replacement.
                            mDatas.addAll(data.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code shows the server message and ends both the refresh
                            // and load-more indicators as failed, leaving mDatas and pageIndex as
                            // they were.
                            showMessage(data.getMsg());
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the failure after retries are exhausted and ends both indicators
                        // as failed.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back button closes the activity; only that id is handled.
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
