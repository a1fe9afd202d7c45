/*
 * Paged list of online viewing sessions with pull-to-refresh and load-more. initData builds the
 * adapter over dataList and wires row clicks and each row's edit button to other screens. It
 * registers refresh and load-more listeners that both call getData, then starts a refresh so the
 * first page loads on open. pageIndex is the shared paging state: refresh resets it to 1, and each
 * code-200 response replaces or extends dataList and then increments it. Every response or error
 * stops the cloud animation and both refresh indicators.
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.obnoria.cloudbusiness.utils.ImageLoader;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.OnlineTakeBean;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线带看
 */
public class OnlineTakeActivity extends AppActivity {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps dataList itself, so changes to dataList followed by notifyDataSetChanged update the
     * list.
     */
    private BaseQuickAdapter<OnlineTakeBean.Data, BaseViewHolder> mAdapter;
    /**
     * Inflated once and attached as the adapter's empty view only when the first page comes back
     * empty.
     */
    private View mEmpty;
    /**
     * Taken from the cloud ImageView, whose drawable must be an AnimationDrawable for the cast to
     * succeed. It runs from the start of a refresh until a response or error.
     */
    private AnimationDrawable mRefreshDrawable;
    @BindView(R.id.cloud)
    ImageView cloud;

    @Override
    protected int initView() {
        return R.layout.activity_online_take;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * The backing list that the adapter reads; getData replaces or extends it.
     */
    private List<OnlineTakeBean.Data> dataList;
    protected void initData(@Nullable Bundle savedInstanceState) {

        setTitle("在线带看");
        setToobarHasBack(true);

        dataList = new ArrayList<>();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<OnlineTakeBean.Data, BaseViewHolder>(R.layout.item_online_take, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, OnlineTakeBean.Data item) {
                helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_time, item.getCreate_time());
                if (item.getHead_img() != null) {
                    CircleImageView iv_head = helper.getView(R.id.iv_head);
                    // Head paths that contain "http" are used unchanged; any other path is
                    // prefixed, e.g. "/up/a.png" becomes BASE_URL + "/up/a.png".
                    ImageLoader.getInstance().displayCircle(item.getHead_img().contains("http") ? item.getHead_img() : Constants.BASE_URL + item.getHead_img(), iv_head, R.drawable.def_head);
                } else {
                    helper.setImageResource(R.id.iv_head, R.drawable.def_head);
                }
                // Only states 0 and 1 set status text; any other value sets nothing here.
                if (item.getState() == 0) {
                    helper.setText(R.id.tv_status, "已结束");
                } else if (item.getState() == 1) {
                    helper.setText(R.id.tv_status, "未结束");
                }
                ImageButton ibtn_edit = helper.getView(R.id.ibtn_edit);
                // The listener is set again on every bind, so it always captures the item now
                // shown in that row.
                ibtn_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // group_id 0 opens AddComeActivity with the sock id as a string and type
                        // 4. Any other group id opens the detail screen with that id as a string.
                        if (item.getGroup_id() == 0){
                            startActivity(new Intent(getBaseContext(),AddComeActivity.class)
                                    .putExtra("sock_id", ""+item.getSock_id())
                                    .putExtra("type",4)
                                    );
                        }else {
                            startActivity(new Intent(OnlineTakeActivity.this, OnlineTakeDetailActivity.class).putExtra("group_id", "" + item.getGroup_id()));
                        }
                    }
                });
            }
        };
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only sessions in state 1 open the call screen; a click on any other row does
                // nothing.
                if (dataList.get(position).getState() == 1) {
                    startActivity(new Intent(OnlineTakeActivity.this, IncomingCallActivity.class)
                            .putExtra("isFromList", "1")
                            .putExtra("projectChat", dataList.get(position).getSock_id())
                            .putExtra("head_img", dataList.get(position).getHead_img())
                            .putExtra("name", dataList.get(position).getName())
                            .putExtra("url", dataList.get(position).getUrl())
                    );
                }
            }
        });


        // Inflated against refreshLayout's parent so it gets suitable layout params, but not
        // attached there.
        mEmpty = getLayoutInflater()
                .inflate(R.layout.layout_empty,
                        (ViewGroup) refreshLayout.getParent(),
                        false);
        mRefreshDrawable = (AnimationDrawable) cloud.getDrawable();
        // A refresh starts again from page 1, while load-more below fetches the current pageIndex.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            mRefreshDrawable.start();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        // Fires the refresh listener above, which loads the first page.
        refreshLayout.autoRefresh();
    }

    /**
     * Next page to request; it starts at 1.
     */
    private int pageIndex = 1;

    private void getData() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getOnlineTake(pageIndex)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<OnlineTakeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<OnlineTakeBean> response) {
                        // Indicators are stopped for every response, whatever its code.
                        mRefreshDrawable.stop();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.getCode() == 200) {
                            // Page 1 replaces the list; an empty first page turns off load-more
                            // and shows the empty view. Later pages are appended, and an empty
                            // later page turns off load-more.
                            if (pageIndex == 1) {
                                dataList.clear();
                                dataList.addAll(response.getData().getData());
                                mAdapter.notifyDataSetChanged();
                                if (response.getData().getData().size() == 0) {
                                    refreshLayout.setNoMoreData(true);
                                    mAdapter.setEmptyView(mEmpty);
                                }
                            } else {
                                dataList.addAll(response.getData().getData());
                                mAdapter.notifyDataSetChanged();
                                if (response.getData().getData().size() == 0) {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                            // Incremented only after a code-200 response. For example, a refresh
                            // loads page 1 and leaves 2, then load-more fetches 2 and leaves 3.
                            // Any other code keeps the index, so the next load asks for the same
                            // page again.
                            pageIndex++;
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error the indicators stop but dataList and pageIndex stay unchanged.
                        mRefreshDrawable.stop();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
