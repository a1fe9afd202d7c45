/*
 * Loads one intent record by its row id from the work service and shows it: contact and status
 * header, shop fields, a selectable row of rooms, an attachment grid and review-flow info.
 * initData reads the extras, sets up both lists, registers on EventBus and hides the edit icon by
 * permission before the first fetch. The getIntentDetail observer stores the response in the
 * detail field and rebuilds both adapters. Every click handler reads that field. The toolbar menu
 * offers conversion, review and void actions, each opening another screen or calling
 * abandonIntent, which fetches the record again on success; the "update" and "888" events also
 * trigger a fetch.
 */
package com.obnoria.cloudbusiness.work.view.activities.intent;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.dialog.ExDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AdvicerBean;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.AddContractShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.AdvicerActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ProDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ShopReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.AddSubShopActivity;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.statusbar.StatusBarCompat;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the view references that ButterKnife binds, plus the fetched record and the two list
 * adapters that each successful load replaces.
 */
public class IntentShopDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Opens the action menu. It is hidden in read-only mode (tag 1) and whenever disabled_state is
     * 1 to 5 or check_state is 0.
     */
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_sincerity)
    TextView tvSincerity;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    /**
     * Edit entry. It is hidden by tag 1, by a missing update permission, and by any state other
     * than valid (0), unchecked (2) and unreceived. No path here sets it back to VISIBLE, so a
     * later reload cannot show it again.
     */
    @BindView(R.id.iv_edit_detail)
    ImageView ivEditDetail;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.tv_room_rent)
    TextView tvRoomRent;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_client)
    TextView tvShopClient;
    @BindView(R.id.tv_shop_from)
    TextView tvShopFrom;
    @BindView(R.id.tv_shop_area)
    TextView tvShopArea;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_ship)
    TextView tvShopShip;
    @BindView(R.id.tv_shop_format)
    TextView tvShopFormat;
    @BindView(R.id.tv_shop_source)
    TextView tvShopSource;
    @BindView(R.id.tv_intent_code)
    TextView tvIntentCode;
    @BindView(R.id.tv_advicer_more)
    TextView tvAdvicerMore;
    @BindView(R.id.tv_advicer)
    TextView tvAdvicer;
    @BindView(R.id.tv_intent_time)
    TextView tvIntentTime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.rcv_house)
    RecyclerView rcvHouse;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.tv_sin_time)
    TextView tvSinTime;
    @BindView(R.id.tv_sin_user)
    TextView tvSinUser;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    /**
     * Review-flow block. check_state 1 shows it and check_state 2 hides it, and a missing or empty
     * progress list hides it after both.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;

    /**
     * No model is used; both requests are built directly from RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_intent_shop_detail;
    }

    /**
     * Runs on the main thread for any String posted to the default bus. Only "update" and "888"
     * act, and both fetch again with the current row id. Because of the + "" concatenation a null
     * row id is sent as the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("update")) {
                // Other screens post these strings after changing data, so the shown record and
                // the state-based visibility are refreshed in place.
                getIntentDetail(row_id + "");
            }
        }
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("888")) {
                getIntentDetail(row_id + "");
            }
        }
    }

    /**
     * Row id from the "row_id" extra. It is the only key for the detail fetch and for voiding, and
     * it does not change after initData.
     */
    String row_id;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));
        row_id = getIntent().getStringExtra("row_id");
        setTitle("意向详情");
        // tag 1 from the caller means read-only: both the menu and the edit icon are hidden,
        // whatever the record's state.
        if (getIntent().getIntExtra("tag", 0) == 1) {
            toolbarRight.setVisibility(View.GONE);
            ivEditDetail.setVisibility(View.GONE);
        }
        // Attachments are laid out in a grid of four columns.
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 4));

        // Rooms appear as a horizontal strip of labels, one per room in the record.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvHouse.setLayoutManager(layoutManager);
        rcvHouse.setHasFixedSize(true);


        // Registered before the first fetch so events posted during loading are delivered. The
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Permission check. Every entry of type "商家信息" whose update flag is false hides the edit
        // icon. It can only hide, never show. With several matching entries, one false is enough.
        // Constants.sAuthorityEntity and its data must already be loaded, because neither is
        // null-checked here.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate() != null) {
            if (Constants.sAuthorityEntity.getData().getTrade_app_operate().size() > 0) {
                for (int i = 0; i < Constants.sAuthorityEntity.getData().getTrade_app_operate().size(); i++) {
                    if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")) {
                        if (!Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isUpdate()) {
                            ivEditDetail.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // The first fetch passes the extra as it is, unlike the reloads, which append "".
        getIntentDetail(row_id);
    }

    /**
     * Null until the first response with code 200. onViewClicked ignores every button but back
     * while it is null.
     */
    IntentDetail detail;
    BaseQuickAdapter<IntentDetail.EnclosureBean, BaseViewHolder> mAdapter;

    /**
     * Builds the room strip over the record's own list, so the selection flags written here change
     * the beans inside detail. It keeps a single selection: at most one label is selected after
     * each tap.
     */
    private void setLabels(List<IntentDetail.ShopDetailListBean> list) {
        rcvHouse.setAdapter(houseAdapter = new BaseQuickAdapter<IntentDetail.ShopDetailListBean, BaseViewHolder>(R.layout.item_user_group, list) {


            @Override
            protected void convert(BaseViewHolder helper, IntentDetail.ShopDetailListBean item) {


                // Every label gets the same background, and the delete icon from the shared item
                // layout is hidden. The selected state then drives how the label looks.
                helper.setBackgroundRes(R.id.tv_group_user_name, R.drawable.album_lb_bg);
                helper.setVisible(R.id.iv_delete_group, false);

                TextView textView = helper.getView(R.id.tv_group_user_name);
                textView.setText(item.getName());
                textView.setSelected(item.isIs_select());


            }
        });
        // A tap shows that room's figures, clears the flag on every other room, sets it on the
        // tapped one and redraws the whole strip. Example: with three rooms and a tap on index 2,
        // indices 0 and 1 are cleared and 2 is set.
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            setData(list.get(position));
            for (int i = 0; i < list.size(); i++) {
                if (i != position) {
                    list.get(i).setIs_select(false);
                }
            }
            list.get(position).setIs_select(true);
            houseAdapter.notifyDataSetChanged();


        });


    }

    /**
     * Fills the three room lines from one bean. The rent line uses total_rent with a per-month,
     * per-square-metre unit.
     */
    private void setData(IntentDetail.ShopDetailListBean bean) {
        tvRoomName.setText("房间：" + bean.getName() + "");
        tvRoomArea.setText("面积：" + bean.getBuild_size() + "㎡");
        tvRoomRent.setText("租金：" + bean.getTotal_rent() + "元/月/㎡");

    }

    /**
     * Replaced on each setLabels call, so listeners are always attached to the current list.
     */
    BaseQuickAdapter<IntentDetail.ShopDetailListBean, BaseViewHolder> houseAdapter;

    /**
     * Fetches the record. The chain subscribes on io, observes on main, applies the shared io_main
     * transformer, retries through RetryWithDelay(3, 2), hides the loading dialog in doFinally and
     * is disposed with the activity lifecycle. onSubscribe shows the dialog, so it is shown and
     * closed once per fetch. Both the first load and every reload come through here.
     */
    private void getIntentDetail(String row_id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getIntentDetail(row_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(IntentShopDetailActivity.this)))
                .subscribe(new Observer<BaseResponse<IntentDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<IntentDetail> value) {
                        // Only code 200 counts as success. Any other code shows the server message
                        // and leaves the current views and detail as they were.
                        if (value.getCode() == 200) {
                            detail = value.getData();
                            //默认选中第一个

                            if (!detail.getShop_detail_list().isEmpty()) {
                                detail.getShop_detail_list().get(0).setIs_select(true);
                                setData(detail.getShop_detail_list().get(0));
                            }
                            setLabels(detail.getShop_detail_list());


                            tvClientName.setText("联系人：" + detail.getContact() + "/" + detail.getContact_tel());
                            tvCode.setText("意向编号：" + detail.getRow_code());
                            tvSincerity.setText("诚意金：" + detail.getSincerity() + "元");
                            tvShopName.setText("商家名称：" + detail.getBusiness_name());
                            tvShopClient.setText("联系人：" + detail.getContact());
                            tvShopFrom.setText("所属区域：" + detail.getProvince_name() + detail.getCity_name() + detail.getDistrict_name());
                            tvShopArea.setText("承租面积：" + detail.getLease_size() + "㎡");
                            tvShopPrice.setText("承租价格：" + detail.getLease_money() + "元/月/㎡");
                            tvShopShip.setText("经营关系：" + detail.getBusiness_type_name());
                            tvShopFormat.setText("经营业态：" + detail.getFormat_name());
                            tvShopSource.setText("认知途径：" + detail.getSource_name());
                            tvIntentCode.setText("意向编号：" + detail.getRow_code());
                            // Joins every adviser name with commas; see getAdvicer.
                            tvAdvicer.setText("归属人：" + getAdvicer(detail));
                            tvIntentTime.setText("意向租期：" + detail.getStart_time() + "至" + detail.getEnd_time());
                            // Lists every room name, comma-separated, taken from the same list as
                            // the strip.
                            tvHouse.setText(getHouse(detail));
                            tvSinTime.setText("登记时间：" + detail.getSign_time());
                            tvSinUser.setText("登记人：" + detail.getSign_agent_name());
                            tvRegistName.setText("申请人：" + detail.getSign_agent_name());
                            tvRegistTime.setText("登记时间：" + detail.getSign_time());
                            // disabled_state 0 is valid. States 1 to 5 (change, void, order,
                            // signed, refund) also hide the edit icon and the menu. A value
                            // outside 0 to 5 matches no case and leaves the label's earlier text.
                            switch (detail.getDisabled_state()) {
                                case 0:
                                    tvState1.setText("有效");
                                    break;
                                case 1:
                                    tvState1.setText("变更");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState1.setText("作废");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    tvState1.setText("定单");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    tvState1.setText("签约");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    tvState1.setText("退定");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                            }
                            //check_state	int	审核状态【0不通过 1已审核 2未审核 3审核中】
                            switch (detail.getCheck_state()) {
                                // Approved records hide editing but show the review block.
                                // In-review (3) also hides editing, and rejected (0) hides the
                                // menu too. Unchecked (2) is the only state here that leaves
                                // editing as it was.
                                case 1:
                                    tvState2.setText("已审核");
                                    ivEditDetail.setVisibility(View.GONE);

                                    llCheck.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    tvState2.setText("未审核");
                                    llCheck.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    tvState2.setText("审核中");
                                    ivEditDetail.setVisibility(View.GONE);

                                    break;
                                case 0:
                                    tvState2.setText("不通过");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;

                            }
                            //receive_state	int	收款状态【1已收款 2待收款】
                            switch (detail.getReceive_state()) {
                                // A received payment blocks editing. Pending (2) only sets the
                                // label.
                                case 1:
                                    tvState3.setText("已收款");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState3.setText("待收款");
                                    break;

                            }


                            // Rebuilt on every load. The icon is chosen from the text after the
                            // last dot, compared in lower case. Example: "files/plan.DOCX" gives
                            // "docx", so the doc icon is used. "a.PDF" gives "pdf", which has no
                            // case, so the generic icon is used. A url with no dot gives
                            // lastIndexOf -1, so the whole url is compared and usually falls to
                            // the generic icon. The url itself must not be null.
                            rcvOther.setAdapter(mAdapter = new BaseQuickAdapter<IntentDetail.EnclosureBean, BaseViewHolder>(R.layout.listitem_other, detail.getEnclosure()) {
                                @Override
                                protected void convert(BaseViewHolder helper, IntentDetail.EnclosureBean item) {
                                    String url = item.getUrl();
                                    String hz = url.substring(item.getUrl().lastIndexOf(".") + 1);
                                    helper.setText(R.id.tv_title, item.getName());

                                    switch (hz.toLowerCase()) {
                                        case "avi":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.avi);


                                            break;
                                        case "mp4":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp4);

                                            break;
                                        case "mp3":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp3);

                                            break;
                                        case "txt":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.txt);


                                            break;
                                        case "jpg":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.jpg);

                                            break;
                                        case "png":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.png);

                                            break;
                                        case "ppt":
                                        case "pptx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.ppt);


                                            break;
                                        case "exe":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.exe);



                                            break;

                                        case "doc":
                                        case "docx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.doc);


                                            break;
                                        case "xlsx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.exc);


                                            break;
                                        default:
                                            helper.setImageResource(R.id.iv_type, R.mipmap.other);

                                    }


                                }
                            });
                            // Opens the attachment with ACTION_VIEW on BASE_URL followed by the
                            // stored relative url, and lets any app that handles that uri show it.
                            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Uri uri = Uri.parse(Constants.BASE_URL + detail.getEnclosure().get(position).getUrl());
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                startActivity(intent);

                            });
                            // Flow name and type are shown only when the progress list and its
                            // entries exist and are non-empty. check_type 1, 2 and 3 map to free,
                            // fixed and mixed flows, and other values leave the type line
                            // unchanged. This runs after the check_state switch, so its else
                            // branch hides the review block even when check_state 1 showed it.
                            if (detail.getProgressList() != null&&detail.getProgressList().getList()!=null&&detail.getProgressList().getList().size()!=0) {
                                tvProName.setText("申请流程：" + detail.getProgressList().getProgress_name());
                                switch (detail.getProgressList().getCheck_type()) {
                                    case 1:
                                        tvProType.setText("流程类型：自由流程");
                                        break;
                                    case 2:
                                        tvProType.setText("流程类型：固定流程");
                                        break;
                                    case 3:
                                        tvProType.setText("流程类型：混合流程");
                                        break;

                                }
                            }else {
                                llCheck.setVisibility(View.GONE);
                            }

                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception text. detail keeps its earlier
                        // value, which is null if no load has succeeded.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Joins adviser names with commas and puts no separator before the first. Example: A, B, C
     * gives "A,B,C", and an empty list gives "". The adviser list must not be null.
     */
    private String getAdvicer(IntentDetail detail) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < detail.getAdvicer_list().size(); i++) {
            if (i == 0) {
                sb.append(detail.getAdvicer_list().get(i).getAgent_name());
            } else {
                sb.append("," + detail.getAdvicer_list().get(i).getAgent_name());
            }
        }
        return sb.toString();

    }

    /**
     * Same join over room names. Example: rooms 101 and 102 give "101,102".
     */
    private String getHouse(IntentDetail detail) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < detail.getShop_detail_list().size(); i++) {
            if (i == 0) {
                sb.append(detail.getShop_detail_list().get(i).getName());
            } else {
                sb.append("," + detail.getShop_detail_list().get(i).getName());
            }
        }
        return sb.toString();

    }

    /**
     * Loading dialog tied to this activity. It is opened in each request's onSubscribe and closed
     * in doFinally.
     */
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
     * Single handler for the back, menu, adviser-more, flow-more and edit views.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.tv_advicer_more, R.id.tv_more, R.id.iv_edit_detail})
    public void onViewClicked(View view) {
        // Back always works. Every other button does nothing until a load has succeeded, because
        // each one reads detail.
        if (detail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.iv_edit_detail:
                if (detail != null) {
                    // 0 means valid

                    if (detail.getDisabled_state() != 0) {
                        showMessage("该数据状态为失效！");
                        return;
                    } else {
                        // only unchecked (2) data can be edited
                        if (detail.getCheck_state() != 2) {
                            showMessage("该数据审核状态无法操作！");
                            return;
                        }

                        // Editing needs all three states together: valid, unchecked and not yet
                        // received. Any other combination shows a toast and returns.
                        if (detail.getReceive_state() == 1) {
                            showMessage("该数据已收款，无法修改！");
                            return;
                        }
                    }

                    // Opens the intent edit form prefilled with the whole record, with fixed
                    // config type 1, source 24 and progress definition 3.
                    startActivity(new Intent(this, AddIntentShopActivity.class)
                            .putExtra("config_type", "1")
                            .putExtra("from", 24)
                            .putExtra("data", detail)
                            .putExtra("progress_defined_id", "3")


                    );
                }
                break;
            case R.id.toolbar_right:
                // From a to-do entry the menu holds only review. check_type and log_id are passed
                // on from this screen's own extras, not from the record. The return skips the
                // normal menu.
                if (getIntent().getBooleanExtra("from_todo", false)) {
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("审核")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Index 0 is the only non-cancel button in this sheet, which
                                    // is review.
                                    if (index == 0) {
                                        startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                .putExtra("id", detail.getRow_id() + "")
                                                .putExtra("type", "2")
                                                .putExtra("project_id", detail.getProject_id())
                                                .putExtra("check_type", getIntent().getStringExtra("check_type"))
                                                .putExtra("log_id", getIntent().getStringExtra("log_id")));
                                    }
                                }
                            }).show();
                    return;
                }


                // The menu is built from the record's state. The two conversions are always
                // listed. Review is added only when need_check is 1 and the record is valid. Void
                // is added only under the same conditions that allow editing.
                List<String> list = new ArrayList<>();
                list.add("转定租");
                list.add("转签租");
                if (detail.getNeed_check() == 1) {
                    if(detail.getDisabled_state()==0)list.add("审核");
                }
                if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 2 && detail.getReceive_state() == 2)
                    list.add("作废");
                // The array keeps the menu's order, so a tapped index maps back to its label.
                // Example: need_check 1, valid, unchecked and pending gives [转定租, 转签租, 审核, 作废],
                // and index 3 voids the record.
                String[] stringItems = new String[list.size()];
                list.toArray(stringItems);
                ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(stringItems)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                                // Labels are matched by exact text, so the strings added to the
                                // list and the case labels must stay identical.
                                switch (stringItems[index]) {
                                    case "变更":
                                        break;
                                    case "作废":
                                        // The void dialog must go through onCreateView and
                                        // setUiBeforShow before show. It cannot be dismissed by
                                        // tapping outside or pressing back, so it ends only
                                        // through its own buttons. The callback receives the
                                        // reason text and sends it on after closing the dialog.
                                        ExDialog exDialog = new ExDialog(mContext, "作废");
                                        exDialog.onCreateView();
                                        exDialog.setUiBeforShow();
                                        exDialog.setOnClickListener(reason -> {
                                            exDialog.dismiss();
                                            abandonIntent(reason);

                                        });
                                        exDialog.setCanceledOnTouchOutside(false);
                                        exDialog.setCancelable(false);
                                        exDialog.show();
                                        break;
                                    case "转定租":
                                        // requires valid, checked and received data
                                        {
                                            // The conversion labels are always listed, so
                                            // eligibility is checked only on tap. The record needs
                                            // to be valid, approved (1) and received (1). Example:
                                            // valid and approved but pending shows the
                                            // not-received toast and does nothing else.
                                            if (detail.getDisabled_state() != 0) {
                                                showMessage("该数据状态失效，无法操作！");
                                                return;
                                            }
                                            if (detail.getCheck_state() != 1) {
                                                showMessage("该数据未审核通过，无法操作！");
                                                return;
                                            }
                                            if (detail.getReceive_state() != 1) {
                                                showMessage("该数据未收款，无法操作！");
                                                return;
                                            }
                                            // Opens the sub-lease form as a conversion from this
                                            // intent: progress definition 14, from_type 2, this
                                            // row id and business id, and the whole record.
                                            startActivity(new Intent(mContext, AddSubShopActivity.class)
                                                    .putExtra("title", "意向转定租")
                                                    .putExtra("config_type", "1")
                                                    .putExtra("temp", "定金金额")
                                                    .putExtra("progress_defined_id", "14")
                                                    .putExtra("from_type", "2")
                                                    .putExtra("from_id", detail.getRow_id() + "")
                                                    .putExtra("from_business_id", detail.getFrom_business_id() + "")
                                                    .putExtra("detail", detail));
                                        }
                                        break;
                                    case "转签租":
                                        // requires valid, checked and received data
                                        {
                                            if (detail.getDisabled_state() != 0) {
                                                showMessage("该数据状态失效，无法操作！");
                                                return;
                                            }
                                            if (detail.getCheck_state() != 1) {
                                                showMessage("该数据未审核通过，无法操作！");
                                                return;
                                            }
                                            if (detail.getReceive_state() != 1) {
                                                showMessage("该数据未收款，无法操作！");
                                                return;
                                            }
                                            // Opens the contract form under the same rules:
                                            // progress definition 15, from_type 2, and this record
                                            // and its row id.
                                            startActivity(new Intent(mContext, AddContractShopActivity.class)
                                                    .putExtra("title", "意向转签租")
                                                    .putExtra("config_type", "1")
                                                    .putExtra("progress_defined_id", "15")
                                                    .putExtra("from_type", "2")
                                                    .putExtra("data", detail)
                                                    .putExtra("from_id", detail.getRow_id() + ""));

                                        }
                                        break;
                                    case "审核":

                                        // Review takes check_type from the first progress entry
                                        // and log_id from the last. It relies on the progress list
                                        // being non-null and non-empty, which this menu entry
                                        // itself does not check.
                                        startActivity(new Intent(mContext, ShopReviewFreeActivity.class)
                                                .putExtra("id", detail.getRow_id() + "")
                                                .putExtra("type", "4")
                                                .putExtra("from_type", 3)
                                                .putExtra("project_id", detail.getProject_id())
                                                .putExtra("check_type", detail.getProgressList().getList().get(0).getCheck_type() + "")
                                                .putExtra("log_id", detail.getProgressList().getList().get(detail.getProgressList().getList().size() - 1).getLog_id() + ""));
                                        break;
                                }
                            }
                        }).show();
                break;

            case R.id.tv_advicer_more:
                // Copies each adviser into an AdvicerBean. The agent name fills both the adviser
                // and name fields, and the property and comment are carried over.
                List<AdvicerBean> beans = new ArrayList<>();
                for (int i = 0; i < detail.getAdvicer_list().size(); i++) {
                    AdvicerBean bean = new AdvicerBean();
                    bean.setAdvicer(detail.getAdvicer_list().get(i).getAgent_name());

                    bean.setName(detail.getAdvicer_list().get(i).getAgent_name());
                    bean.setProperty(detail.getAdvicer_list().get(i).getProperty());
                    bean.setComment(detail.getAdvicer_list().get(i).getComment());
                    beans.add(bean);
                }
                // ArrayList is Serializable, so the cast lets the whole list travel as one extra.
                startActivity(new Intent(IntentShopDetailActivity.this, AdvicerActivity.class)
                        .putExtra("data", (Serializable) beans));


                break;
            case R.id.tv_more:
                // Passes the whole progress list, which may be null, to the flow detail screen.
                startActivity(new Intent(IntentShopDetailActivity.this, ProDetailActivity.class)
                        .putExtra("data", detail.getProgressList()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus no longer holds this activity or delivers reload events to it
        // after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the void request with this row id and the reason from the dialog, using the same
     * threading, retry, loading and lifecycle chain as the detail fetch.
     */
    private void abandonIntent(String s) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .tradeRowDel(row_id + "", s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(IntentShopDetailActivity.this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        // On code 200 the record is fetched again, so the new disabled_state hides
                        // the menu and edit icon. In both outcomes the server message is shown.
                        if (value.getCode() == 200) {
                            getIntentDetail(row_id + "");
                            showMessage(value.getMsg());

                        } else {
                            showMessage(value.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
