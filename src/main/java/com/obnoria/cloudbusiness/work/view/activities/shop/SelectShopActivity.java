/*
 * Lists shops from the server and returns the one the user taps. initData builds an adapter over
 * mDatas and installs a pull-to-refresh that resets pageIndex to 1 and calls getShopList. It then
 * calls autoRefresh, so the first load takes the same path as a manual pull. getShopList fetches
 * on an IO thread and handles the result on the main thread. On code 200 it replaces mDatas,
 * clears selects and notifies the adapter. A tap builds the item's resource pairs, puts the item
 * in selects and finishes with RESULT_OK, while the toolbar back arrow finishes with result code
 * 20.
 */
package com.obnoria.cloudbusiness.work.view.activities.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.obnoria.cloudbusiness.work.entity.ShopDetail;
import com.obnoria.cloudbusiness.work.entity.ShopList;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectShopActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built over the mDatas instance, so loads mutate that list in place and then call
     * notifyDataSetChanged rather than replacing it.
     */
    BaseQuickAdapter<ShopList.DataBean, BaseViewHolder> mAdapter;
    ArrayList<ShopList.DataBean> mDatas = new ArrayList<>();
    private String search;
    private View emptyView;
    /**
     * Only ever set to 1, and load-more is disabled, so every request asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * Taken from the cloud ImageView; started when a refresh begins and stopped in getShopList's
     * doFinally.
     */
    private AnimationDrawable cloudDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Emptied on each successful load. A tap appends the chosen item and sends this list back
     * under "data".
     */
    ArrayList<ShopList.DataBean> selects = new ArrayList<>();
    ArrayList<ShopList.DataBean> oldDatas = new ArrayList<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择商家");
        setToobarHasBack(true);


        // Inflated against the list's parent with attachToRoot false, so it stays detached until
        // the adapter installs it as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false);

        // The cast throws ClassCastException unless the cloud image's drawable is an
        // AnimationDrawable.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter =new BaseQuickAdapter<ShopList.DataBean, BaseViewHolder>(R.layout.listitem_select_shop, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopList.DataBean item) {
                // Lease size 120 renders as "承租面积：120㎡". The date keeps the first ten characters
                // of create_time, so a shorter string throws StringIndexOutOfBoundsException.
                helper.setText(R.id.tv_advicer, item.getContact())
                        .setText(R.id.tv_format, item.getFormat_name())
                        .setText(R.id.tv_name, item.getBusiness_name())
                        .setText(R.id.tv_date, item.getCreate_time().substring(0, 10))
                        .setText(R.id.tv_size, "承租面积：" + item.getLease_size() + "㎡")
                        .setText(R.id.tv_price, "承租价格：" + item.getLease_money() + "元/月/㎡")
                        .setChecked(R.id.cb_item, item.isIs_check());
            }
        });
        // Each pull restarts the animation and reloads page 1 with an empty business name, so no
        // name filter is ever sent.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            cloudDrawable.start();
            pageIndex = 1;

            getShopList("", "" + pageIndex);

        });

        // With load-more off, the list holds at most what page 1 returns.
        refreshLayout.setEnableLoadMore(false);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Pair up the comma-separated resource ids and names into a list
            List<ShopDetail.ResourceNameListBean> resourceNameList = new ArrayList<>();
            String[] ids = mDatas.get(position).getResource_list().split(",");
            // There must be at least as many names as ids, or names[i] throws. split also drops
            // trailing empty entries, so "7,9," counts as two ids.
            String[] names = mDatas.get(position).getResource_name().split(",");

            // With resource_list "4,5" and resource_name "Hall,Stall", this loop yields the pairs
            // (4, Hall) and (5, Stall). Extra names beyond the id count are ignored.
            for (int i = 0; i < ids.length; i++) {
                ShopDetail.ResourceNameListBean resourceNameListBean = new ShopDetail.ResourceNameListBean();
                resourceNameListBean.setResource_id(ids[i]);
                resourceNameListBean.setResource_name(names[i]);
                resourceNameList.add(resourceNameListBean);
            }
            // The list is stored on the data item itself, so the returned item carries its
            // resource pairs.
            mDatas.get(position).setResource_name_list(resourceNameList);
            selects.add(mDatas.get(position));
            Intent intent = new Intent();
            // An ArrayList goes through the Serializable overload of putExtra, so each DataBean
            // and its nested list must serialize when the intent is delivered.
            intent.putExtra("data", selects);

            setResult(RESULT_OK, intent);

            finish();

        });
        // Triggers the refresh listener above, which starts the animation and the first request.
        refreshLayout.autoRefresh();

    }


    /**
     * Uses the window token of the given view, so v must be attached to this activity's window for
     * the keyboard to close.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.toolbar_back:
                // Result code 20 with no intent lets the caller tell this exit from RESULT_OK (-1)
                // and from the system back key's default RESULT_CANCELED (0).
                setResult(20);
                finish();
                break;
            default:
                break;
        }
    }


    private void getShopList(String businessName, String pageIndex) {
        // Builds the request from the shared Retrofit instance, using the project id constant, the
        // business name and the page number as a string.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(WorkService.class)
                .getShopList(Constants.projectId, businessName, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3,2))
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the cloud animation
                    // stops in every case.
                    cloudDrawable.stop();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ShopList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShopList> response) {
                        // Any code other than 200 keeps the current list and shows the server
                        // message instead.
                        if (response.getCode() == 200) {
                            selects.clear();
                            mDatas.clear();
                            // The empty view is set only after a successful response, so no empty
                            // placeholder appears while the first request is pending.
                            mAdapter.setEmptyView(emptyView);
                            refreshLayout.finishRefresh();

                            // Added after both lists were cleared, so the list shows exactly this
                            // response and old selections cannot outlive it.
                            mDatas.addAll(response.getData().getData());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            showMessage(response.getMsg());
                            // Passing false ends the refresh animation as a failure while keeping
                            // the rows already shown.
                            refreshLayout.finishRefresh(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                        // Errors also end the refresh as failed, so the header never stays stuck
                        // in the refreshing state.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected BaseModel createModel() {
        return null;
    }


    @Override
    protected void createPresenter() {

    }


    @Override
    protected int initView() {
        return R.layout.activity_select_shop;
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

}
