/*
 * Shows one shop lease contract, fetched by the "contact_id" intent extra, and lets the user act
 * on it according to its states. getContractDetail requests the contract, keeps the result in the
 * shared detail field and fills the text views. It also builds the room chips (setLabels/setData)
 * and the attachment grid, and hides or shows the edit icon, the toolbar action and the approval
 * block from the disabled, check and receive states. Click handlers read detail only when clicked,
 * so they always see the latest load. Voiding through abandonContract, or an "update"/"888"
 * EventBus message, triggers a fresh load.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.BaseActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.dialog.ExDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AdvicerBean;
import com.obnoria.cloudbusiness.work.entity.ContractShopDetail;
import com.obnoria.cloudbusiness.work.entity.Property;
import com.obnoria.cloudbusiness.work.view.activities.review.AdvicerActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ProDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ShopReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.subshop.StageDetailActivity;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.statusbar.StatusBarCompat;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nearly every handler depends on detail, which is set only by a successful load. Until then
 * onViewClicked ignores every button except back.
 */
public class ContractShopDetailActivity extends BaseActivity {
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.rcv_house)
    RecyclerView rcvHouse;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_area)
    TextView tvShopArea;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_ship)
    TextView tvShopShip;
    @BindView(R.id.tv_shop_format)
    TextView tvShopFormat;
    @BindView(R.id.tv_shop_from)
    TextView tvShopFrom;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_shop_source)
    TextView tvShopSource;
    @BindView(R.id.tv_shop_client)
    TextView tvShopClient;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_downpay)
    TextView tvDownpay;
    @BindView(R.id.tv_advicer)
    TextView tvAdvicer;
    @BindView(R.id.tv_advicer_more)
    TextView tvAdvicerMore;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_intent_time)
    TextView tvIntentTime;
    @BindView(R.id.tv_ky_time)
    TextView tvKyTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_sin_time)
    TextView tvSinTime;
    @BindView(R.id.tv_sin_user)
    TextView tvSinUser;
    @BindView(R.id.tv_rent_info)
    TextView tvRentInfo;
    @BindView(R.id.tv_rent_info_more)
    TextView tvRentInfoMore;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_intent_code)
    TextView tvIntentCode;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.iv_edit_detail)
    ImageView ivEditDetail;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.tv_room_rent)
    TextView tvRoomRent;
    /**
     * Attachment adapter for rcvOther. It is created anew on each successful load, over that
     * response's enclosure list.
     */
    BaseQuickAdapter<ContractShopDetail.EnclosureListBean, BaseViewHolder> mAdapter;
    /**
     * Null until the first response with code 200, then replaced by each later successful load.
     */
    ContractShopDetail detail;
    /**
     * Room chip adapter. setLabels rebuilds it on every load.
     */
    BaseQuickAdapter<ContractShopDetail.ShopDetailListBean, BaseViewHolder> houseAdapter;
    /**
     * Read once in onCreate and reused by both the detail request and the void request. The "" +
     * concatenation used at call sites turns a null id into the text "null".
     */
    String contact_id;
    @BindView(R.id.tv_property_unit)
    TextView tv_property_unit;
    @BindView(R.id.tv_property_total)
    TextView tv_property_total;
    @BindView(R.id.tv_property_more)
    TextView tv_property_more;
    @BindView(R.id.tv_other_total)
    TextView tv_other_total;
    @BindView(R.id.tv_other_more)
    TextView tv_other_more;
    @BindView(R.id.tv_need_pay)
    TextView tv_need_pay;
    @BindView(R.id.tv_is_pay)
    TextView tv_is_pay;
    @BindView(R.id.tv_overdue_pay)
    TextView tv_overdue_pay;
    @BindView(R.id.tv_pay_more)
    TextView tv_pay_more;
    @BindView(R.id.tv_rent_area)
    TextView tv_rent_area;
    @BindView(R.id.tv_different_area)
    TextView tv_different_area;
    @BindView(R.id.tv_infact_rent)
    TextView tv_infact_rent;

    /**
     * Runs on the main thread because of ThreadMode.MAIN, as long as registration from onCreate is
     * active. Both "update" and "888" reload the same contract, and any other string is ignored.
     * The isEmpty check comes first so a null event never reaches equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (!TextUtils.isEmpty(event) && event.equals("update")) {
            getContractDetail("" + contact_id);
        }
        if (!TextUtils.isEmpty(event) && event.equals("888")) {
            getContractDetail("" + contact_id);
        }
    }

    /**
     * Selection lives in each bean's is_select flag, not in the adapter. The list is the same
     * object held by detail, so the flags survive until the next load replaces detail.
     */
    private void setLabels(List<ContractShopDetail.ShopDetailListBean> dataList) {
        houseAdapter = new BaseQuickAdapter<ContractShopDetail.ShopDetailListBean, BaseViewHolder>(R.layout.item_user_group,
                dataList) {
            @Override
            protected void convert(BaseViewHolder helper, ContractShopDetail.ShopDetailListBean item) {
                helper.setBackgroundRes(R.id.tv_group_user_name, R.drawable.album_lb_bg);
                helper.setVisible(R.id.iv_delete_group, false);
                TextView tvName = helper.getView(R.id.tv_group_user_name);
                tvName.setText(item.getName());
                // Selection is set from the bean on every bind, so a recycled chip never keeps the
                // previous row's selected state.
                tvName.setSelected(item.isIs_select());
            }
        };
        rcvHouse.setAdapter(houseAdapter);
        // Shows the tapped room, clears every other flag and sets this one, so exactly one chip is
        // selected. It then redraws all chips, because the previously selected one changes too.
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            setData(dataList.get(position));
            for (int i = 0; i < dataList.size(); i++) {
                if (i != position) {
                    dataList.get(i).setIs_select(false);
                }
            }
            dataList.get(position).setIs_select(true);
            houseAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Values are pasted as returned, without formatting. For example, build_size "50.5" shows as
     * 面积：50.5㎡.
     */
    private void setData(ContractShopDetail.ShopDetailListBean bean) {
        tvRoomName.setText("房间：" + bean.getName());
        tvRoomArea.setText("面积：" + bean.getBuild_size() + "㎡");
        tvRoomRent.setText("租金：" + bean.getTotal_rent() + "元/月/㎡");
    }

    /**
     * The loading dialog opens in onSubscribe and closes in doFinally, so it closes after success,
     * after an error, and when AutoDispose disposes the call as the activity's lifecycle ends.
     * Only a code of 200 updates the screen; other codes only show the server message.
     */
    private void getContractDetail(String contact_id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getContactDetail(contact_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Observer<BaseResponse<ContractShopDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(BaseResponse<ContractShopDetail> contractShopDetailBaseResponse) {
                if (contractShopDetailBaseResponse.getCode() == 200) {
                    detail = contractShopDetailBaseResponse.getData();
                    // The first room is preselected and shown before the chips are built, so the
                    // chip adapter draws it as selected. An empty shop_detail_list makes get(0)
                    // throw.
                    detail.getShop_detail_list().get(0).setIs_select(true);
                    setData(detail.getShop_detail_list().get(0));
                    setLabels(detail.getShop_detail_list());
                    tvClientName.setText("签约人：" + detail.getBusiness_info().getContact() + "/" + detail.getBusiness_info().getContact_tel());
                    tvCode.setText("签租编号：" + detail.getContact_code());
                    // Room sizes are parsed with Double.valueOf and summed. For example, "50.5"
                    // and "30.25" give 80.75. A non-numeric size throws NumberFormatException.
                    double area = 0;
                    for (ContractShopDetail.ShopDetailListBean bean : detail.getShop_detail_list()) {
                        area = area + Double.valueOf(bean.getBuild_size());
                    }
                    // Converts the summed double to BigDecimal and rounds it HALF_UP to two
                    // places. For example, a sum of 80.756 prints as 80.76.
                    tv_rent_area.setText("租赁面积：" + new BigDecimal(area).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");
                    tv_different_area.setText("差异面积：" + detail.getDiffer_size() + "㎡");
                    // The actual area is the summed room area minus differ_size, rounded the same
                    // way. For example, 80.75 − 5.5 gives 75.25.
                    tv_infact_rent.setText("实际面积：" + new BigDecimal(area).subtract(new BigDecimal(detail.getDiffer_size())).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "㎡");
                    tvIntentCode.setText("签租编号：" + detail.getContact_code());
                    tvAdvicer.setText("签约人：" + detail.getSignatory());
                    // Card type codes 1 to 6 each map to a label. Any other code leaves the view's
                    // previous text unchanged.
                    switch (detail.getCard_type()) {
                        case 1:
                            tvCardType.setText("证件类型：身份证");
                            break;
                        case 2:
                            tvCardType.setText("证件类型：户口簿");
                            break;
                        case 3:
                            tvCardType.setText("证件类型：驾驶证");
                            break;
                        case 4:
                            tvCardType.setText("证件类型：军官证");
                            break;
                        case 5:
                            tvCardType.setText("证件类型：纳税人识别号");
                            break;
                        case 6:
                            tvCardType.setText("证件类型：其他");
                            break;
                    }
                    tvCardNo.setText("签约人证件号码：" + detail.getCard_num());
                    tvIntentTime.setText("租期：" + detail.getRent_month_num());
                    tvKyTime.setText("开业时间：" + detail.getOpen_time());
                    // pay_way must hold at least two comma-separated parts: the first is the
                    // deposit count and the second the payment count. For example, "3,1" shows
                    // 押3付1. Without a comma, index [1] throws ArrayIndexOutOfBoundsException.
                    tvPayWay.setText("付款方式：押" + detail.getPay_way().split(",")[0] + "付" + detail.getPay_way().split(",")[1]);
                    tvDownpay.setText("押金：" + detail.getDeposit());
                    tvSinTime.setText("登记时间：" + detail.getSign_time());
                    tvSinUser.setText("登记人：" + detail.getSign_agent_name());
                    tvShopName.setText("商家名称：" + detail.getBusiness_info().getBusiness_name());
                    tvShopClient.setText("联系人：" + detail.getBusiness_info().getContact());
                    tvShopFrom.setText("所属区域：" + detail.getBusiness_info().getProvince_name() + detail.getBusiness_info().getCity_name() +
                            detail.getBusiness_info().getDistrict_name());
                    tvShopArea.setText("承租面积：" + detail.getBusiness_info().getLease_size() + "㎡");
                    tvShopPrice.setText("承租价格：" + detail.getBusiness_info().getLease_money() + "元/月/㎡");
                    tvShopShip.setText("经营关系：" + detail.getBusiness_info().getBusiness_type_name());
                    tvShopFormat.setText("经营业态：" + detail.getBusiness_info().getFormat_name());
                    tvShopSource.setText("认知途径：" + detail.getBusiness_info().getSource_name());


                    // Room names are joined with commas by getHouse.
                    tvHouse.setText(getHouse(detail));

                    tvRegistName.setText("申请人：" + detail.getSign_agent_name());
                    tvRegistTime.setText("登记时间：" + detail.getSign_time());

                    // Net rent across all stages, computed by getTotal.
                    tvRentInfo.setText("实际付款金额：" + getTotal(detail));

                    // The unit price is taken from the first property stage only. An empty list
                    // shows a fixed 0.00.
                    if (detail.getProperty_stage_list().size() > 0) {
                        tv_property_unit.setText("单价：" + detail.getProperty_stage_list().get(0).getUnit_cost() + "元/月/㎡");
                    } else {
                        tv_property_unit.setText("单价：0.00元/月/㎡");
                    }

                    // Each stage's total_cost is parsed and summed, then rounded HALF_UP to two
                    // places. For example, "120.5" and "80.25" print as 200.75.
                    double total = 0;
                    for (Property info : detail.getProperty_stage_list()) {

                        total = total + Double.valueOf(info.getTotal_cost());
                    }
                    tv_property_total.setText("总价：" + new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元");
                    // The listener is replaced on every reload. It reads detail when clicked, so
                    // it serialises the stage list from the latest response.
                    tv_property_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivity(new Intent(ContractShopDetailActivity.this, AutoPropertyActivity.class).putExtra("type", 1)
                                    .putExtra("stage_list", new Gson().toJson(detail.getProperty_stage_list())));
                        }
                    });

                    // Other fees are summed the same way but printed with Double's default text
                    // instead of being rounded. For example, 100 and 50 show as 150.0.
                    double total_ = 0;
                    for (Property info : detail.getCost_stage_list()) {

                        total_ = total_ + Double.valueOf(info.getTotal_cost());
                    }
                    tv_other_total.setText("合计费用：" + total_ + "元");
                    tv_other_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivity(new Intent(ContractShopDetailActivity.this, OtherMoneyActivity.class).putExtra("type", 1)
                                    .putExtra("other_list", new Gson().toJson(detail.getCost_stage_list())));
                        }
                    });

                    tv_need_pay.setText("应付金额：" + detail.getFinance_count().getNeed_pay() + "元");
                    tv_is_pay.setText("实付金额：" + detail.getFinance_count().getIs_pay() + "元");
                    tv_overdue_pay.setText("欠款金额：" + detail.getFinance_count().getOverdue_pay() + "元");

                    tv_pay_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ContractShopDetailActivity.this, FinanceDetailctivity.class)
                                    .putExtra("data", new Gson().toJson(detail.getFinance())));
                        }
                    });

                    // Only disabled_state 0 leaves the edit icon and toolbar action alone; codes 1
                    // to 5 hide both. Nothing in this class sets them back to VISIBLE, so once
                    // hidden they stay hidden across reloads.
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
                    // Check state 2 is the only value that leaves the edit icon visible. llCheck
                    // is shown for 1 and 3 and hidden for 2, while 0 leaves it as it was and hides
                    // the toolbar action.
                    switch (detail.getCheck_state()) {
                        case 0:
                            tvState2.setText("不通过");
                            ivEditDetail.setVisibility(View.GONE);
                            toolbarRight.setVisibility(View.GONE);
                            break;
                        case 1:
                            tvState2.setText("审核通过");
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
                            llCheck.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Receive state 1 also hides the edit icon. Together with the two switches
                    // above, the icon survives only for disabled 0, check 2 and receive 2.
                    switch (detail.getReceive_state()) {
                        case 1:
                            tvState3.setText("已收款");
                            ivEditDetail.setVisibility(View.GONE);
                            break;
                        case 2:
                            tvState3.setText("待收款");
                            break;
                    }
                    // Uses the 4-column grid set up in onCreate. The item layout shows the
                    // attachment name plus an icon chosen by file extension.
                    rcvOther.setAdapter(mAdapter = new BaseQuickAdapter<ContractShopDetail.EnclosureListBean, BaseViewHolder>(R.layout.listitem_other, detail.getEnclosure_list()) {
                        @Override
                        protected void convert(BaseViewHolder helper, ContractShopDetail.EnclosureListBean item) {
                            String url = item.getUrl();

                            // The extension is the text after the last dot, compared in lower
                            // case. For example, "/up/plan.DOCX" gives "docx" and the doc icon. A
                            // URL with no dot gives lastIndexOf −1, so substring(0) returns the
                            // whole URL and it falls through to the default icon.
                            int i = item.getUrl().lastIndexOf(".");
                            String substring = url.substring(i + 1);
                            helper.setText(R.id.tv_title, item.getName());
                            switch (substring.toLowerCase()) {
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
                                    helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                                    break;
                                case "pptx":
                                    helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                                    break;
                                case "exe":
                                    helper.setImageResource(R.id.iv_type, R.mipmap.exe);
                                    break;
                                case "doc":
                                    helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                                    break;
                                case "docx":
                                    helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                                    break;
                                case "xlsx":
                                    helper.setImageResource(R.id.iv_type, R.mipmap.exc);
                                    break;
                                default:
                                    helper.setImageResource(R.id.iv_type, R.mipmap.other);
                                    break;
                            }

                        }
                    });

                    // Opens Constants.BASE_URL followed by the attachment's relative URL in
                    // whatever app handles ACTION_VIEW for that URI. If no app can handle it,
                    // startActivity throws ActivityNotFoundException.
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Uri uri = Uri.parse(Constants.BASE_URL + detail.getEnclosure_list().get(position).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    });
                    // This check runs after the check_state switch, so a missing or empty progress
                    // list hides llCheck even when check_state 1 or 3 has just shown it.
                    if (detail.getProgressList() != null && detail.getProgressList().getList() != null && detail.getProgressList().getList().size() != 0) {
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
                    } else {
                        llCheck.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 code keeps the previous detail and views and only shows the server
                    // message.
                    showMessage(contractShopDetailBaseResponse.getMsg());
                }
            }

            // Errors reach here only after retryWhen stops retrying. The loading dialog is still
            // closed by doFinally.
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

    /**
     * Sums total_rent minus free_rent over every stage and returns Double's default text. For
     * example, stages (1000, 200) and (1000, 0) give "1800.0". Also used as the "t" extra for
     * StageDetailActivity, so both screens show the same figure.
     */
    private String getTotal(ContractShopDetail detail) {
        double total = 0;
        for (int i = 0; i < detail.getStage_list().size(); i++) {
            total = total + (Double.valueOf(detail.getStage_list().get(i).getTotal_rent()) - Double.valueOf(detail.getStage_list().get(i).getFree_rent()));
        }
        return total + "";
    }

    private String getAdvicer(ContractShopDetail detail) {
        StringBuilder advicer = new StringBuilder();
        for (int i = 0; i < detail.getAdvicer_list().size(); i++) {
            if (i == 0) {
                advicer.append(detail.getAdvicer_list().get(i).getAgent_name());
            } else {
                advicer.append("," + detail.getAdvicer_list().get(i).getAgent_name());
            }
        }
        return advicer.toString();
    }

    /**
     * Joins room names with commas and no trailing separator. For example, rooms A101 and A102
     * give "A101,A102", and an empty list gives "".
     */
    private String getHouse(ContractShopDetail detail) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < detail.getShop_detail_list().size(); i++) {
            if (i == 0) {
                builder.append(detail.getShop_detail_list().get(i).getName());
            } else {
                builder.append("," + detail.getShop_detail_list().get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * Both network calls use these two wrappers from onSubscribe and doFinally, so each open is
     * paired with a close.
     */
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after super.onCreate, because every following line uses the bound
        // fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));
        contact_id = getIntent().getStringExtra("contact_id");
        toolbarTitle.setText("签租详情");
        // With tag 1, both action entry points are hidden from the start, whatever the contract's
        // states turn out to be.
        if (getIntent().getIntExtra("tag", 0) == 1) {
            toolbarRight.setVisibility(View.GONE);
            ivEditDetail.setVisibility(View.GONE);
        }
        // The attachment grid has four columns, and the room chips scroll horizontally.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        rcvOther.setLayoutManager(manager);
        LinearLayoutManager managerr = new LinearLayoutManager(this);
        managerr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvHouse.setLayoutManager(managerr);
        rcvHouse.setHasFixedSize(true);
        // Registered before the first load so reload events are received. This is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Reads the static permission data in Constants, which must already be loaded. An entry of
        // type "商家信息" without update permission hides the edit icon, on top of any state-based
        // hiding done later.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate() != null &&
                Constants.sAuthorityEntity.getData().getTrade_app_operate().size() > 0) {
            for (int i = 0; i < Constants.sAuthorityEntity.getData().getTrade_app_operate().size(); i++) {
                if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")) {
                    if (!Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isUpdate()) {
                        ivEditDetail.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The first load happens only after every view and layout manager is set up.
        getContractDetail(contact_id);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_contract_shop_detail;
    }

    @OnClick({R.id.tv_advicer_more, R.id.tv_more, R.id.tv_rent_info_more, R.id.toolbar_right, R.id.iv_edit_detail,
            R.id.toolbar_back})
    public void onViewClicked(View view) {
        // Until a load succeeds, every button except back does nothing. Each case below can
        // therefore use detail without a null check.
        if (detail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            // Editing is allowed only for a valid, unreviewed, unreceived contract. The order of
            // the checks decides which message is shown. The whole detail object is handed to
            // AddContractShopActivity together with edit=true.
            case R.id.iv_edit_detail:
                if (detail != null) {
                    if(detail.getDisabled_state() != 0){
                        showMessage("该数据状态为失效！");
                        return;
                    }
                    if(detail.getCheck_state() != 2){
                        showMessage("该数据审核状态无法操作！");
                        return;
                    }
                    if(detail.getReceive_state() == 1){
                        showMessage("该数据已收款，无法修改！");
                        return;
                    }
                    startActivity(new Intent(ContractShopDetailActivity.this, AddContractShopActivity.class).
                            putExtra("contractDetail", detail)
                            .putExtra("edit", true)
                            .putExtra("from_type", "-1"));
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // Opened from a to-do item, the sheet offers only review. check_type and log_id are
            // forwarded from this screen's own intent extras rather than taken from detail.
            case R.id.toolbar_right:
//                操作按钮
                if (getIntent().getBooleanExtra("from_todo", false)) {
                    ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
                            .setOtherButtonTitles("审核")
                            .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            if (index == 0) {
                                startActivity(new Intent(ContractShopDetailActivity.this, ReviewFreeActivity.class)
                                        .putExtra("id", "" + detail.getContact_id())
                                        .putExtra("type", "2")
                                        .putExtra("project_id", detail.getProject_id())
                                        .putExtra("check_type", getIntent().getStringExtra("check_type"))
                                        .putExtra("log_id", getIntent().getStringExtra("log_id")));
                            }
                        }
                    }).show();
                } else {
                    // Otherwise the options come from the contract's states. Review is offered
                    // when need_check is 1 and the contract is valid. Void is offered only for
                    // valid, unreviewed, unreceived contracts. When neither applies, the sheet
                    // shows only the cancel button.
                    List<String> list = new ArrayList<>();
                    if (detail.getNeed_check() == 1 && detail.getDisabled_state() == 0) {
                        list.add("审核");
                    }
                    if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 2 && detail.getReceive_state() == 2) {
                        list.add("作废");
                    }
                    String[] array = new String[list.size()];
                    list.toArray(array);
                    ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
                            .setOtherButtonTitles(array)
                            .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // The sheet's index points into array, whose contents vary with state.
                            // Matching on the label text keeps each action tied to its button.
                            switch (array[index]) {
                                case "转签租":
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
                                    break;
                                case "转定租":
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
                                    break;
                                case "变更":
                                    break;
                                case "作废":
                                    // The dialog can be closed only through its buttons. The
                                    // entered reason is passed to abandonContract after the dialog
                                    // is dismissed.
                                    ExDialog dialog = new ExDialog(ContractShopDetailActivity.this, "作废");
                                    dialog.onCreateView();
                                    dialog.setUiBeforShow();
                                    dialog.setOnClickListener(new ExDialog.OnBtnClick() {
                                        @Override
                                        public void onEnterClickListener(String advice) {
                                            dialog.dismiss();
                                            abandonContract(advice);
                                        }
                                    });
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    break;
                                case "审核":
                                    // check_type comes from the first progress entry and log_id
                                    // from the last one. For example, with three entries log_id
                                    // comes from index 2. An empty or missing progress list makes
                                    // these lookups throw.
                                    startActivity(new Intent(ContractShopDetailActivity.this, ShopReviewFreeActivity.class)
                                            .putExtra("id", "" + detail.getContact_id())
                                            .putExtra("type", "2")
                                            .putExtra("from_type", 3)
                                            .putExtra("project_id", detail.getProject_id())
                                            .putExtra("check_type", "" + detail.getProgressList().getList().get(0).getCheck_type())
                                            .putExtra("log_id", "" + detail.getProgressList().getList().get(detail.getProgressList().getList().size() - 1).getLog_id()));
                                    break;
                            }

                        }
                    }).show();
                }

                break;
            case R.id.tv_advicer_more:
                // Builds a separate list for AdvicerActivity. Each adviser's agent name fills both
                // the advicer and the name fields.
                ArrayList<AdvicerBean> list = new ArrayList<>();
                for (int i = 0; i < detail.getAdvicer_list().size(); i++) {
                    AdvicerBean bean = new AdvicerBean();
                    bean.setAdvicer(detail.getAdvicer_list().get(i).getAgent_name());
                    bean.setName(detail.getAdvicer_list().get(i).getAgent_name());
                    bean.setProperty(detail.getAdvicer_list().get(i).getProperty());
                    bean.setComment(detail.getAdvicer_list().get(i).getComment());
                    list.add(bean);
                }
                startActivity(new Intent(ContractShopDetailActivity.this, AdvicerActivity.class)
                        .putExtra("data", list));
                break;
            case R.id.tv_more:
                // Passes the whole progress object, which may be null if the response had none.
                startActivity(new Intent(ContractShopDetailActivity.this, ProDetailActivity.class).putExtra("data", detail.getProgressList()));
                break;
            case R.id.tv_rent_info_more:
                // Sends the stage list together with the same net total that is shown on this
                // screen.
                startActivity(new Intent(ContractShopDetailActivity.this, StageDetailActivity.class).
                        putExtra("data", detail.getStage_list()).
                        putExtra("t", getTotal(detail)));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the void request with the reason typed in the dialog. On code 200 it reloads the
     * contract, so the state labels and the already-hidden buttons reflect the new state, and it
     * shows the server message either way.
     */
    private void abandonContract(String msg) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .TradeContactDel("" + contact_id, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 200) {
                    getContractDetail(contact_id + "");
                    showMessage(baseResponse.getMsg());

                } else {
                    showMessage(baseResponse.getMsg());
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
