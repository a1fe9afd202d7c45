/*
 * Shows one "定租" record whose id arrives as the Intent extra "sub_id". It fills the header,
 * business, room, payment, status and approval views from a server response. initData registers
 * with EventBus and calls getSubDetail, whose success path stores the response in the shared field
 * detail. setData, setLabels, getTotal, the attachment click and onViewClicked all read that
 * field, so until the first fetch succeeds every click except back is ignored. Status codes in the
 * response hide the edit icon and toolbar menu, and the menu leads to review, conversion to a
 * contract (转签租) or voiding through deleteSub, which refetches on success; onDestroy unregisters
 * from EventBus.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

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
import com.obnoria.cloudbusiness.work.entity.SubDetail;
import com.obnoria.cloudbusiness.work.view.activities.contractshop.AddContractShopActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.AdvicerActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ProDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ShopReviewFreeActivity;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubShopDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.tv_sincerity)
    TextView tvSincerity;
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
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.tv_room_rent)
    TextView tvRoomRent;
    @BindView(R.id.tv_rent_info)
    TextView tvRentInfo;
    @BindView(R.id.tv_intent_code)
    TextView tvIntentCode;
    @BindView(R.id.tv_advicer)
    TextView tvAdvicer;
    @BindView(R.id.tv_downpay)
    TextView tvDownpay;
    @BindView(R.id.tv_intent_time)
    TextView tvIntentTime;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_sin_time)
    TextView tvSinTime;
    @BindView(R.id.tv_sin_user)
    TextView tvSinUser;
    @BindView(R.id.tv_ky_time)
    TextView tvKyTime;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_tip_time)
    TextView tvTipTime;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.rcv_house)
    RecyclerView rcvHouse;
    @BindView(R.id.tv_advicer_more)
    TextView tvAdvicerMore;
    @BindView(R.id.tv_rent_info_more)
    TextView tvRentInfoMore;
    @BindView(R.id.iv_edit_detail)
    ImageView ivEditDetail;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Read once in initData and reused for every fetch and for voiding; concatenating it with ""
     * gives the text "null" when the extra was absent.
     */
    String sub_id;
    /**
     * Null until the first successful fetch and replaced on each refetch; the room list inside it
     * is the same list the room adapter holds, so selection flags set by clicks live on these
     * beans.
     */
    SubDetail detail;
    /**
     * Rebuilt by setLabels on every successful fetch, so it always wraps the current detail's room
     * list.
     */
    BaseQuickAdapter<SubDetail.ShopDetailListBean, BaseViewHolder> houseAdapter;
    /**
     * Rebuilt on every successful fetch over detail's enclosure list; its click handler reads
     * detail at click time.
     */
    BaseQuickAdapter<SubDetail.EnclosureBean, BaseViewHolder> mAdapter;

    /**
     * Runs on the main thread for any String posted to the default EventBus; only "update" and
     * "888" act, and both simply refetch with the stored sub_id, while any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.equals("update")) {
            //更新订单详情
            getSubDetail(sub_id + "");
        }

        if (!TextUtils.isEmpty(msg) && msg.equals("888")) {
            //更新订单详情
            getSubDetail(sub_id + "");
        }
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Colors the status bar before the views are filled.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));

        sub_id = getIntent().getStringExtra("sub_id");
        toolbarTitle.setText("定租详情");
        // A "tag" extra of 1 opens the record read-only; the default 0 keeps the controls. Later
        // code only ever hides the edit icon and the menu and never shows them, so once hidden
        // here they stay hidden after every refetch.
        if (getIntent().getIntExtra("tag", 0) == 1) {
            toolbarRight.setVisibility(View.GONE);
            ivEditDetail.setVisibility(View.GONE);
        }
        // Attachments go in a FullyGridLayoutManager built with 4; the room names go in a
        // horizontal strip below.
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 4));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvHouse.setLayoutManager(layoutManager);
        rcvHouse.setHasFixedSize(true);
        // Registered before the first fetch so an "update" posted while loading still triggers a
        // refetch; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        // Scans every operate-permission entry; any entry typed "商家信息" whose update flag is false
        // hides the edit icon. Constants.sAuthorityEntity and its getData() must already be set,
        // since neither is null-checked, and a null getType() on any entry would throw at equals.
        if (Constants.sAuthorityEntity.getData().getTrade_app_operate() != null && Constants.sAuthorityEntity.getData().getTrade_app_operate().size() > 0) {
            for (int i = 0; i < Constants.sAuthorityEntity.getData().getTrade_app_operate().size(); i++) {
                if (Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).getType().equals("商家信息")) {
                    if (!Constants.sAuthorityEntity.getData().getTrade_app_operate().get(i).isUpdate()) {
                        ivEditDetail.setVisibility(View.GONE);
                    }
                }
            }
        }
        // First fetch; views keep their layout defaults until it succeeds.
        getSubDetail(sub_id);
    }

    /**
     * Wraps the given room list in a new adapter. Selection is kept in each bean's is_select flag,
     * not in the adapter, so a refetch with fresh beans resets it to whatever the caller marked.
     */
    private void setLabels(List<SubDetail.ShopDetailListBean> list) {
        rcvHouse.setAdapter(houseAdapter = new BaseQuickAdapter<SubDetail.ShopDetailListBean, BaseViewHolder>(
                R.layout.item_user_group, list) {
            @Override
            protected void convert(BaseViewHolder helper, SubDetail.ShopDetailListBean item) {
                // The delete icon of the shared item layout is hidden because rooms cannot be
                // removed here; setSelected mirrors is_select so the chosen room can be styled
                // differently.
                helper.setBackgroundRes(R.id.tv_group_user_name, R.drawable.album_lb_bg);
                helper.setVisible(R.id.iv_delete_group, false);
                TextView tvUserName = helper.getView(R.id.tv_group_user_name);
                tvUserName.setText(item.getName());
                tvUserName.setSelected(item.isIs_select());
            }
        });
        // On a tap the tapped room is shown, every other flag is cleared and the tapped one is
        // set, then all rows rebind. Example: with three rooms and a tap on index 2, indexes 0 and
        // 1 become false, 2 becomes true and the room fields show room 2.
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
     * Fills the three room fields from one bean; called with the first room after each fetch and
     * with the tapped room after a click. Units are appended as literal text, so the values are
     * shown exactly as the server sent them.
     */
    private void setData(SubDetail.ShopDetailListBean bean) {
        tvRoomName.setText("房间：" + bean.getName());
        tvRoomArea.setText("面积：" + bean.getBuild_size() + "㎡");
        tvRoomRent.setText("租金：" + bean.getTotal_rent() + "元/月/㎡");
    }

    /**
     * showLoading runs in onSubscribe and hideLoading in doFinally, so the dialog closes after
     * success, error or disposal. Failures are resubscribed through RetryWithDelay(3, 2) before
     * onError is reached, and AutoDispose ends the subscription at the lifecycle event that
     * matches the one where it was made, so no callback reaches views after the activity is
     * destroyed.
     */
    private void getSubDetail(String sub_id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).getSubDetail(sub_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<SubDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SubDetail> value) {
                        // Only code 200 counts as success; any other code shows the server message
                        // and leaves the previous detail and views as they were.
                        if (value.getCode() == 200) {
                            detail = value.getData();
                            // Marks and shows the first room. At least one room is required, since
                            // get(0) on an empty list throws IndexOutOfBoundsException; because
                            // the beans are new after each fetch, any earlier room choice is reset
                            // to the first.
                            detail.getShop_detail_list().get(0).setIs_select(true);
                            setData(detail.getShop_detail_list().get(0));
                            setLabels(detail.getShop_detail_list());
                            tvClientName.setText("签约人：" + detail.getBusiness_info().getContact() + "/" + detail.getBusiness_info().getContact_tel());
                            tvCode.setText("定单编号：" + detail.getSub_code());
                            tvSincerity.setText("定金：" + detail.getDown_pay() + "元");
                            tvShopName.setText("商家名称：" + detail.getBusiness_info().getBusiness_name());
                            tvShopClient.setText("联系人：" + detail.getBusiness_info().getContact());
                            tvShopFrom.setText("所属区域：" + detail.getBusiness_info().getProvince_name() + detail.getBusiness_info().getCity_name() + detail.getBusiness_info().getDistrict_name());
                            tvShopArea.setText("承租面积：" + detail.getBusiness_info().getLease_size() + "㎡");
                            tvShopPrice.setText("承租价格：" + detail.getBusiness_info().getLease_money() + "元/月/㎡");
                            tvShopShip.setText("经营关系：" + detail.getBusiness_info().getBusiness_type_name());
                            tvShopFormat.setText("经营业态：" + detail.getBusiness_info().getFormat_name());
                            tvShopSource.setText("认知途径：" + detail.getBusiness_info().getSource_name());

                            tvIntentCode.setText("定租编号：" + detail.getSub_code());
                            tvAdvicer.setText("签约人：" + detail.getSignatory());
                            tvDownpay.setText("押金：" + detail.getDeposit());
                            tvIntentTime.setText("租期：" + detail.getRent_month_num());
                            // All room names joined with commas by getHouse.
                            tvHouse.setText(getHouse(detail));

                            // Codes 1 to 6 map to ID document labels; any other code leaves the
                            // text from the layout or the previous fetch unchanged.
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
                            tvCardNo.setText("证件编号：" + detail.getCard_num());
                            // pay_way must hold at least two comma-separated parts, for example
                            // "1,3" shows "押1付3"; with fewer parts split gives too short an array
                            // and the index throws ArrayIndexOutOfBoundsException.
                            tvPayWay.setText("付款信息：押" + detail.getPay_way().split(",")[0] + "付" + detail.getPay_way().split(",")[1]);

                            tvSinTime.setText("登记时间：" + detail.getSign_time());
                            tvSinUser.setText("登记人：" + detail.getSign_agent_name());

                            tvKyTime.setText("开业时间：" + detail.getOpen_time());
                            tvRegistName.setText("申请人：" + detail.getSign_agent_name());
                            tvRegistTime.setText("登记时间：" + detail.getSign_time());

                            tvTipTime.setText("提醒签约时间：" + detail.getRemind_time());
                            // Net amount over all payment stages, formatted to two decimals by
                            // getTotal.
                            tvRentInfo.setText("实际付款金额：" + getTotal(detail));

                            // Only disabled_state 0 keeps the edit icon and menu; codes 1 to 5
                            // hide both. An unknown code changes nothing, so the label keeps its
                            // previous text.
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

                            // Review state: 1 shows the approval block and hides editing, 2 hides
                            // the block, 3 and 0 hide editing and 0 also hides the menu. The
                            // approval block can still be hidden again by the progress-list check
                            // further down.
                            switch (detail.getCheck_state()) {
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

                            // A received payment (1) hides editing. Taken together, the edit icon
                            // stays visible only for disabled 0, review 2 and a receive code other
                            // than 1, which matches the checks in onViewClicked.
                            switch (detail.getReceive_state()) {
                                case 1:
                                    tvState3.setText("已收款");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState3.setText("待收款");
                                    break;
                            }

                            // Attachment adapter rebuilt over the fresh enclosure list each time.
                            rcvOther.setAdapter(mAdapter = new BaseQuickAdapter<SubDetail.EnclosureBean, BaseViewHolder>
                                    (R.layout.listitem_other, detail.getEnclosure_list()) {
                                @Override
                                protected void convert(BaseViewHolder helper, SubDetail.EnclosureBean item) {
                                    // The extension is the text after the last dot. With no dot,
                                    // lastIndexOf gives -1, so substring(0) returns the whole url,
                                    // which falls to the default icon unless it equals a listed
                                    // case. Example: "files/Plan.DOCX" gives "DOCX", lower-cased
                                    // to "docx", which shows the doc icon.
                                    String url = item.getUrl();
                                    String str = url.substring(item.getUrl().lastIndexOf(".") + 1);
                                    helper.setText(R.id.tv_title, item.getName());
                                    // Matching is case-insensitive; ppt and pptx share one icon,
                                    // doc and docx share one, xlsx uses the exc icon, and anything
                                    // else, such as "xls" or "jpeg", gets the generic icon.
                                    switch (str.toLowerCase()) {
                                        case "mp4":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp4);
                                            break;
                                        case "avi":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.avi);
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
                            // Opens Constants.BASE_URL followed by the attachment's url with
                            // ACTION_VIEW, so the url is expected to be relative to that base and
                            // the system picks the viewer.
                            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Uri uri = Uri.parse(Constants.BASE_URL + detail.getEnclosure_list().get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            });

                            // An absent or empty progress list hides the approval block even when
                            // review state 1 just showed it; otherwise the flow name and type are
                            // filled.
                            if (detail.getProgressList() == null || detail.getProgressList().getList() == null || detail.getProgressList().getList().size() == 0) {
                                llCheck.setVisibility(View.GONE);
                            } else {
                                tvProName.setText("申请流程：" + detail.getProgressList().getProgress_name());
                                // Flow types 1 to 3 map to free, fixed and mixed; other codes
                                // leave the type text unchanged.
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
                            }
                        } else {
                            // Non-200 responses surface the server's own message.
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

    /**
     * Sums total_rent minus free_rent over every stage and rounds half-up to two decimals.
     * Example: stages (1200, 200) and (1500.456, 0) give 1000 + 1500.456 = 2500.456, shown as
     * "2500.46". An empty stage list gives "0.00", and a value Double.valueOf cannot parse throws
     * NumberFormatException. The same result is passed to the stage screen.
     */
    private String getTotal(SubDetail detail) {
        double total = 0d;
        for (int i = 0; i < detail.getStage_list().size(); i++) {
            total += Double.valueOf(detail.getStage_list().get(i).getTotal_rent()) - Double.valueOf(detail.getStage_list().get(i).getFree_rent());
        }
        return BigDecimal.valueOf(total).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Joins all agent names with commas, with no trailing comma; an empty list gives "".
     */
    private String getAdvicer(SubDetail detail) {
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
     * Same joining as getAdvicer for room names, for example rooms "A101" and "A102" give
     * "A101,A102".
     */
    private String getHouse(SubDetail detail) {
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
     * Both network calls open this dialog in onSubscribe and close it with hideLoading in
     * doFinally.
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

    @OnClick({R.id.iv_edit_detail, R.id.toolbar_back, R.id.toolbar_right, R.id.tv_advicer_more, R.id.tv_more, R.id.tv_rent_info_more})
    public void onViewClicked(View view) {
        // Until a fetch succeeds, every click except back is dropped, which keeps the cases below
        // from reading a null detail.
        if (detail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_edit_detail:
                if (detail != null) {
                    // The three checks mirror the visibility rules: editing needs disabled 0,
                    // review state 2 and a receive state other than 1. The record goes to
                    // AddSubShopActivity as "subDetail" with edit true and from_type "-1".
                    if (detail.getDisabled_state() != 0) {
                        showMessage("该数据状态为失效！");
                    } else {
                        if (detail.getCheck_state() != 2) {
                            showMessage("该数据审核状态无法操作！");
                        } else {
                            if (detail.getReceive_state() == 1) {
                                showMessage("该数据已收款，无法修改！");
                            } else {
                                startActivity(new Intent(this, AddSubShopActivity.class).putExtra("subDetail", detail).putExtra("edit", true).putExtra("from_type", "-1"));
                            }
                        }
                    }
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                // Opened from a to-do list, the menu offers only a review; check_type and log_id
                // are forwarded from this activity's own Intent rather than read from detail.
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
                                    switch (index) {
                                        case 0:
                                            startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                    .putExtra("id", detail.getSub_id() + "")
                                                    .putExtra("type", "2")
                                                    .putExtra("project_id", detail.getProject_id())
                                                    .putExtra("check_type", getIntent().getStringExtra("check_type")).
                                                            putExtra("log_id", getIntent().getStringExtra("log_id")));

                                            break;
                                    }
                                }
                            }).show();
                } else {
                    // Menu options depend on the record: "转签租" is always first, "审核" is added when
                    // need_check is 1 and the record is active, and "作废" when it is active,
                    // unreviewed (2) and unpaid (2). Example: need_check 1 with states 0, 2, 2
                    // gives [转签租, 审核, 作废].
                    List<String> list = new ArrayList<>();
                    list.add("转签租");
                    if (detail.getNeed_check() == 1 && detail.getDisabled_state() == 0) {
                        list.add("审核");
                    }
                    if (detail.getDisabled_state() == 0) {
                        if (detail.getCheck_state() == 2 && detail.getReceive_state() == 2) {
                            list.add("作废");
                        }
                    }
                    // The listener switches on array[index], the label text, because the position
                    // of each option shifts with the conditions above.
                    final String[] array = new String[list.size()];
                    list.toArray(array);
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles(array)
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    switch (array[index]) {
                                        case "变更":

                                            break;
                                        case "作废":
                                            // The void dialog cannot be dismissed by touching
                                            // outside or pressing back; confirming closes it and
                                            // passes the entered text to deleteSub as the reason.
                                            ExDialog exDialog = new ExDialog(mContext, "作废");
                                            exDialog.onCreateView();
                                            exDialog.setUiBeforShow();
                                            exDialog.setOnClickListener(pass -> {
                                                //提交
                                                exDialog.dismiss();
                                                deleteSub(pass);
                                            });
                                            exDialog.setCanceledOnTouchOutside(false);
                                            exDialog.setCancelable(false);
                                            exDialog.show();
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
                                        case "转签租":
                                            // Conversion needs an active, approved (1) and paid
                                            // (1) record; each failing check shows its message and
                                            // returns without opening anything.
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
                                            // Opens the contract form in conversion mode with
                                            // fixed config, flow and source extras, the sub id and
                                            // business id as strings, and the whole detail as
                                            // "data".
                                            startActivity(new Intent(mContext, AddContractShopActivity.class)
                                                    .putExtra("title", "定租转签租")
                                                    .putExtra("config_type", "1")
                                                    .putExtra("progress_defined_id", "7")
                                                    .putExtra("from_type", "3")
                                                    .putExtra("from_id", detail.getSub_id() + "")
                                                    .putExtra("from_business_id", detail.getFrom_business_id() + "")
                                                    .putExtra("data", detail));
                                            break;
                                        case "审核":
                                            // check_type comes from the first progress entry and
                                            // log_id from the last, so the progress list must be
                                            // present and non-empty; with three entries these are
                                            // index 0 and index 2.
                                            startActivity(new Intent(mContext, ShopReviewFreeActivity.class)
                                                    .putExtra("id", detail.getSub_id() + "").
                                                            putExtra("type", "2")
                                                    .putExtra("from_type", 3)
                                                    .putExtra("project_id", detail.getProject_id())
                                                    .putExtra("check_type", detail.getProgressList().getList().get(0).getCheck_type() + "")
                                                    .putExtra("log_id", detail.getProgressList().getList().get(detail.getProgressList().getList().size() - 1).getLog_id() + ""));
                                            break;
                                    }
                                }
                            }).show();
                }
                break;
            // These three cases read detail, which the check at the top makes sure is loaded.
            case R.id.tv_advicer_more:
                // Copies each agent into an AdvicerBean; the agent name fills both the advicer and
                // name fields.
                ArrayList<AdvicerBean> list = new ArrayList<>();
                for (int i = 0; i < detail.getAdvicer_list().size(); i++) {
                    AdvicerBean bean = new AdvicerBean();
                    bean.setAdvicer(detail.getAdvicer_list().get(i).getAgent_name());
                    bean.setName(detail.getAdvicer_list().get(i).getAgent_name());
                    bean.setProperty(detail.getAdvicer_list().get(i).getProperty());
                    bean.setComment(detail.getAdvicer_list().get(i).getComment());
                    list.add(bean);
                }
                startActivity(new Intent(this, AdvicerActivity.class).putExtra("data", list));
                break;
            case R.id.tv_more:
                // Passes the progress object as-is for the full flow view.
                startActivity(new Intent(this, ProDetailActivity.class).putExtra("data", detail.getProgressList()));
                break;
            case R.id.tv_rent_info_more:
                // The stage list is cast to Serializable for the Intent, and "t" carries the same
                // getTotal result shown in the rent field, so both screens agree.
                startActivity(new Intent(this, StageDetailActivity.class).putExtra("data", (Serializable) detail.getStage_list()).putExtra("t", getTotal(detail)));
                break;
        }
    }

    /**
     * No presenter; all loading is done directly in this activity.
     */
    @Override
    protected void createPresenter() {

    }

    /**
     * No model is used, so null is returned to the base class.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * Layout the base class inflates; the bound view ids must exist in it.
     */
    @Override
    protected int initView() {
        return R.layout.activity_sub_shop_detail;
    }

    /**
     * Unregisters after the base teardown so no further "update" events reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends the stored sub_id with the reason entered in the dialog, using the same loading, retry
     * and lifecycle handling as getSubDetail.
     */
    private void deleteSub(String reason) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).tradeSubDel(sub_id + "", reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        // On success the record is refetched first so the status views and menu
                        // reflect the server's new state, then the server message is shown; on
                        // failure only the message is shown.
                        if (value.getCode() == 200) {
                            getSubDetail(sub_id + "");
                            showMessage(value.getMsg());
                        } else {
                            showMessage(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text once the retries are exhausted and leaves the
                        // screen unchanged.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
