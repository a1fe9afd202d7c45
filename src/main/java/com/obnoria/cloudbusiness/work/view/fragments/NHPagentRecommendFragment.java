/*
 * Shows one of four paged agent-recommendation lists (online, valid, invalid, appeal) in a
 * pull-to-refresh RecyclerView, chosen by the From value passed to newInstance. initData builds
 * only the adapter for that mode, wires refresh and load-more to the matching presenter request,
 * and sends the first request for page 1. The presenter answers through the matching success
 * callback or getListFail, which append rows, advance the shared page counter and close the
 * refresh or load-more state. Refreshes are also triggered by EventBus string events, setData
 * messages carrying a search keyword, a dialog-driven invalidation and results from detail
 * screens.
 */
package com.obnoria.cloudbusiness.work.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.dialog.AgentDissReconmmendDialog;
import com.obnoria.cloudbusiness.work.contract.NHPagentRecommendContract;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendInvalid;
import com.obnoria.cloudbusiness.work.entity.NHPrecommendValid;
import com.obnoria.cloudbusiness.work.entity.NHRagentonline;
import com.obnoria.cloudbusiness.work.entity.NHRappeal;
import com.obnoria.cloudbusiness.work.model.NHPagentRecommendModel;
import com.obnoria.cloudbusiness.work.presenter.NHPagentRecommendPresenter;
import com.obnoria.cloudbusiness.work.view.activities.NHARonlineDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NHRagentvialidlActivity;
import com.obnoria.cloudbusiness.work.view.activities.NHRappealDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NHRinvalidDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NHRvalidDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhCustomerEffectiveActivity;
import com.obnoria.cloudbusiness.work.view.activities.NhCustomerInvailActivity;
import com.obnoria.module_core.base.BaseFragment;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NHPagentRecommendFragment extends BaseFragment<NHPagentRecommendPresenter> implements NHPagentRecommendContract.View {
    /**
     * Next page to request. Every refresh resets it to 1, and the success callbacks advance it
     * only when more data seems to remain, so a callback sees page 1 only for a refresh or the
     * initial load.
     */
    private int page = 1;
    /**
     * Chosen list mode, read from the arguments in onCreate; every switch in this class branches
     * on it.
     */
    private From from;
    /**
     * Search keyword sent with every list request; null until setData receives one, and kept for
     * all later refreshes and load-mores.
     */
    private String search;
    @BindView(R.id.cloud)
    ImageView cloud;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;
    private View emptyView;
    /**
     * Frame animation taken from the cloud image; a refresh starts it, and every response path
     * stops it, failures included.
     */
    private AnimationDrawable cloudDrawable;
    /**
     * Request code for detail screens whose result can trigger a refresh in onActivityResult.
     */
    private int REQUESTCODE = 1006;
    private BaseQuickAdapter<NHRagentonline, BaseViewHolder> onlineAdapter;
    private BaseQuickAdapter<NHPrecommendValid.DataBean, BaseViewHolder> validAdapter;
    private BaseQuickAdapter<NHPrecommendInvalid.DataBean, BaseViewHolder> invalidAdapter;
    private BaseQuickAdapter<NHRappeal.DataBean, BaseViewHolder> appealAdapter;
    /**
     * The adapters hold these lists by reference, so the success callbacks change them in place
     * and then notify the adapter.
     */
    List<NHRagentonline> onlines=new ArrayList<>();
    private List<NHPrecommendValid.DataBean> valids=new ArrayList<>();
    private List<NHPrecommendInvalid.DataBean> invalids=new ArrayList<>();
    private List<NHRappeal.DataBean> appeals=new ArrayList<>();
    public enum From{
        online,valid,invalid,appeal
    }
    /**
     * Stores the mode in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back, so the fragment must be built here rather than with the bare constructor.
     */
    public static NHPagentRecommendFragment newInstance(From from) {
        NHPagentRecommendFragment newPresentFragment = new NHPagentRecommendFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("from",from);
        newPresentFragment.setArguments(bundle);
        return newPresentFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        from=(From)getArguments().getSerializable("from");
    }

    @Override
    protected View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nhpagent_recommend, container, false);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Inflated once but attached as the empty view only after a page-1 response, so it does
        // not appear before the first load finishes.
        emptyView=getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(),false);
        // The cast requires the cloud ImageView's drawable to be an AnimationDrawable; any other
        // drawable throws here.
        cloudDrawable= (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Only the adapter for the current mode is created and the other three fields stay null,
        // so a success callback may only arrive for the mode it belongs to.
        switch (from){
            case online:
                rvList.setAdapter(onlineAdapter=new BaseQuickAdapter<NHRagentonline, BaseViewHolder>(R.layout.listitem_nhremmendagentonline,onlines) {

                    @Override
                    protected void convert(BaseViewHolder holder, NHRagentonline nHRagentonline) {
                        holder.setText(R.id.tv_name,nHRagentonline.getName())//客户姓名
                                .setText(R.id.tv_recommend_no,"报备编号："+nHRagentonline.getClient_id())//推荐编号
                                .setText(R.id.tv_project_no,"报备项目："+nHRagentonline.getProject_name())//项目名称
                                .setText(R.id.tv_disable_time,nHRagentonline.getTimsLimit())//失效时间
                                .setText(R.id.tv_stime,"项目地址："+nHRagentonline.getAbsolute_address())//项目地址
                        ;
                        // The state button is hidden only when need_confirm is non-null and not
                        // "1"; a null value shows it, and so does "1".
                        if (nHRagentonline.getNeed_confirm()!=null&&!nHRagentonline.getNeed_confirm().equals("1")) {
                            holder.setVisible(R.id.tv_state,false);
                        } else {
                            holder.setVisible(R.id.tv_state,true);
                        }
                        // A recommend_check of 0 replaces the expiry time set above with fixed
                        // text.
                        if (nHRagentonline.getRecommend_check() ==0) {
                            holder.setText(R.id.tv_disable_time,"已到访为准");
                        }
                        // Registers tv_state so that taps on it reach the child-click listener
                        // below.
                        holder.addOnClickListener(R.id.tv_state);
                    }
                });
                onlineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // Picks the action sheet: need_confirm equal to "1" offers valid/invalid
                    // choices, while any other value, null included, offers visited/not visited.
                    if (onlines.get(position).getNeed_confirm() != null&&onlines.get(position).getNeed_confirm().equals("1")) {
                        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                                .setCancelButtonTitle("取消")
                                .setOtherButtonTitles("客户有效", "客户无效")
                                .setCancelableOnTouchOutside(true)
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {


                                    }

                                    @Override
                                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                        if (index == 0) {
                                            // Uses request code 20, which onActivityResult does
                                            // not check, so returning from this screen does not
                                            // refresh the list through that path.
                                            startActivityForResult(new Intent(getActivity(), NhCustomerEffectiveActivity.class).putExtra("client_id", "" + onlines.get(position).getClient_id()),20);

                                        } else {
                                            // Started without a result, so returning from it does
                                            // not refresh the list through onActivityResult.
                                            startActivity(new Intent(getActivity(),NhCustomerInvailActivity.class)
                                                    .putExtra("client_id",""+onlines.get(position).getClient_id()));
                                        }
                                    }
                                }).show();

                    } else {
                        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                                .setCancelButtonTitle("取消")
                                .setOtherButtonTitles("已到访", "未到访")
                                .setCancelableOnTouchOutside(true)
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {


                                    }

                                    @Override
                                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                        if (index == 0) {
                                            // The wish flag is true when the client has no yunsuan
                                            // URL or its yunsuan id is 0. Ids are turned into
                                            // strings by concatenating them with an empty string.
                                            startActivity(new Intent(getActivity(), NHRagentvialidlActivity.class)
                                                    .putExtra("client_name", onlines.get(position).getName())
                                                    .putExtra("client_tel", onlines.get(position).getTel())
                                                    .putExtra("wish", TextUtils.isEmpty(onlines.get(position).getYunsuan_url()) || onlines.get(position).getYunsuan_id()==0?true:false)
                                                    .putExtra("advicer_id",onlines.get(position).getConsulatent_advicer_id())
                                                    .putExtra("client_id", "" + onlines.get(position).getClient_id())
                                                    .putExtra("tel_complete_state", onlines.get(position).getTel_complete_state())
                                                    .putExtra("project_id", "" + onlines.get(position).getProject_id()));
                                        } else {//客户无效相关操作
                                            // The dialog is built with onCreateView and
                                            // setUiBeforShow before it is shown. Its callback
                                            // sends the client id, the chosen text, the number and
                                            // the note to the presenter, and success returns
                                            // through confirmDisabledSuccess, which refreshes.
                                            AgentDissReconmmendDialog agentDissReconmmendDialog = new AgentDissReconmmendDialog(getActivity());
                                            agentDissReconmmendDialog.onCreateView();
                                            agentDissReconmmendDialog.setUiBeforShow();
                                            agentDissReconmmendDialog.setOnClickListener((text,number,note)->{
                                                mPresenter.confirmDisabled(""+onlines.get(position).getClient_id(),text,""+number,note);
                                            });
                                            agentDissReconmmendDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
                                            // With the line above, neither an outside touch nor
                                            // the back key dismisses the dialog.
                                            agentDissReconmmendDialog.setCancelable(false);
                                            agentDissReconmmendDialog.show();

                                        }
                                    }
                                }).show();
                    }
                });
                onlineAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // need_confirm is concatenated with an empty string, so a null value arrives
                    // as the text "null".
                    startActivityForResult(new Intent(getActivity(), NHARonlineDetailActivity.class)
                            .putExtra("need_confirm",""+onlines.get(position).getNeed_confirm())
                            .putExtra("advicer_id",onlines.get(position).getConsulatent_advicer_id())
                            .putExtra("client_id",""+onlines.get(position).getClient_id()),REQUESTCODE);
                });
                break;
            case valid:
                rvList.setAdapter(validAdapter=new BaseQuickAdapter<NHPrecommendValid.DataBean, BaseViewHolder>(R.layout.listitem_nhremmendvalid,valids) {

                    @Override
                    protected void convert(BaseViewHolder holder, NHPrecommendValid.DataBean validBean) {
                        holder.setText(R.id.tv_name,validBean.getName())//客户姓名
                                .setText(R.id.tv_recommend_no,"报备编号："+validBean.getClient_id())//推荐编号
                                .setText(R.id.tv_project_no,"报备项目："+validBean.getProject_name())//项目名称
                                .setText(R.id.tv_state,validBean.getCurrent_state())//阶段状态
                                .setText(R.id.tv_stime,"到访时间："+validBean.getVisit_time())//到访时间
                        ;
                    }
                });
                // Valid details open without a result, so returning from them does not refresh
                // this list. They receive tag 0, while the invalid and appeal detail screens
                // receive 1.
                validAdapter.setOnItemClickListener((adapter, view, position) ->
                        startActivity(new Intent(getActivity(), NHRvalidDetailActivity.class)
                                .putExtra("client_id",""+valids.get(position).getClient_id()).putExtra("tag",0)));

                break;
            case invalid:
                rvList.setAdapter(invalidAdapter=new BaseQuickAdapter<NHPrecommendInvalid.DataBean, BaseViewHolder>(R.layout.listitem_nhremmendvalid,invalids) {

                    @Override
                    protected void convert(BaseViewHolder holder, NHPrecommendInvalid.DataBean invalidBean) {
                        holder.setText(R.id.tv_name,invalidBean.getName())//客户姓名
                                .setText(R.id.tv_recommend_no,"报备编号："+invalidBean.getClient_id())//推荐编号
                                .setText(R.id.tv_project_no,"报备项目："+invalidBean.getProject_name())//项目名称
                                .setText(R.id.tv_state,invalidBean.getCurrent_state())//阶段状态
                                .setTextColor(R.id.tv_state, Color.parseColor("#999999"))
                                .setText(R.id.tv_stime,"失效时间："+invalidBean.getState_change_time())//失效时间
                        ;
                    }
                });
                invalidAdapter.setOnItemClickListener((adapter, view, position) ->
                     startActivityForResult(new Intent(getActivity(), NHRinvalidDetailActivity.class)
                             .putExtra("tag",1)
                             .putExtra("client_id",""+invalids.get(position).getClient_id()),REQUESTCODE));

                break;
            case appeal:
                rvList.setAdapter(appealAdapter=new BaseQuickAdapter<NHRappeal.DataBean, BaseViewHolder>(R.layout.listitem_nhremmendvalid, appeals) {

                    @Override
                    protected void convert(BaseViewHolder holder, NHRappeal.DataBean appealBean) {
                        // Appeal rows show project_client_id as the report number, hide the phone
                        // icon and fill the extra tv_etime field with the update time.
                        holder.setText(R.id.tv_name,appealBean.getName())//客户姓名
                                .setText(R.id.tv_recommend_no,"报备编号："+appealBean.getProject_client_id())//推荐编号
                                .setText(R.id.tv_project_no,"报备项目："+appealBean.getProject_name())//项目名称
                                .setText(R.id.tv_state,appealBean.getState())//阶段状态
                                .setTextColor(R.id.tv_state, Color.parseColor("#FFF97777"))
                                .setGone(R.id.iv_phone,false)
                                .setText(R.id.tv_etime,"申诉日期："+appealBean.getUpdate_time())//申诉日期
                                .setText(R.id.tv_stime,"报备日期："+appealBean.getState_change_time());//报备日期
                    }
                });
                // Opens the detail by appeal_id rather than by client_id.
                appealAdapter.setOnItemClickListener((adapter, view, position) ->
                        startActivityForResult(new Intent(getActivity(), NHRappealDetailActivity.class)
                                .putExtra("tag",1)
                                .putExtra("appeal_id",""+appeals.get(position).getAppeal_id()),REQUESTCODE));

                break;
        }
        // Resetting page to 1 before the request sends the response into the clear-and-replace
        // branch of the success callbacks.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            cloudDrawable.start();
            page=1;
            switch (from){
                case online:
                    mPresenter.getNHRagentonlineList(""+page,search);
                    break;
                case valid:
                    mPresenter.getNHRagentvalidList(""+page,search);
                    break;
                case invalid:
                    mPresenter.getInvalidList(""+page,search);
                    break;
                case appeal:
                    mPresenter.getNHPAppealList(""+page,search);
                    break;
            }
        });
        // Load-more sends the current page, which the previous success already advanced. It does
        // not start the cloud animation, but its responses still stop it.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            switch (from){
                case online:
                    mPresenter.getNHRagentonlineList(""+page,search);
                    break;
                case valid:
                    mPresenter.getNHRagentvalidList(""+page,search);
                    break;
                case invalid:
                    mPresenter.getInvalidList(""+page,search);
                    break;
                case appeal:
                    mPresenter.getNHPAppealList(""+page,search);
                    break;
            }
        });
        // Initial load of page 1, with a null keyword unless setData has already set one.
        switch (from){
            case online:
                mPresenter.getNHRagentonlineList(""+page,search);
                break;
            case valid:
                mPresenter.getNHRagentvalidList(""+page,search);
                break;
            case invalid:
                mPresenter.getInvalidList(""+page,search);
                break;
            case appeal:
                mPresenter.getNHPAppealList(""+page,search);
                break;
        }
    }


    /**
     * Any String posted to the default EventBus triggers a refresh, whatever its content. It runs
     * on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String str) {

        refreshLayout.autoRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initData; events posted after this point no longer reach
        // the fragment.
        EventBus.getDefault().unregister(this);

    }
    @Override
    protected void createPresenter() {
        mPresenter=new NHPagentRecommendPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new NHPagentRecommendModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    public void setData(@Nullable Object data) {
        // A Message whose what is 291 supplies a new search keyword from its obj and refreshes.
        // The refresh listener then resets page and sends the keyword.
        if (data!=null&&data instanceof Message) {// 携带搜索关键字
            switch (((Message) data).what) {
                case 291:
                    search=((Message) data).obj.toString();
                    refreshLayout.autoRefresh();
                    break;
            }
        }
        // Separately from the Message check, any data whose string form is "0x123" triggers a
        // refresh that keeps the current keyword.
        if (data!=null&&data.toString().equals("0x123")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens launched with REQUESTCODE that finish with result code 18 cause a refresh.
        if (resultCode==18&&requestCode==REQUESTCODE) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getListFail(String message) {
        showMessage(message);
        cloudDrawable.stop();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void confirmDisabledSuccess(String message) {
        showMessage(message);
        refreshLayout.autoRefresh();
    }

    @Override
    public void getNHRagentonlineListSuccess(List<NHRagentonline> data) {
        // Page 1 means a refresh or the initial load, so old rows are cleared before new ones are
        // appended. Fewer than 15 rows marks the last page. For example, 15 rows move page to 2,
        // then 8 rows on page 2 end paging and leave page at 2.
        if (page==1) {
            onlines.clear();
            cloudDrawable.stop();
            onlineAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh();
            if (data.size()<15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                ++page;
            }
        } else {
            cloudDrawable.stop();
            refreshLayout.finishLoadMore();
            if (data.size()<15) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ++page;
            }
        }
        onlines.addAll(data);
        onlineAdapter.notifyDataSetChanged();
    }
    @Override
    public void getValidListSuccess(List<NHPrecommendValid.DataBean> data, int count) {
        if (page==1) {
            valids.clear();
            cloudDrawable.stop();
            validAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh(true);
            // The valid, invalid and appeal lists also check count. Page 1 stops paging if it
            // holds fewer than 15 rows or page exceeds count; later pages stop only when page
            // exceeds count. With count 2, page 1 advances to 2, page 2 advances to 3, and the
            // response to page 3 ends paging.
            if (page>count||data.size()<15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                ++page;
            }
        } else {
            cloudDrawable.stop();
            refreshLayout.finishLoadMore(true);
            // Later pages ignore data.size() and stop only on the count check.
            if (page>count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ++page;
            }
        }
        // Rows are appended after the branch, so a refresh fills the just-cleared list with the
        // new first page.
        valids.addAll(data);
        validAdapter.notifyDataSetChanged();
    }
    @Override
    public void getInvalidListSuccess(List<NHPrecommendInvalid.DataBean> data, int count) {
        if (page==1) {
            invalids.clear();
            cloudDrawable.stop();
            invalidAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh();
            // Uses the same paging rule as the valid list, so page 1 with fewer than 15 rows stops
            // further loading.
            if (page>count||data.size()<15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                ++page;
            }
        } else {
            cloudDrawable.stop();
            refreshLayout.finishLoadMore();
            if (page>count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ++page;
            }
        }
        invalids.addAll(data);
        invalidAdapter.notifyDataSetChanged();
    }
    @Override
    public void getNHPAppealListSuccess(List<NHRappeal.DataBean> data, int count) {
        if (page==1) {
            appeals.clear();
            cloudDrawable.stop();
            appealAdapter.setEmptyView(emptyView);
            refreshLayout.finishRefresh(0);
            // Uses the same count and size rule as the valid and invalid lists.
            if (page>count||data.size()<15) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                ++page;
            }
        } else {
            cloudDrawable.stop();
            refreshLayout.finishLoadMore();
            if (page>count) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ++page;
            }
        }

        // Appended to the list the appeal adapter holds, then a full notify redraws every row.
        appeals.addAll(data);
        appealAdapter.notifyDataSetChanged();
    }

}
