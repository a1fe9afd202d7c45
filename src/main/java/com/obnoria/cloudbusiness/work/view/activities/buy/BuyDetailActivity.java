/*
 * Shows the details of one subscription order, whose ids arrive as the intent extras "sub_id" and
 * "house_id". Loading runs in a fixed order: initData calls getbankInfo, which stores a bank list
 * and then calls getData; getData fills the header, beneficiaries, room, payment, approval and
 * attachment views. Two fields are shared across methods: `detail` holds the last loaded order and
 * `mBankConfig` turns bank ids into names, and the click handler and event handler read both.
 * EventBus strings "update" and "888", and a successful disableOrder, re-run getData with the
 * order's sub_id and an empty house id. The toolbar menu is built from the order's disabled, check
 * and receive states and opens the edit, change, contract, review or void flows, passing the order
 * as the "data" extra.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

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
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.view.activities.contract.ComeToContractActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.PayFQdetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.PayInfoActivity;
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

public class BuyDetailActivity extends BaseActivity {
    @BindView(R.id.iv_edit_detail)
    ImageView ivEditDetail;
    /**
     * Stays null until the first getData response with code 200 arrives; onViewClicked ignores
     * every click except back while it is null, and Event and disableOrder dereference it.
     */
    BuyDetail detail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_add_client)
    ImageView ivAddClient;
    @BindView(R.id.rv_client)
    RecyclerView rvClient;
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
    @BindView(R.id.tv_advicer_more)
    TextView tvAdvicerMore;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_advicer)
    TextView tvAdvicer;
    @BindView(R.id.tv_sincerity)
    TextView tvSincerity;
    /**
     * Rebuilt on each successful getData, so the attachment grid and its click listener always
     * match the latest `detail`.
     */
    BaseQuickAdapter<BuyDetail.EnclosureBean, BaseViewHolder> mAdapter;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.tv_sub_user)
    TextView tvSubUser;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    /**
     * Created in setLabels from the order's beneficiary list; its click callback reads and changes
     * that list's selected flags.
     */
    RecyAdapter mRecyAdapter;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.ll_sd)
    LinearLayout llSd;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.rl_fq)
    RelativeLayout rlFq;
    @BindView(R.id.tv_com_ajnx)
    TextView tvComAjnx;
    @BindView(R.id.tv_com_ajyh)
    TextView tvComAjyh;
    @BindView(R.id.tv_com_build_price)
    TextView tvComBuildPrice;
    @BindView(R.id.tv_com_buy_price)
    TextView tvComBuyPrice;
    @BindView(R.id.tv_com_code)
    TextView tvComCode;
    @BindView(R.id.tv_com_down)
    TextView tvComDown;
    @BindView(R.id.tv_com_gjjajnx)
    TextView tvComGjjajnx;
    @BindView(R.id.tv_com_gjjajyh1)
    TextView tvComGjjajyh1;
    @BindView(R.id.tv_com_gjjje1)
    TextView tvComGjjje1;
    @BindView(R.id.tv_com_my_price)
    TextView tvComMyPrice;
    @BindView(R.id.tv_com_pay_price)
    TextView tvComPayPrice;
    @BindView(R.id.tv_com_pay_way)
    TextView tvComPayWay;
    @BindView(R.id.tv_com_room_price)
    TextView tvComRoomPrice;
    @BindView(R.id.tv_com_sdajnx)
    TextView tvComSdajnx;
    @BindView(R.id.tv_com_sdajyh1)
    TextView tvComSdajyh1;
    @BindView(R.id.tv_com_sdje)
    TextView tvComSdje;
    @BindView(R.id.tv_com_sdje1)
    TextView tvComSdje1;
    @BindView(R.id.tv_com_sdsf)
    TextView tvComSdsf;
    @BindView(R.id.tv_com_sdsf1)
    TextView tvComSdsf1;
    @BindView(R.id.tv_com_total_price)
    TextView tvComTotalPrice;
    @BindView(R.id.tv_fq)
    TextView tvFq;
    @BindView(R.id.tv_payfq)
    TextView tvPayfq;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_regist_name)
    TextView tvRegistName;
    @BindView(R.id.tv_regist_time)
    TextView tvRegistTime;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.tv_room_biuldarea)
    TextView tvRoomBiuldarea;
    @BindView(R.id.tv_room_comearea)
    TextView tvRoomComearea;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_room_property)
    TextView tvRoomProperty;
    @BindView(R.id.tv_room_totalprice)
    TextView tvRoomTotalprice;

    /**
     * Gives the base activity the layout that holds all the views bound below.
     */
    @Override
    protected int initView() {
        return R.layout.activity_buy_detail;
    }

    /**
     * Returns no model because this screen builds its requests itself through RetrofitManager.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Sets up the lists and status bar, then starts loading with getbankInfo; the order detail
     * request is started from that method's callbacks, not from here.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("定单详情");
        // Registration is needed for the @Subscribe Event method to receive reload strings;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ivAddClient.setVisibility(View.GONE);
        // Attachments are shown as a grid four items wide.
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 4));
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#51A3ED"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Beneficiaries are shown as a horizontal strip of chips; setLabels attaches the adapter
        // once data arrives.
        rvClient.setLayoutManager(manager);
        rvClient.setHasFixedSize(true);
        // Starts the chain bank list → order detail, so that the loan sections can show bank names
        // when they are filled.
        getbankInfo();

        //消息已读
        if (!TextUtils.isEmpty(getIntent().getStringExtra("message_id"))) {
            // Runs only when the intent carries a non-empty "message_id", to mark that message as
            // read; errors are ignored, and the detail still loads either way.
            RetrofitManager.getInstance().getRetrofit()
                    .create(TodoService.class).read(getIntent().getStringExtra("message_id"))
                    .compose(RxSchedulers.io_main())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.getCode() == 200) {
                                // Posts a string event on success for other subscribers; Event in
                                // this class only reacts to "update" and "888", so this screen
                                // does not reload because of it.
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
     * Puts the beneficiaries into the horizontal strip; `list` is the same object as
     * detail.getBeneficiary(), so the selected flags set here live on the order itself.
     */
    private void setLabels(final List<BeneficiaryBean> list) {
        mRecyAdapter = new RecyAdapter(R.layout.item_user_group, list, true, false);
        mRecyAdapter.setDeleteClientListener(new RecyAdapter.DeleteClient() {
            @Override
            public void onClic(int position) {
                // Tapping a chip shows that beneficiary's fields in the detail rows below the
                // strip.
                setData(list.get(position));
                // Clears the selected flag on every other entry so that only the tapped chip is
                // highlighted; for example, tapping index 2 of 3 clears entries 0 and 1.
                for (int j = 0; j < mRecyAdapter.getDataList().size(); j++) {
                    if (j != position) {
                        mRecyAdapter.getDataList().get(j).setSelected(false);
                    }
                }
                mRecyAdapter.getDataList().get(position).setSelected(true);
                // A full refresh is needed because the flags of several rows can change on one
                // tap.
                mRecyAdapter.notifyDataSetChanged();
            }

            @Override
            public void delete(int position) {

            }
        });

        rvClient.setAdapter(mRecyAdapter);
    }

    /**
     * Writes one beneficiary's fields into the client rows; the strings are concatenated, so a
     * null field shows as "null" after its label.
     */
    private void setData(BeneficiaryBean bean) {
        // Mapping null to "" keeps the string switch from throwing; "1" and "2" pick the two head
        // images, and any other value leaves whatever image was set before, for example from the
        // beneficiary shown earlier.
        switch (bean.getSex() == null ? "" : bean.getSex()) {
            case "1":
                ivHead.setImageResource(R.drawable.nan);
                break;
            case "2":
                ivHead.setImageResource(R.drawable.nv);
                break;
            default:
                break;
        }
        tvName.setText("姓名：" + bean.getName());
        tvClientTel.setText("联系电话：" + bean.getTel());
        tvClientCardType.setText("证件类型：" + bean.getCard_type());
        tvClientCardNum.setText("证件号码：" + bean.getCard_num());
        // An empty birth or "0000-00-00" shows only the label.
        if (!TextUtils.isEmpty(bean.getBirth()) && !bean.getBirth().equals("0000-00-00"))
            tvClientBirth.setText("出生日期：" + bean.getBirth());
        else
            tvClientBirth.setText("出生日期：");
        tvClientAddress.setText("通讯地址：" + bean.getAddress());
        tvClientZipcode.setText("邮政编码：" + bean.getMail_code());
        // The share is shown as the raw value with a percent sign; for example 50 becomes "…50%".
        tvClientProperty.setText("产权比例：" + bean.getProperty() + "%");
        // Type 1 is shown as the main holder; every other value, including 0, is shown as a
        // secondary holder.
        tvClientPropertyType.setText("类型：" + (bean.getBeneficiary_type() == 1 ? "主权益人" : "附权益人"));
    }

    /**
     * Fetches one order and rebuilds the screen from it. sub_id identifies the order; reloads pass
     * an empty house_id.
     */
    private void getData(String sub_id, String house_id) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class).getBuyDetail(sub_id, house_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<BuyDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<BuyDetail> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Replaces the shared order before any view is filled, so the click
                            // handlers below use the new data.
                            detail = baseResponse.getData();
                            /*
                            附件设置
                             */
                            rcvOther.setAdapter(mAdapter = new BaseQuickAdapter<BuyDetail.EnclosureBean,
                                    BaseViewHolder>(R.layout.listitem_other, detail.getEnclosure()) {
                                @Override
                                protected void convert(BaseViewHolder helper, BuyDetail.EnclosureBean item) {
                                    // The extension is the text after the last dot; for
                                    // "files/report.DOCX" it is "DOCX", which is lower-cased to
                                    // "docx" and gets the doc icon. A URL with no dot gives
                                    // lastIndexOf -1 and start 0, so the whole URL is compared and
                                    // the default icon is used.
                                    String type = item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1);
                                    helper.setText(R.id.tv_title, item.getName());
                                    // Pairs share icons: "ppt"/"pptx" use the ppt icon and
                                    // "doc"/"docx" use the doc icon; "xlsx" uses the exc icon, and
                                    // unlisted types such as "xls" or "pdf" fall through to the
                                    // "other" icon.
                                    switch (type.toLowerCase()) {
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
                            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                                // Attachment URLs are joined to Constants.BASE_URL as they are, so
                                // they are expected to be relative paths; ACTION_VIEW lets the
                                // system choose an app that can open the file.
                                Uri uri = Uri.parse(Constants.BASE_URL + detail.getEnclosure().get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            });

                            // Summary line built as batch / building / property type, followed by
                            // the subscription total, the pay way and the deposit.
                            tvRoom.setText(detail.getBatch_name() + "/" + detail.getBuild_name() + "/" + detail.getProperty_type());
                            tvPrice.setText("认购总价：" + detail.getSub_total_price());
                            tvPayWay.setText("付款方式：" + detail.getPay_way_name());
                            tvComDown.setText("定金金额：" + detail.getDown_pay());
                            // The first beneficiary is marked selected before setLabels so its
                            // chip is highlighted and its fields are shown; this relies on the
                            // order having at least one beneficiary.
                            detail.getBeneficiary().get(0).setSelected(true);
                            setLabels(detail.getBeneficiary());
                            setData(detail.getBeneficiary().get(0));
                            //失效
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
                                default:
                                    break;
                            }
                            //审核
                            switch (detail.getCheck_state()) {
                                // Hiding here adds to the effect of the switch above. Check 0
                                // hides both edit controls; 1 and 3 hide the edit icon; 2 keeps
                                // them and hides the llSale block instead. No branch in this
                                // method sets these views visible again, so after a reload they
                                // stay hidden.
                                case 0:
                                    tvState2.setText("不通过");
                                    ivEditDetail.setVisibility(View.GONE);
                                    toolbarRight.setVisibility(View.GONE);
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
                                default:
                                    break;
                            }
                            // Receive state 1 hides the edit icon, which matches the edit click
                            // handler's refusal of received orders; 2 changes only the label.
                            switch (detail.getReceive_state()) {
                                case 1:
                                    tvState3.setText("已收款");
                                    ivEditDetail.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    tvState3.setText("待收款");
                                    break;
                                default:
                                    break;
                            }
                            //房屋信息
                            tvRoomNum.setText("房间号码：" + detail.getHouse_name());
                            // "Room total" here and "house total" below both show total_price,
                            // while the contract total shows sub_total_price.
                            tvRoomTotalprice.setText("房间总价：" + detail.getTotal_price());
                            tvRoomProperty.setText("物业类型：" + detail.getProperty_type());
                            // Areas are shown as raw values with a square-metre suffix and unit
                            // prices with a yuan-per-square-metre suffix; no rounding or
                            // formatting is applied.
                            tvRoomBiuldarea.setText("建筑面积：" + detail.getEstimated_build_size() + "㎡");
                            tvRoomArea.setText("套内面积：" + detail.getIndoor_size() + "㎡");
                            tvRoomComearea.setText("公摊面积：" + detail.getPublic_size() + "㎡");
                            tvComCode.setText("订单编号：" + detail.getSub_code());
                            tvComTotalPrice.setText("房屋总价：" + detail.getTotal_price());
                            tvComBuyPrice.setText("签约总价：" + detail.getSub_total_price());
                            tvComRoomPrice.setText("套内单价:" + detail.getInner_unit_price() + "元/㎡");
                            tvComBuildPrice.setText("建筑单价：" + detail.getBuild_unit_price() + "元/㎡");
                            tvComPayWay.setText("付款方式：" + detail.getPay_way_name());
                            //无方式支付
                            if (detail.getPay_way_name().equals("一次性付款") || detail.getPay_way_name().equals("未定")) {
                                // One-off payment and "undecided" hide the loan and installment
                                // sections and show only the discount and the amount to pay. The
                                // pay-way checks below compare against fixed name strings, so a
                                // name that matches none of them leaves the sections as the layout
                                // or an earlier load set them.
                                llSd.setVisibility(View.GONE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                // The discount is total_price minus sub_total_price, both parsed
                                // as doubles, so it prints with a decimal part; for example
                                // "1000000" and "980000" give "20000.0". A price that is not
                                // numeric makes Double.valueOf throw NumberFormatException.
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price())
                                        - Double.valueOf(detail.getSub_total_price())));
                                tvComPayPrice.setText("付款金额：" + detail.getSub_total_price());
                            }
                            //银行按揭贷款
                            if (detail.getPay_way_name().equals("银行按揭贷款")) {
                                // A bank mortgage shows the single-loan block llSd and reads its
                                // figures from the first entry of the back list, so this branch
                                // relies on getBack() having at least one entry.
                                llSd.setVisibility(View.VISIBLE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price())
                                        - Double.valueOf(detail.getSub_total_price())));
                                tvComPayPrice.setText("付款金额：" + detail.getSub_total_price());
                                tvComSdsf.setText("首付金额：" + detail.getBack().get(0).getDownpayment());
                                tvComSdje.setText("贷款金额：" + detail.getBack().get(0).getLoan_money());
                                // A linear search over the stored bank list; the last config whose
                                // id equals bank_id sets the bank text, and if none matches, or
                                // the bank list failed to load, the bank row keeps its earlier
                                // text.
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    if (detail.getBack().get(0).getBank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComAjyh.setText("按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                tvComAjnx.setText("按揭年限：" + detail.getBack().get(0).getLoan_limit() + "年");
                            }
                            //公积金贷款
                            if (detail.getPay_way_name().equals("公积金贷款")) {
                                // A provident-fund loan reuses the same llSd rows and lookup as
                                // the bank mortgage, with the same first-entry data taken from the
                                // back list.
                                llSd.setVisibility(View.VISIBLE);
                                rlFq.setVisibility(View.GONE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price())
                                        - Double.valueOf(detail.getSub_total_price())));
                                tvComPayPrice.setText("付款金额：" + detail.getSub_total_price());
                                tvComSdsf.setText("首付金额：" + detail.getBack().get(0).getDownpayment());
                                tvComSdje.setText("贷款金额：" + detail.getBack().get(0).getLoan_money());
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    if (detail.getBack().get(0).getBank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComAjyh.setText("按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                tvComAjnx.setText("按揭年限：" + detail.getBack().get(0).getLoan_limit() + "年");
                            }
                            //综合贷款
                            if (detail.getPay_way_name().equals("综合贷款")) {
                                // A combined loan shows the llZh block, which has separate
                                // commercial and provident-fund rows, all read from the first
                                // back-list entry.
                                llSd.setVisibility(View.GONE);
                                rlFq.setVisibility(View.GONE);
                                llZh.setVisibility(View.VISIBLE);
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price())
                                        - Double.valueOf(detail.getSub_total_price())));
                                tvComPayPrice.setText("付款金额：" + detail.getSub_total_price());
                                //商贷
                                tvComSdsf1.setText("首付金额：" + detail.getBack().get(0).getDownpayment());
                                //贷款金额
                                tvComSdje1.setText("银行按揭金额：" + detail.getBack().get(0).getBank_loan_money());
                                //按揭年限
                                tvComSdajnx.setText("商贷年限：" + detail.getBack().get(0).getBank_loan_limit() + "年");
                                //银行
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    // Looks up the commercial loan's bank through bank_bank_id,
                                    // which is separate from bank_id used by the single-loan
                                    // branches.
                                    if (detail.getBack().get(0).getBank_bank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComSdajyh1.setText("商贷银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                //公积金贷款
                                tvComGjjje1.setText("公积金贷款金额：" + detail.getBack().get(0).getFund_loan_money());
                                //银行
                                for (int i = 0; i < mBankConfig.size(); i++) {
                                    // Looks up the provident-fund part's bank through
                                    // fund_bank_id, using the same last-match-wins search.
                                    if (detail.getBack().get(0).getFund_bank_id() == mBankConfig.get(i).getConfig_id()) {
                                        tvComGjjajyh1.setText("按揭银行：" + mBankConfig.get(i).getConfig_name());
                                    }
                                }
                                //年限
                                tvComGjjajnx.setText("按揭年限：" + detail.getBack().get(0).getFund_loan_limit() + "年");
                            }
                            //分期
                            if (detail.getPay_way_name().equals("分期付款")) {
                                // For installments, each back-list entry is one period, so the
                                // count shown is the list size; three entries give "3". The full
                                // schedule opens from rl_fq or tv_fq.
                                tvComPayPrice.setText("付款金额：" + detail.getSub_total_price());
                                tvComMyPrice.setText("优惠金额：" + (Double.valueOf(detail.getTotal_price())
                                        - Double.valueOf(detail.getSub_total_price())));
                                tvPayfq.setText("分期期数：" + detail.getBack().size());
                                llSd.setVisibility(View.GONE);
                                llZh.setVisibility(View.GONE);
                                rlFq.setVisibility(View.VISIBLE);
                            }
                            // The registrar row and the applicant row both show sign_agent_name.
                            tvSubUser.setText("登记人：" + detail.getSign_agent_name());
                            tvRegistName.setText("申请人：" + detail.getSign_agent_name());
                            tvRegistTime.setText("认购：" + detail.getSub_time());
                            // Reads the approval flow from getProgressList(), so this line relies
                            // on the response including a progress object.
                            tvProName.setText("申请流程：" + detail.getProgressList().getProgress_name());
                            // Check types 1–3 map to the three flow-type labels; any other value
                            // leaves the text from the layout or an earlier load.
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
                                default:
                                    break;
                            }
                            //归属人
                            tvAdvicer.setText("归属人：" + getAdvicer(detail));
                            // With no advisers, the "more" link is hidden and the adviser row
                            // shows an empty name list. It is not made visible again when a later
                            // reload has advisers.
                            if (detail.getAdvicer().size() == 0) {
                                tvAdvicerMore.setVisibility(View.GONE);
                            }
                        } else {
                            // Any code other than 200 shows the server message and leaves `detail`
                            // and the views as they were.
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached after the retries are used up; the error text is shown as a
                        // toast.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Joins adviser names with commas and no spaces: ["Li","Wang","Zhao"] gives "Li,Wang,Zhao",
     * and an empty list gives "".
     */
    private String getAdvicer(BuyDetail detail) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < detail.getAdvicer().size(); i++) {
            if (i == 0) {
                builder.append(detail.getAdvicer().get(i).getName());
            } else {
                builder.append("," + detail.getAdvicer().get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * The bank list, filled by getbankInfo and read by the loan branches of getData; it starts
     * empty, and if the config request fails it stays that way, so no bank name is shown.
     */
    List<BasicConfigEntity> mBankConfig = new ArrayList<>();

    /**
     * Requests the project's basic config of type "6" and keeps the first group as the bank list.
     * The order detail is loaded after this succeeds or ends with an error.
     */
    private void getbankInfo() {
        // Loads basic config for the current project, Constants.projectInfoId, with type "6".
        RetrofitManager.getInstance().getRetrofit()
                .create(CommonServce.class)
                .getBasicConfig(Constants.projectInfoId, "6")
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Only the first inner list of the nested response is kept; an empty
                            // outer or inner list keeps the previous bank list, and the detail
                            // request is still made.
                            if (baseResponse.getData().size() > 0 && baseResponse.getData().get(0).size() > 0) {
                                // Clearing before adding keeps the list from holding duplicate
                                // banks if this method runs again.
                                mBankConfig.clear();
                                mBankConfig.addAll(baseResponse.getData().get(0));
                            }
                            // getData is started only from here, after the bank list is stored, so
                            // the loan sections can turn bank ids into names. With any code other
                            // than 200, the detail is not requested; after an error it is loaded
                            // without bank names.
                            getData(getIntent().getStringExtra("sub_id"), getIntent().getStringExtra("house_id"));
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed config request is only logged, and the order detail is still
                        // loaded so that the screen is filled.
                        LogUtils.e(e.getMessage());
                        getData(getIntent().getStringExtra("sub_id"), getIntent().getStringExtra("house_id"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unregistering pairs with the register call in initData, so EventBus no longer holds this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Opens the loading dialog through LoadingUtils; each request opens it in onSubscribe and
        // closes it in doFinally.
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String msg) {
        // Both server messages and exception texts are shown as short toasts.
        ToastUtil.getInstance().showShortToast(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Titles for the change-type dialog; a choice's position becomes progress_defined_id as 5 +
     * position, so index 0 sends "5" and index 10 sends "15".
     */
    String[] items = {"定单掞定", "定单增加定金",
            "定单主从变更",
            "定单付款方式变更",
            "定单按揭年限变更",
            "定单特殊优惠变更",
            "定单延期签约变更",
            "定单增减权益人",
            "定单退房",
            "定单换房",
            "定单更名"};

    /**
     * Runs on the main thread. "update" and "888" both reload the order by its sub_id with an
     * empty house id, so both rely on `detail` having been loaded; other strings are ignored, and
     * empty or null strings are filtered out by TextUtils.isEmpty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.equals("update")) {
            //定单详情刷新
            getData(detail.getSub_id() + "", "");
        }
        if (!TextUtils.isEmpty(msg) && msg.equals("888")) {
            getData(detail.getSub_id() + "", "");
        }
    }

    /**
     * One handler for all the clickable views listed; most cases read `detail`, hence the guard
     * below.
     */
    @OnClick({R.id.tv_more, R.id.tv_pay_price, R.id.tv_sincerity, R.id.tv_fq, R.id.toolbar_back, R.id.iv_edit_detail, R.id.tv_advicer_more, R.id.rl_fq, R.id.toolbar_right})
    public void onViewClicked(View view) {
        // Until the order has loaded, only the back button works; every other click returns
        // without doing anything.
        if (detail == null && view.getId() != R.id.toolbar_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_edit_detail:
                if (detail != null) {
                    // Editing requires disabled state 0, check state 2 and a receive state other
                    // than 1; each check shows its own message and stops at the first one that
                    // fails.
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
                    // Opens the edit screen with the whole order and fixed config_type "1" and
                    // progress_defined_id "3".
                    startActivity(new Intent(BuyDetailActivity.this, EditBuyActivity.class)
                            .putExtra("config_type", "1")
                            .putExtra("data", detail)
                            .putExtra("progress_defined_id", "3")
                    );
                }
                break;
            case R.id.tv_more:
                //审批流程
                startActivity(new Intent(this, ProDetailActivity.class).putExtra("data", detail.getProgressList()));
                break;
            case R.id.tv_sincerity:
                //优惠列表
                startActivity(new Intent(this, SincerityActivity.class).putExtra("list", detail.getDiscount()));
                break;
            case R.id.tv_advicer_more:
                // Opens the full adviser list for this order.
                startActivity(new Intent(this, AdvicerActivity.class).putExtra("data", detail.getAdvicer()));
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl_fq:
                //分期详情
                ArrayList<BackBean> list = (ArrayList<BackBean>) detail.getBack();
                startActivity(new Intent(this, PayFQdetailActivity.class).putExtra("data", list));
                break;
            case R.id.tv_pay_price:
                //支付凭证
                startActivity(new Intent(this, PayInfoActivity.class).putExtra("data", detail.getFinance()));
                break;
            case R.id.tv_fq:
                //分期详情
                ArrayList<BackBean> list1 = (ArrayList<BackBean>) detail.getBack();
                startActivity(new Intent(this, PayFQdetailActivity.class).putExtra("data", list1));
                break;
            case R.id.toolbar_right:
                // When opened from a to-do item, the menu offers review only, and check_type and
                // log_id come from the launching intent instead of the order's progress list.
                if (getIntent().getBooleanExtra("from_todo", false)) {
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("审核")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean b) {

                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Index 0 is the single non-cancel button, review.
                                    if (index == 0) {
                                        //审核
                                        startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                .putExtra("id", detail.getSub_id() + "")
                                                .putExtra("type", "2")
                                                .putExtra("project_id", detail.getProject_id())
                                                .putExtra("check_type", getIntent().getStringExtra("check_type"))
                                                .putExtra("log_id", getIntent().getStringExtra("log_id"))
                                        );
                                    }


                                }
                            }).show();
                } else {
                    // The contract-conversion entry is added first in every case; the others
                    // depend on state. For example, need_check 1, disabled 0, check 1 and receive
                    // 1 give the entries contract, review and change, and disabled 0, check 2 and
                    // receive 2 add void.
                    List<String> buttons = new ArrayList<>();
                    buttons.add("转签约");
                    if (detail.getNeed_check() == 1 && detail.getDisabled_state() == 0) {
                        buttons.add("审核");
                    }
                    if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 1 && detail.getReceive_state() == 1) {
                        buttons.add("变更");
                    }
                    if (detail.getDisabled_state() == 0 && detail.getCheck_state() == 2 && detail.getReceive_state() == 2) {
                        buttons.add("作废");
                    }
                    // Converted to an array because the sheet takes String titles and the click
                    // callback maps its index back into this same array.
                    String[] array = new String[buttons.size()];
                    buttons.toArray(array);
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles(array)
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean b) {

                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Dispatches on the label, not the position, because the
                                    // button list changes with the order's state.
                                    switch (array[index]) {
                                        case "变更":
                                            // The change dialog lists `items`. Each choice opens
                                            // one of four change screens with the order, the
                                            // chosen title, config_type "2" and its derived
                                            // progress id.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setTitle("变更类型选择");
                                            builder.setItems(items, (dialog, which) -> {
                                                // `id` is 5 in every branch, so the progress id is 5
                                                // + which; for example, which 3 sends "8" and which
                                                // 9 sends "14".
                                                int id = 5;
                                                switch (which) {
                                                    case 0:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, BuyExActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    case 1:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, BuyExActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();

                                                        break;
                                                    case 2:
                                                        id = 5;
                                                        // Changing the main holder needs at least two
                                                        // beneficiaries; with one, only a message is shown
                                                        // and no screen opens.
                                                        if (detail.getBeneficiary().size() == 1) {
                                                            showMessage("当前权益人只有一个，无需主从变更！");
                                                            return;
                                                        }
                                                        startActivity(new Intent(mContext, ChangeBuyNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    case 3:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, ChangeBuyPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    case 4:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, ChangeBuyPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    case 5:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, ChangeBuyPaywayActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    // Index 6 only shows a toast and does not open a
                                                    // screen.
                                                    case 6:
                                                        id = 5;
                                                        showMessage("定单延期变更");
                                                        break;
                                                    case 7:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, ChangeBuyNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();

                                                        break;
                                                    case 8:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, BuyExActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")
                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    case 9:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, ChangeBuyHouseActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")

                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                    case 10:
                                                        id = 5;
                                                        startActivity(new Intent(mContext, ChangeBuyNameActivity.class)
                                                                .putExtra("data", detail)
                                                                .putExtra("title", items[which])
                                                                .putExtra("config_type", "2")
                                                                .putExtra("progress_defined_id", (id + which) + "")
                                                        );
                                                        dialog.dismiss();
                                                        break;
                                                }
                                            });
                                            builder.create().show();
                                            break;
                                        case "转签约":
                                            // Converting to a contract needs disabled 0, check 1
                                            // and receive 1, checked in that order; the first one
                                            // that fails shows its message and stops.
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
                                            // Opens the contract-conversion screen with fixed
                                            // values: config_type "1", progress_defined_id "7",
                                            // from_type "4", and a label for the deposit amount
                                            // passed as "temp".
                                            startActivity(new Intent(mContext, ComeToContractActivity.class)
                                                    .putExtra("title", "定单转签约")
                                                    .putExtra("config_type", "1")
                                                    .putExtra("temp", "定金金额")
                                                    .putExtra("progress_defined_id", "7")
                                                    .putExtra("from_type", "4")
                                                    .putExtra("data", detail)
                                            );
                                            break;
                                        case "审核":
                                            // check_type is taken from the first progress step and
                                            // log_id from the last, so with three steps log_id
                                            // comes from index 2; this relies on the progress list
                                            // having at least one step.
                                            startActivity(new Intent(mContext, ReviewFreeActivity.class)
                                                    .putExtra("id", detail.getSub_id() + "")
                                                    .putExtra("type", "2")
                                                    .putExtra("project_id", detail.getProject_id())
                                                    .putExtra("check_type", detail.getProgressList().getList().get(0).getCheck_type() + "")
                                                    .putExtra("log_id", detail.getProgressList().getList().get(detail.getProgressList().getList().size() - 1).getLog_id() + "")
                                            );
                                            break;
                                        case "作废":
                                            // Asks for a reason for voiding the order; the
                                            // dialog's listener closes the dialog and passes the
                                            // reason to disableOrder.
                                            ExDialog dialog = new ExDialog(mContext, "定单作废");
                                            dialog.onCreateView();
                                            dialog.setUiBeforShow();
                                            dialog.setOnClickListener((reason) -> {
                                                dialog.dismiss();
                                                disableOrder(reason);
                                            });
                                            // Touching outside and pressing back do not close the
                                            // dialog, so it ends only through its own listener.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            break;

                                    }

                                }
                            }).show();


                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends the void request for this order with the type "2", its sub_id and the reason entered
     * by the user. Like getData, it retries through RetryWithDelay and shows the loading dialog
     * while running.
     */
    private void disableOrder(String reason) {
        RetrofitManager.getInstance().getRetrofit()
                .create(WorkService.class).disabled("2", detail.getSub_id() + "", reason)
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
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            // Reloading after success updates the state labels and hidden
                            // controls; the server message is then shown as a toast.
                            getData(detail.getSub_id() + "", "");
                            showMessage(baseResponse.getMsg());
                        } else {
                            // On failure the order is not reloaded, and only the server message is
                            // shown.
                            showMessage(baseResponse.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Reached after retries are used up; the order on screen is left
                        // unchanged.
                        showMessage(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
