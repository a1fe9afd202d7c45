/*
 * Shows one sales contract and lets the user act on it. Start-up loads a config list into
 * mBankConfig, and only then fetches the contract from the contract_id and house_id extras. The
 * contract is bound to the house, price, payment, beneficiary, state and attachment views, and
 * kept in detail, which every click handler reads. The toolbar's right button opens an action
 * sheet whose entries depend on the contract's need_check, disabled, check and receive states and
 * on the from_todo extra; these lead to change screens, a review screen, or voiding through
 * disableContract. A successful void, and the EventBus strings "update" and "888", reload the same
 * contract by its id.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.todo.TodoService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.dialog.ExDialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.view.activities.review.AdvicerActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ProDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.ReviewFreeActivity;
import com.obnoria.cloudbusiness.work.view.activities.review.SincerityActivity;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapter;
import com.obnoria.module_core.base.BaseActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;
import com.obnoria.module_core.utils.statusbar.StatusBarCompat;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_add_client)
    ImageView ivAddClient;
    @BindView(R.id.rv_client)
    RecyclerView rvClient;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.ll_sd)
    LinearLayout llSd;
    @BindView(R.id.rl_fq)
    RelativeLayout rlFq;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_com_code)
    TextView tvComCode;
    @BindView(R.id.tv_com_total_price)
    TextView tvComTotalPrice;
    @BindView(R.id.tv_com_my_price)
    TextView tvComMyPrice;
    @BindView(R.id.tv_com_buy_price)
    TextView tvComBuyPrice;
    @BindView(R.id.tv_com_room_price)
    TextView tvComRoomPrice;
    @BindView(R.id.tv_com_build_price)
    TextView tvComBuildPrice;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_com_pay_way)
    TextView tvComPayWay;
    @BindView(R.id.tv_com_pay_price)
    TextView tvComPayPrice;
    @BindView(R.id.tv_com_sdsf)
    TextView tvComSdsf;
    @BindView(R.id.tv_com_sdje)
    TextView tvComSdje;
    @BindView(R.id.tv_com_ajyh)
    TextView tvComAjyh;
    @BindView(R.id.tv_com_ajnx)
    TextView tvComAjnx;
    @BindView(R.id.tv_com_sdje1)
    TextView tvComSdje1;
    @BindView(R.id.tv_com_sdsf1)
    TextView tvComSdsf1;
    @BindView(R.id.tv_com_sdajyh1)
    TextView tvComSdajyh1;
    @BindView(R.id.tv_com_sdajnx)
    TextView tvComSdajnx;
    @BindView(R.id.tv_com_gjjje1)
    TextView tvComGjjje1;
    @BindView(R.id.tv_com_gjjajyh1)
    TextView tvComGjjajyh1;
    @BindView(R.id.tv_com_gjjajnx)
    TextView tvComGjjajnx;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_client_tel)
    TextView tvClientTel;
    @BindView(R.id.tv_client_card_type)
    TextView tvClientCardType;
    @BindView(R.id.tv_client_card_num)
    TextView tvClientCardNum;
    @BindView(R.id.tv_client_birth)
    TextView tvClientBirth;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.tv_client_zipcode)
    TextView tvClientZipcode;
    @BindView(R.id.tv_client_property)
    TextView tvClientProperty;
    @BindView(R.id.tv_client_property_type)
    TextView tvClientPropertyType;
    @BindView(R.id.iv_edit_detail)
    ImageView ivEditDetail;
    @BindView(R.id.tv_room_totalprice)
    TextView tvRoomTotalprice;
    @BindView(R.id.tv_room_property)
    TextView tvRoomProperty;
    @BindView(R.id.tv_room_biuldarea)
    TextView tvRoomBiuldarea;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.tv_room_comearea)
    TextView tvRoomComearea;
    @BindView(R.id.tv_pay_info)
    TextView tvPayInfo;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_payfq)
    TextView tvPayfq;
    @BindView(R.id.tv_sub_user)
    TextView tvSubUser;
    @BindView(R.id.tv_sub_time)
    TextView tvSubTime;

    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_advicer)
    TextView tvAdvicer;
    @BindView(R.id.tv_advicer_more)
    TextView tvAdvicerMore;
    @BindView(R.id.tv_sub_own_time)
    TextView tvSubOwnTime;
    @BindView(R.id.tv_sincerity)
    TextView tvSincerity;

    /**
     * The contract from the latest successful load, or null before the first one. onViewClicked
     * returns early while it is null, and getData replaces it each time it reloads.
     */
    ContractDetail detail;
    /**
     * Grid adapter over the contract's enclosure list. getData creates a new one for every
     * successful load.
     */
    BaseQuickAdapter<ContractDetail.EnclosureBean, BaseViewHolder> mAdapter;
    /**
     * Horizontal adapter over the beneficiaries. setLabels rebuilds it each time the contract is
     * bound.
     */
    RecyAdapter mRecyAdapter;

    /**
     * The 13 change types shown in the change dialog. The chosen index, plus 16, becomes
     * progress_defined_id, so reordering these entries changes the ids sent to the next screen.
     */
    String[] items = {"合同付款方式变更", "合同主从变更", "合同特殊优惠变更", "合同延期签约变更", "合同增减权益人", "合同退房", "合同换房",
            "合同更名", "合同延期", "合同按揭年限变更", "合同按揭银行变更", "合同增加首付款", "合同付款延期"};

    /**
     * Config entries from getbankInfo. getData matches bank ids from the contract's back list
     * against their config ids to show bank names. It stays empty if the config call fails or
     * returns an empty inner list.
     */
    List<BasicConfigEntity> mBankConfig = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("签约详情");
        // Registers this activity for the String events handled in Event; onDestroy unregisters
        // it, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ivAddClient.setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Beneficiaries scroll side by side as selectable chips, and tapping one shows that
        // person's details below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClient.setLayoutManager(linearLayoutManager);

        // The beneficiary list declares a fixed size, so RecyclerView skips re-measuring itself
        // when the adapter contents change.
        rvClient.setHasFixedSize(true);
        // Starts the load chain. The contract itself is requested from getbankInfo's callbacks,
        // not from here.
        getbankInfo();
        // Attachments are laid out four per row.
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 4));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            RetrofitManager.getInstance().getRetrofit().create(TodoService.class)
                    .read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.<BaseResponse>io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == 200) {
                                // This string goes to every String subscriber on the default bus,
                                // including this activity's Event method, which ignores it because
                                // it only reacts to "update" and "888".
                                EventBus.getDefault().post("0x123");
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
    }

    /**
     * Builds the beneficiary chip list and marks the first entry selected, so list must hold at
     * least one element. getData also sets that flag before calling here.
     */
    private void setLabels(List<BeneficiaryBean> list) {
        list.get(0).setSelected(true);
        mRecyAdapter = new RecyAdapter(R.layout.item_user_group, list, true, false);
        // Tapping a chip shows that beneficiary and moves the single selection to it. For example,
        // a tap at position 2 in a list of 3 clears entries 0 and 1, sets entry 2 and redraws the
        // list.
        mRecyAdapter.setDeleteClientListener(new RecyAdapter.DeleteClient() {
            @Override
            public void onClic(int position) {
                setData(list.get(position));
                for (int i = 0; i < mRecyAdapter.getDataList().size(); i++) {
                    if (i != position)
                        mRecyAdapter.getDataList().get(i).setSelected(false);
                }
                mRecyAdapter.getDataList().get(position).setSelected(true);
                // notifyDataSetChanged redraws every chip, because two entries change at once: the
                // old selection and the new one.
                mRecyAdapter.notifyDataSetChanged();
            }

            @Override
            public void delete(int positon) {
            }
        });
        rvClient.setAdapter(mRecyAdapter);
    }

    /**
     * Fills the detail panel for one beneficiary; it is called for the first beneficiary on load
     * and again on each chip tap.
     */
    private void setData(BeneficiaryBean item) {
        // A null sex is mapped to "" so the string switch does not throw. Values other than "1"
        // and "2" leave the head image from the previous beneficiary or the layout.
        switch (item.getSex() == null ? "" : item.getSex()) {
            case "1"://男
                ivHead.setImageResource(R.drawable.nan);
                break;
            case "2"://女
                ivHead.setImageResource(R.drawable.nv);
                break;
        }
        // Each field is joined to its label by string concatenation, so a null value appears as
        // the text "null" after the label.
        tvName.setText("姓名：" + item.getName());
        tvClientTel.setText("联系电话：" + item.getTel());
        tvClientCardType.setText("证件类型：" + item.getCard_type());
        tvClientCardNum.setText("证件号码：" + item.getCard_num());
        // An empty birth date or the all-zero placeholder "0000-00-00" shows only the label.
        if (!TextUtils.isEmpty(item.getBirth()) && !item.getBirth().equals("0000-00-00"))
            tvClientBirth.setText("出生日期：" + item.getBirth());
        else
            tvClientBirth.setText("出生日期：");
        tvClientAddress.setText("通讯地址：" + item.getAddress());
        tvClientZipcode.setText("邮政编码：" + item.getMail_code());
        // The property share is shown as given plus a percent sign, e.g. 50 becomes "产权比例：50%".
        tvClientProperty.setText("产权比例：" + item.getProperty() + "%");
        // Only beneficiary_type 1 is labelled as the main holder; every other value, including 0,
        // gets the secondary label.
        tvClientPropertyType.setText("类型：" + ((item.getBeneficiary_type() == 1) ? "主权益人" : "附权益人"));
    }

    /**
     * Fetches one contract and binds all of it to the screen. It is called after the bank config
     * loads, after a successful void, and on the "update" and "888" events. Reloads pass an empty
     * house_id and the id from the current detail.
     */
    private void getData(String id, String house_id) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).
                getContractDetail(id, house_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse<ContractDetail>>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.<BaseResponse<ContractDetail>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ContractDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ContractDetail> contractDetailBaseResponse) {
                        // Only code 200 binds data; any other code just shows the server message,
                        // and detail keeps its previous value.
                        if (contractDetailBaseResponse.getCode() == 200) {
                            detail = contractDetailBaseResponse.getData();
                            // The loan entry point appears only when the loan list is non-null and
                            // non-empty.
                            if (detail.getLoan() != null && detail.getLoan().size() > 0) {
                                tvPayInfo.setVisibility(View.VISIBLE);
                            } else {
                                tvPayInfo.setVisibility(View.GONE);
                            }
                            // A new adapter is created on every load, so the attachment grid
                            // always reflects the latest enclosure list.
                            rcvOther.setAdapter(mAdapter = new BaseQuickAdapter<ContractDetail.EnclosureBean, BaseViewHolder>(R.layout.listitem_other, detail.getEnclosure()) {
                                @Override
                                protected void convert(BaseViewHolder helper, ContractDetail.EnclosureBean item) {
                                    String url = item.getUrl();
                                    // The file type is the text after the last dot. For example,
                                    // "files/plan.DOCX" gives "DOCX", which lowercases to "docx"
                                    // and gets the doc icon. A URL with no dot gives lastIndexOf
                                    // -1, so the whole URL is used and normally falls to the
                                    // default icon.
                                    String ec = url.substring(item.getUrl().lastIndexOf(".") + 1);//文件类型
                                    helper.setText(R.id.tv_title, item.getName());
                                    switch (ec.toLowerCase()) {
                                        case "mp3":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp3);
                                            break;
                                        case "png":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.png);
                                            break;
                                        case "jpg":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.jpg);
                                            break;
                                        case "txt":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.txt);
                                            break;
                                        case "doc":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                                            break;
                                        case "docx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.doc);
                                            break;
                                        case "ppt":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                                            break;
                                        case "pptx":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.ppt);
                                            break;
                                        case "avi":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.avi);
                                            break;
                                        case "mp4":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.mp4);
                                            break;
                                        case "exe":
                                            helper.setImageResource(R.id.iv_type, R.mipmap.exe);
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
                            // A tapped attachment is opened with ACTION_VIEW at BASE_URL plus its
                            // relative URL, letting the system pick an app. It reads the current
                            // detail, so after a reload the position refers to the new list.
                            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                                Uri uri = Uri.parse(Constants.BASE_URL + detail.getEnclosure().get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            });
                            tvRoom.setText(detail.getBuild_name() + "/" + detail.getHouse_name());
                            tvPrice.setText("签约总价：" + detail.getContract_total_price());
                            tvPayWay.setText("付款方式：" + detail.getPay_way_name());
                            // The contract must have at least one beneficiary. The first one is
                            // pre-selected and shown in the detail panel.
                            detail.getBeneficiary().get(0).setSelected(true);
                            setLabels(detail.getBeneficiary());
                            setData(detail.getBeneficiary().get(0));

                            // Any disabled_state other than 0 hides both the edit icon and the
                            // toolbar action button. A value outside 0..5 leaves tvState1 with
                            // whatever text it had.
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
                                    break;
                                case 3:
                                    tvState1.setText("定单");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    tvState1.setText("签约");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    tvState1.setText("退约");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
                                    break;
                            }

                            // Check state 0 hides both edit controls. States 1 and 3 hide only the
                            // edit icon, and state 2 keeps editing and hides llSale. Nothing in
                            // this class makes these views visible again, so after a reload they
                            // stay hidden if any earlier load hid them.
                            switch (detail.getCheck_state()) {
                                case 0:
                                    tvState2.setText("不通过");
                                    toolbarRight.setVisibility(View.GONE);
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    tvState2.setText("审核通过");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState2.setText("未审核");
                                    llSale.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    tvState2.setText("审核中");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                            }
                            // Receive state 1 also hides the edit icon, matching the edit-click
                            // guard that refuses contracts already paid.
                            switch (detail.getReceive_state()) {
                                case 1:
                                    tvState3.setText("已收款");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState3.setText("待收款");
                                    break;
                            }

                            tvRoomNum.setText("房间号码：" + detail.getHouse_name());
                            tvRoomTotalprice.setText("房间总价：" + detail.getTotal_price());
                            tvRoomProperty.setText("物业类型：" + detail.getProperty_type());
                            tvRoomBiuldarea.setText("建筑面积：" + detail.getEstimated_build_size() + "㎡");
                            tvRoomArea.setText("套内面积：" + detail.getIndoor_size() + "㎡");
                            tvRoomComearea.setText("公摊面积：" + detail.getPublic_size() + "㎡");

                            tvComCode.setText("合同编号：" + detail.getContract_code());
                            tvComTotalPrice.setText("房屋总价：" + detail.getTotal_price());
                            // The discount is the house total minus the signed total, both parsed
                            // with Double.valueOf. For example, "1000000" and "950000" give
                            // 50000.0, shown with the trailing ".0" from Double's string form.
                            // Both prices must parse as numbers, or Double.valueOf throws
                            // NumberFormatException.
                            tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price()) - Double.valueOf(detail.getContract_total_price())));
                            tvComBuyPrice.setText("签约总价：" + detail.getContract_total_price());
                            tvComRoomPrice.setText("套内单价:" + detail.getInner_unit_price() + "元/㎡");
                            tvComBuildPrice.setText("建筑单价：" + detail.getBuild_unit_price() + "元/㎡");
                            tvComPayWay.setText("付款方式：" + detail.getPay_way_name());
                            // The payment-way name is matched against exact strings to pick which
                            // payment section shows. A name that matches none of the branches
                            // leaves the sections as the layout or a previous load set them.
                            if (detail.getPay_way_name().equals("一次性付款") || detail.getPay_way_name().equals("未定")) {
                                llSd.setVisibility(View.GONE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price()) - Double.valueOf(detail.getContract_total_price())));
                                tvComPayPrice.setText("付款金额：" + detail.getContract_total_price());
                            }
                            // Bank-mortgage branch: it reads the first entry of the back list, so
                            // that list needs at least one element here.
                            if (detail.getPay_way_name().equals("银行按揭贷款")) {
                                llSd.setVisibility(View.VISIBLE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price()) - Double.valueOf(detail.getContract_total_price())));

                                tvComPayPrice.setVisibility(View.GONE);
                                tvComPayPrice.setText("付款金额：" + detail.getContract_total_price());
                                tvComSdsf.setText("首付金额：" + detail.getBack().get(0).getDownpayment());
                                tvComSdje.setText("贷款金额：" + detail.getBack().get(0).getLoan_money());
                                // Looks up the bank name by id; the loop does not stop at a match,
                                // so the last matching config entry wins. With no match, tvComAjyh
                                // keeps its earlier text.
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    if (detail.getBack().get(0).getBank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComAjyh.setText("按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                tvComAjnx.setText("按揭年限：" + detail.getBack().get(0).getLoan_limit() + "年");
                            }
                            // Provident-fund branch: the same single-loan section and first back
                            // entry are used as for a bank mortgage.
                            if (detail.getPay_way_name().equals("公积金贷款")) {
                                llSd.setVisibility(View.VISIBLE);
                                rlFq.setVisibility(View.GONE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price()) - Double.valueOf(detail.getContract_total_price())));

                                tvComPayPrice.setVisibility(View.GONE);
                                tvComSdsf.setText("首付金额：" + detail.getBack().get(0).getDownpayment());
                                tvComSdje.setText("贷款金额：" + detail.getBack().get(0).getLoan_money());
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    if (detail.getBack().get(0).getBank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComAjyh.setText("按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                tvComAjnx.setText("按揭年限：" + detail.getBack().get(0).getLoan_limit() + "年");
                            }
                            // Combined-loan branch: it shows the combined section and reads
                            // separate commercial and fund amounts, banks and terms from the first
                            // back entry.
                            if (detail.getPay_way_name().equals("综合贷款")) {
                                llSd.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                llZh.setVisibility(View.VISIBLE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price()) - Double.valueOf(detail.getContract_total_price())));

                                tvComPayPrice.setVisibility(View.VISIBLE);
                                // The loan amount here is the signed total minus the down payment,
                                // e.g. 950000 - 300000 = 700000.0.
                                tvComPayPrice.setText("贷款金额：" + (Double.valueOf(detail.getContract_total_price())
                                        - Double.valueOf(detail.getBack().get(0).getDownpayment())));
                                tvComSdsf1.setText("首付金额：" + detail.getBack().get(0).getDownpayment());
                                tvComSdje1.setText("商贷贷款金额：" + detail.getBack().get(0).getBank_loan_money());
                                // The commercial bank and the fund bank are each looked up in the
                                // same mBankConfig list by their own ids.
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    if (detail.getBack().get(0).getBank_bank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComSdajyh1.setText("商贷按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                tvComSdajnx.setText("按揭年限：" + detail.getBack().get(0).getBank_loan_limit() + "年");
                                tvComGjjje1.setText("公积金贷款金额：" + detail.getBack().get(0).getFund_loan_money());
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    if (detail.getBack().get(0).getFund_bank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComGjjajyh1.setText("公积金按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                tvComGjjajnx.setText("按揭年限：" + detail.getBack().get(0).getFund_loan_limit() + "年");
                            }
                            if (detail.getPay_way_name().equals("分期付款")) {
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price()) - Double.valueOf(detail.getContract_total_price())));
                                // The number of installments is the size of the back list, e.g.
                                // three back entries show "分期期数：3".
                                tvPayfq.setText("分期期数：" + detail.getBack().size());

                                llSd.setVisibility(View.GONE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.VISIBLE);
                            }
                            tvSubOwnTime.setText("归属时间：" + detail.getOwn_time());
                            tvSubTime.setText("签约时间：" + detail.getContract_time());
                            tvSubUser.setText("登记人：" + detail.getContract_agent_name());
                            tvRegistName.setText("申请人：" + detail.getContract_agent_name());
                            tvRegistTime.setText("登记时间：" + detail.getContract_time());
                            // progressList must be non-null. Its check_type 1 is shown as the free
                            // flow, and every other value as the fixed flow.
                            tvProName.setText("申请流程：" + detail.getProgressList().getProgress_name());
                            tvProType.setText("流程类型：" + ((detail.getProgressList().getCheck_type() == 1) ? "自由流程" : "固定流程"));
                            // Advisor names come from getAdvicer as one comma-separated string.
                            tvAdvicer.setText("归属人：" + getAdvicer(detail));
                            // The "more" link is hidden when there are no advisors, but it is not
                            // shown again if a later load has some.
                            if (detail.getAdvicer().size() == 0)
                                tvAdvicerMore.setVisibility(View.GONE);
                        } else {
                            showMessage(contractDetailBaseResponse.getMsg());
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
     * Joins advisor names with commas and no spaces. For example, names A and B give "A,B", and an
     * empty list gives "".
     */
    private String getAdvicer(ContractDetail detail) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < detail.getAdvicer().size(); i++) {
            if (i == 0) {
                name.append(detail.getAdvicer().get(i).getName());
            } else {
                name.append("," + detail.getAdvicer().get(i).getName());
            }
        }
        return name.toString();
    }

    /**
     * Loads the bank list first and only then asks for the contract. Bank names are resolved by
     * matching ids against mBankConfig while the contract is bound, so it must be filled before
     * getData runs. If the response code is not 200, a toast shows the server message and the
     * contract is never requested. If the outer data list is empty, it is not requested either.
     * onError shows the error and still requests the contract, whose bank rows then keep the
     * text from the layout.
     */
    private void getbankInfo() {
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class).
                getBasicConfig(Constants.projectInfoId, "6")
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.<BaseResponse<List<List<BasicConfigEntity>>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> listBaseResponse) {
                        if (listBaseResponse.getCode() == 200) {
                            // The config response is a list of lists, and only the first inner
                            // list is used as the bank table.
                            if (listBaseResponse.getData().size() > 0) {
                                if (listBaseResponse.getData().get(0).size() > 0) {
                                    // The list is cleared before the copy so repeated calls do not
                                    // duplicate entries. If the first inner list is empty, the old
                                    // contents stay and the contract still loads.
                                    mBankConfig.clear();
                                    mBankConfig.addAll(listBaseResponse.getData().get(0));
                                }
                                getData(getIntent().getStringExtra("contract_id"), getIntent().getStringExtra("house_id"));
                            }
                        } else {
                            showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        showMessage(e.getMessage());
                        // A failed config call still loads the contract, so the screen opens
                        // without bank names.
                        getData(getIntent().getStringExtra("contract_id"), getIntent().getStringExtra("house_id"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showLoading() {
        // Called from onSubscribe of each request, so every call shows the loading dialog until
        // doFinally closes it.
        LoadingUtils.createLoadingDialog(this);

    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();

    }

    @Override
    public void showMessage(String message) {
        // Every server message and error text on this screen goes through this short toast.
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so the bus no longer calls Event on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after super.onCreate and before any bound view or @OnClick
        // handler is used.
        ButterKnife.bind(this);
    }

    /**
     * Bus events arrive on the main thread. "update" and "888" both reload the contract, using the
     * contract id of the detail from an earlier load and an empty house id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if (!TextUtils.isEmpty(event) && event.equals("update")) {
            getData(detail.getContract_id() + "", "");
        }
        if (!TextUtils.isEmpty(event) && event.equals("888")) {
            getData(detail.getContract_id() + "", "");
        }
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * One handler for every clickable view. Most cases open another screen and pass part of detail
     * as the "data" extra.
     */
    @OnClick({R.id.tv_advicer_more, R.id.tv_pay_price, R.id.tv_more, R.id.iv_edit_detail, R.id.rl_fq, R.id.tv_pay_info, R.id.toolbar_back, R.id.toolbar_right, R.id.tv_sincerity, R.id.iv_add_client})
    public void onViewClicked(View view) {
        // Until a contract has loaded, every click except back is ignored, so the cases below can
        // read detail.
        if (detail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_advicer_more:
                startActivity(new Intent(this, AdvicerActivity.class)
                        .putExtra("data", detail.getAdvicer()));
                break;
            case R.id.tv_pay_price:
                startActivity(new Intent(this, PayInfoActivity.class)
                        .putExtra("data", detail.getFinance()));
                break;
            case R.id.tv_more:
                startActivity(new Intent(this, ProDetailActivity.class)
                        .putExtra("data", detail.getProgressList()));
                break;
            // Editing is allowed only when disabled_state is 0, check_state is 2 and receive_state
            // is not 1. For example, a contract with states 0, 2 and 2 opens the edit screen,
            // while 0, 1 and 2 shows the review-state toast.
            case R.id.iv_edit_detail:
                if (detail != null) {
                    if (detail.getDisabled_state() != 0) {
                        showMessage("该数据状态为失效！");
                        return;
                    }
                    if (detail.getCheck_state() != 2) {
                        showMessage("该数据审核状态无法操作！");
                        return;
                    }
                    if (detail.getReceive_state() == 1) {
                        showMessage("该数据已收款，无法修改！");
                        return;
                    }
                    startActivity(new Intent(this, EditContractActivity.class)
                            .putExtra("config_type", "1")
                            .putExtra("data", detail)
                            .putExtra("progress_defined_id", "4"));
                }
                break;
            case R.id.rl_fq:
                // The back list is cast to ArrayList so it can go into the intent as one extra;
                // the cast needs getBack to return an ArrayList at run time.
                ArrayList<BackBean> info = (ArrayList<BackBean>) detail.getBack();
                startActivity(new Intent(this, PayFQdetailActivity.class)
                        .putExtra("data", info));
                break;
            case R.id.tv_pay_info:
                startActivity(new Intent(this, LoanActivity.class)
                        .putExtra("data", detail.getLoan()));
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right:
                // The menu differs by the from_todo extra: only this path can offer "变更".
                if (getIntent().getBooleanExtra("from_todo", false)) {

                    List<String> list = new ArrayList<>();

                    // "审核" needs need_check 1 on a contract whose disabled_state is 0.
                    if (detail.getNeed_check() == 1 && detail.getDisabled_state() == 0) {
                        list.add("审核");
                    }
                    // "变更" needs a valid contract that is approved (check 1) and paid (receive 1).
                    // For example, need_check 1 with states 0, 1 and 1 gives the menu ["审核",
                    // "变更"].
                    if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 1 && detail.getReceive_state() == 1) {
                        list.add("变更");
                    }
                    // "作废" needs a valid contract that is unreviewed (check 2) and unpaid (receive
                    // 2).
                    if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 2 && detail.getReceive_state() == 2) {
                        list.add("作废");
                    }

                    // The list is copied into an array because the action sheet takes its titles
                    // as String[], and the click callback uses the same array to map an index back
                    // to its title.
                    String[] array = new String[list.size()];
                    list.toArray(array);

                    // If no entry qualifies, the sheet still opens with only its cancel button.
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager()).setCancelButtonTitle("取消").
                            setOtherButtonTitles(array).setCancelableOnTouchOutside(true).
                            setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                                    // The switch matches the chosen title, so the order of the
                                    // adds above does not change which action runs.
                                    switch (array[index]) {
                                        case "变更":
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setTitle("变更类型选择");
                                            builder.setItems(items, (dialog, which) -> {
                                                // The change type's index becomes the flow id, e.g.
                                                // index 0 gives "16" and index 12 gives "28".
                                                String progress_defined_id = "" + (16 + which);
                                                switch (which) {
                                                    case 0:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 1:
                                                        // The main/secondary switch needs at least two
                                                        // beneficiaries. With one, a toast appears and the
                                                        // dialog stays open because dismiss is skipped.
                                                        if (detail.getBeneficiary().size() == 1) {
                                                            showMessage("当前权益人只有一个，无需主从变更！");
                                                            return;
                                                        }
                                                        startActivity(new Intent(mContext, ChangeContractNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 9:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 2:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    // Types 3, 8 and 12 only show their title as a toast
                                                    // and leave the dialog open.
                                                    case 3:
                                                        showMessage(items[which]);
                                                        break;
                                                    case 4:
                                                        startActivity(new Intent(mContext, ChangeContractNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 5:
                                                        startActivity(new Intent(mContext, ContractExActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 6:
                                                        startActivity(new Intent(mContext, ChangeContractHouseActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 7:
                                                        startActivity(new Intent(mContext, ChangeContractNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 8:
                                                        showMessage(items[which]);
                                                        break;
                                                    case 10:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 11:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 12:
                                                        showMessage(items[which]);
                                                        break;
                                                }
                                            });
                                            builder.create().show();
                                            break;
                                        case "作废":
                                            // A void dialog that takes a reason text and passes it
                                            // to disableContract before closing.
                                            ExDialog dialog = new ExDialog(mContext, "签约作废");
                                            dialog.onCreateView();
                                            dialog.setUiBeforShow();
                                            dialog.setOnClickListener(text -> {
                                                disableContract(text);
                                                dialog.dismiss();
                                            });
                                            // The two setters turn off closing by outside touch
                                            // and by cancel for this dialog.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            break;
                                        case "审核":
                                            // The review screen gets the check_type of the first
                                            // progress entry and the log_id of the last. For
                                            // example, a three-entry list uses entries 0 and 2, so
                                            // progressList's list must not be empty.
                                            startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                    .putExtra("id", detail.getContract_id() + "")
                                                    .putExtra("type", "3")
                                                    .putExtra("project_id", detail.getProject_id())
                                                    .putExtra("check_type", detail.getProgressList().getList().get(0).getCheck_type() + "")
                                                    .putExtra("log_id", detail.getProgressList().getList().get(detail.getProgressList().getList().size() - 1).getLog_id() + ""));
                                            break;
                                    }
                                }
                            }).show();
                } else {

                    List<String> list = new ArrayList<>();

                    if (detail.getNeed_check() == 1 && detail.getDisabled_state() == 0) {
                        list.add("审核");
                    }
                    // "作废" again requires a valid, unreviewed and unpaid contract.
                    if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 2 && detail.getReceive_state() == 2) {
                        list.add("作废");
                    }

                    String[] array = new String[list.size()];
                    list.toArray(array);

                    ActionSheet.createBuilder(mContext, getSupportFragmentManager()).setCancelButtonTitle("取消").
                            setOtherButtonTitles(array).setCancelableOnTouchOutside(true).
                            setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // The chosen title picks the action; only titles actually
                                    // added to array can arrive here.
                                    switch (array[index]) {
                                        case "变更":
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setTitle("变更类型选择");
                                            builder.setItems(items, (dialog, which) -> {
                                                String progress_defined_id = "" + (16 + which);
                                                switch (which) {
                                                    case 0:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 1:
                                                        if (detail.getBeneficiary().size() == 1) {
                                                            showMessage("当前权益人只有一个，无需主从变更！");
                                                            return;
                                                        }
                                                        startActivity(new Intent(mContext, ChangeContractNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 9:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 2:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 3:
                                                        showMessage(items[which]);
                                                        break;
                                                    case 4:
                                                        startActivity(new Intent(mContext, ChangeContractNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 5:
                                                        startActivity(new Intent(mContext, ContractExActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 6:
                                                        startActivity(new Intent(mContext, ChangeContractHouseActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 7:
                                                        startActivity(new Intent(mContext, ChangeContractNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 8:
                                                        showMessage(items[which]);
                                                        break;
                                                    case 10:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 11:
                                                        startActivity(new Intent(mContext, ChangeContractPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", progress_defined_id));
                                                        dialog.dismiss();
                                                        break;
                                                    case 12:
                                                        showMessage(items[which]);
                                                        break;
                                                }
                                            });
                                            builder.create().show();
                                            break;
                                        case "作废":
                                            ExDialog dialog = new ExDialog(mContext, "签约作废");
                                            dialog.onCreateView();
                                            dialog.setUiBeforShow();
                                            // The reason text from the dialog goes to
                                            // disableContract, and the dialog closes right after
                                            // the request starts.
                                            dialog.setOnClickListener(text -> {
                                                disableContract(text);
                                                dialog.dismiss();
                                            });
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            break;
                                        case "审核":
                                            startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                    .putExtra("id", detail.getContract_id() + "")
                                                    .putExtra("type", "3")
                                                    .putExtra("project_id", detail.getProject_id())
                                                    .putExtra("check_type", detail.getProgressList().getList().get(0).getCheck_type() + "")
                                                    .putExtra("log_id", detail.getProgressList().getList().get(detail.getProgressList().getList().size() - 1).getLog_id() + ""));
                                            break;
                                    }
                                }
                            }).show();
                }
                break;
            case R.id.tv_sincerity:
                // Opens the discount list of the current contract.
                startActivity(new Intent(this, SincerityActivity.class)
                        .putExtra("list", detail.getDiscount()));
                break;
        }
    }


    /**
     * Sends the void request for the current contract with the given reason and type "3". It needs
     * detail to be loaded, since the contract id comes from it.
     */
    private void disableContract(String reason) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class).
                disabled("3", detail.getContract_id() + "", reason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.<BaseResponse>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // On success the contract is reloaded so the state labels reflect the
                            // void, and the server message is shown.
                            getData(detail.getContract_id() + "", "");
                            showMessage(baseResponse.getMsg());
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the retries fail, only a toast shows; detail and the screen are
                        // left as they were.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
