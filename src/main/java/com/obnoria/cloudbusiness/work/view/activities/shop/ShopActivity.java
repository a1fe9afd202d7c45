/*
 * Shows the current project's merchants in a paged pull-to-refresh list with a search box. Refresh
 * and load-more both call getShopList with the search text and pageIndex. onNext replaces mDatas
 * on page 1 and appends on later pages, and it advances pageIndex only when a full page of 15
 * arrives. A keyboard search action and an EventBus "update" string both go through autoRefresh,
 * so every reload runs through the same refresh listener. The toolbar add button opens
 * AddShopActivity, and tapping a row opens ShopDetailActivity with that row's business id.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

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
import android.widget.LinearLayout;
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
import com.obnoria.cloudbusiness.work.entity.ShopList;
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

public class ShopActivity extends AppActivity {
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
     * Backs the adapter directly: getShopList clears or extends this list before calling
     * notifyDataSetChanged, and item clicks index into it by adapter position.
     */
    ArrayList<ShopList.DataBean> mDatas = new ArrayList<>();
    BaseQuickAdapter<ShopList.DataBean, BaseViewHolder> mAdapter;
    private AnimationDrawable cloudDrawable;
    private View emptyView;
    /**
     * Next page to request, 1-based. Refresh resets it to 1, and onNext advances it only after a
     * full page, so load-more asks again for the same page after a short one.
     */
    private int pageIndex = 1;
    private String search;

    /**
     * Delivered on the main thread because the handler touches refreshLayout, a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        // Only the exact string "update" reacts. Null, empty or any other String posted on the bus
        // is ignored.
        if (!TextUtils.isEmpty(msg) && msg.equals("update"))
            refreshLayout.autoRefresh();

    }

    @Override
    protected BaseModel createModel() {
        // Returns null because this screen has no model object; it talks to WorkService directly
        // in getShopList.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData. Without it, the bus would keep the destroyed
        // activity and could call autoRefresh on its views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商家");
        setToobarHasBack(true);

        // Registered here and unregistered in onDestroy, so Event can only fire between those two
        // points.
        EventBus.getDefault().register(this);

        // Requires Constants.sAuthorityEntity and its data to be non-null by the time this screen
        // opens. A null or empty operation list skips the permission check entirely.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate() != null
                && Constants.sAuthorityEntity.getData().getTrade_app_operate().size() > 0) {

            // Every entry whose type matches the label sets the flag, so the last matching entry
            // decides. With no match, setToobarHasMore is never called from here.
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
        // The icon and click listener are set whatever the permission check decided.
        setToolbarRightImgId(R.drawable.add);
        setToolbarRightClickListener(view -> {
            // Opens the add screen with three fixed string extras; the values are passed exactly
            // as written here.
            startActivity(new Intent(this, AddShopActivity.class).putExtra("config_type", "1").putExtra("from_type", "1").putExtra("progress_defined_id", "5"));
        });
        // Inflated against the list's parent only to get layout params, and not attached. The
        // adapter receives it after the first successful page, so the empty placeholder does not
        // show while that request is still pending.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) rvList.getParent(), false);
        // The cloud ImageView's drawable must be an AnimationDrawable, or this cast throws. It is
        // started on refresh and stopped in getShopList.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();


        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<ShopList.DataBean, BaseViewHolder>(R.layout.listitem_shop, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopList.DataBean item) {
                // The date column keeps only the first ten characters of create_time, so a shorter
                // or null value makes substring throw while the row binds. Area and price are
                // shown as plain concatenations of whatever the server sent.
                helper.setText(R.id.tv_advicer, item.getContact())
                        .setText(R.id.tv_format, item.getFormat_name())
                        .setText(R.id.tv_name, item.getBusiness_name())
                        .setText(R.id.tv_date, item.getCreate_time().substring(0, 10))
                        .setText(R.id.tv_size, "承租面积：" + item.getLease_size() + "㎡")
                        .setText(R.id.tv_price, "承租价格：" + item.getLease_money() + "元/月/㎡");
            }
        });
        // Resetting pageIndex to 1 makes onNext clear the list before adding. The animation
        // started here is stopped by doFinally in getShopList.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            cloudDrawable.start();
            pageIndex = 1;
            getShopList(etSearch.getText().toString(), "" + pageIndex);
        });
        // Reuses the pageIndex advanced by the last full page. For example, after one full first
        // page this requests "2", and after a short page it requests that same page again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getShopList(etSearch.getText().toString(), "" + pageIndex);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The business id is concatenated with "" so it is passed as a String extra.
            startActivity(new Intent(mContext, ShopDetailActivity.class).putExtra("business_id", mDatas.get(position).getBusiness_id() + ""));
        });
        // Starts the first load when the screen opens. It fires the refresh listener, so that
        // listener has to be set before this line.
        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search action always runs the search; an unspecified action only when it arrives
            // with a key event. Returning false otherwise leaves default IME handling in place.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The refresh listener reads the current search text and resets to page 1, so
                    // a new search always starts from the first page.
                    refreshLayout.autoRefresh();
                    hideKeyboard(etSearch);
                    return true;
                }
            }
            return false;
        });

    }

    public void hideKeyboard(View v) {
        // Hides the keyboard by the view's window token, so v must be attached to a window for
        // this to take effect.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void getShopList(String key, String page) {
        // Searches within Constants.projectId. An empty key is sent as an empty string, and the
        // page goes as its decimal string.
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getShopList(Constants.projectId, key, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the cloud animation
                    // stops on every outcome.
                    cloudDrawable.stop();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ShopList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShopList> response) {
                        if (response.getCode() == 200) {
                            // First-page branch. The old rows are dropped, and the empty view is
                            // attached only now.
                            if (pageIndex == 1) {
                                mDatas.clear();
                                mAdapter.setEmptyView(emptyView);
                                refreshLayout.finishRefresh();
                                // A page of exactly 15 means more may follow. For example, 15
                                // items give pageIndex 2 and enable load-more, while 9 items mark
                                // the end and keep pageIndex at 1.
                                if (response.getData().getData().size() < 15) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    pageIndex++;
                                }
                            } else {
                                // Load-more branch. A short page, say 7 items on page 2, shows the
                                // no-more-data footer and leaves pageIndex at 2.
                                cloudDrawable.stop();
                                refreshLayout.finishLoadMore();
                                if (response.getData().getData().size() < 15) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    pageIndex++;
                                }
                            }
                            // Appended after either branch; on page 1 the list was just cleared,
                            // so it ends up holding only this page.
                            mDatas.addAll(response.getData().getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showMessage(response.getMsg());
                            // Both indicators are failed, because either a refresh or a load-more
                            // may be the one that is pending.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is shown as a toast, and the same indicator reset is used
                        // as for a non-200 code.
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
        // Fills the @BindView fields and wires the toolbar_back click through
        // ShopActivity_ViewBinding. Any code using those fields needs this call to have run first.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        // Only toolbar_back is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
