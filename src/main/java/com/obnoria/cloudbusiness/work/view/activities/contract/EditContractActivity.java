package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.user.UserService;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.FileUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.utils.widget.FullyGridLayoutManager;
import com.obnoria.cloudbusiness.utils.widget.dialog.PayFQdialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.view.activities.AddClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.UpdateClientActivity;
import com.obnoria.cloudbusiness.work.view.activities.buy.DiscountActivity;
import com.obnoria.cloudbusiness.work.view.activities.buy.ListingActivity;
import com.obnoria.cloudbusiness.work.view.adapter.RecyAdapterOther;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改签约: edits a contract ("data", a ContractDetail) that is still unreviewed and unpaid, and
 * sends it with updateProjectContract. The form is the one of ComeToContractActivity filled from the
 * contract; its house is loaded again with getHouseInfo, and another one can be picked through
 * ListingActivity. An edit starts no approval flow, so that section stays hidden.
 */
public class EditContractActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.client_tag)
    TextView clientTag;
    @BindView(R.id.rl_client)
    RelativeLayout rlClient;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.client_labels)
    RecyclerView rvClient;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_edit2)
    ImageView ivEdit2;
    @BindView(R.id.et_client_type)
    TextView etClientType;
    @BindView(R.id.et_client_name)
    TextView etClientName;
    @BindView(R.id.et_client_tel)
    TextView etClientTel;
    @BindView(R.id.tv_delete1)
    TextView tvDelete1;
    @BindView(R.id.et_client_tel1)
    TextView etClientTel1;
    @BindView(R.id.ll_tel1)
    LinearLayout llTel1;
    @BindView(R.id.tv_delete2)
    TextView tvDelete2;
    @BindView(R.id.et_client_tel2)
    TextView etClientTel2;
    @BindView(R.id.ll_tel2)
    LinearLayout llTel2;
    @BindView(R.id.tv_add_tel)
    TextView tvAddTel;
    @BindView(R.id.rd_sex1)
    RadioButton rdSex1;
    @BindView(R.id.rd_sex2)
    RadioButton rdSex2;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_card_type)
    TextView etCardType;
    @BindView(R.id.et_card_code)
    TextView etCardCode;
    @BindView(R.id.et_client_address)
    TextView etClientAddress;
    @BindView(R.id.et_client_zipcode)
    TextView etClientZipcode;
    @BindView(R.id.et_client_birth)
    TextView etClientBirth;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.et_client_property)
    EditText etClientProperty;
    @BindView(R.id.client_expandLayout)
    ExpandLayout clientExpandLayout;
    @BindView(R.id.room_tag)
    TextView roomTag;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.iv_choose_room)
    ImageView ivChooseRoom;
    @BindView(R.id.et_room_code)
    TextView etRoomCode;
    @BindView(R.id.et_room_build)
    TextView etRoomBuild;
    @BindView(R.id.et_order_code)
    TextView etOrderCode;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.et_room_floor)
    TextView etRoomFloor;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.et_room_price)
    TextView etRoomPrice;
    @BindView(R.id.et_room_rule)
    TextView etRoomRule;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.et_room_unitprice)
    TextView etRoomUnitprice;
    @BindView(R.id.t9)
    TextView t9;
    @BindView(R.id.et_room_totalprice)
    TextView etRoomTotalprice;
    @BindView(R.id.et_room_property)
    TextView etRoomProperty;
    @BindView(R.id.t29)
    TextView t29;
    @BindView(R.id.et_room_outarea)
    TextView etRoomOutarea;
    @BindView(R.id.t19)
    TextView t19;
    @BindView(R.id.et_room_inarea)
    TextView etRoomInarea;
    @BindView(R.id.et_room_housetype)
    TextView etRoomHousetype;
    @BindView(R.id.room_expandLayout)
    ExpandLayout roomExpandLayout;
    @BindView(R.id.buy_tag)
    TextView buyTag;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.et_buy_code)
    EditText etBuyCode;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.et_buy_myprice)
    EditText etBuyMyprice;
    @BindView(R.id.et_buy_payway)
    TextView etBuyPayway;
    @BindView(R.id.rl_add_sale)
    RelativeLayout rlAddSale;
    @BindView(R.id.rv_buy_sale)
    RecyclerView rvBuySale;
    @BindView(R.id.t15)
    TextView t15;
    @BindView(R.id.et_discounted_price)
    EditText etDiscountedPrice;
    @BindView(R.id.t16)
    TextView t16;
    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;
    @BindView(R.id.t17)
    TextView t17;
    @BindView(R.id.tv_buy_totalprice)
    TextView tvBuyTotalprice;
    @BindView(R.id.t14)
    TextView t14;
    @BindView(R.id.et_sincerity)
    TextView etSincerity;
    @BindView(R.id.tv_add_fq)
    TextView tvAddFq;
    @BindView(R.id.rv_pay_fq)
    RecyclerView rvPayFq;
    @BindView(R.id.ll_pay_fq)
    LinearLayout llPayFq;
    @BindView(R.id.t10)
    TextView t10;
    @BindView(R.id.tv_buy_firstprice)
    TextView tvBuyFirstprice;
    @BindView(R.id.rd_yes)
    RadioButton rdYes;
    @BindView(R.id.rd_no)
    RadioButton rdNo;
    @BindView(R.id.rg_staging)
    RadioGroup rgStaging;
    @BindView(R.id.t18)
    TextView t18;
    @BindView(R.id.et_buy_loanprice)
    EditText etBuyLoanprice;
    @BindView(R.id.tv_buy_bank)
    TextView tvBuyBank;
    @BindView(R.id.t30)
    TextView t30;
    @BindView(R.id.tv_buy_bank_year)
    EditText tvBuyBankYear;
    @BindView(R.id.ll_my_loan)
    LinearLayout llMyLoan;
    @BindView(R.id.t118)
    TextView t118;
    @BindView(R.id.et_buy_loanprice1)
    EditText etBuyLoanprice1;
    @BindView(R.id.tv_buy_bank1)
    TextView tvBuyBank1;
    @BindView(R.id.t130)
    TextView t130;
    @BindView(R.id.tv_buy_bank_year1)
    EditText tvBuyBankYear1;
    @BindView(R.id.ll_other_loan)
    LinearLayout llOtherLoan;
    @BindView(R.id.ll_pay_loan)
    LinearLayout llPayLoan;
    @BindView(R.id.buy_expandLayout)
    LinearLayout buyExpandLayout;
    @BindView(R.id.temp_tag)
    TextView tempTag;
    @BindView(R.id.rv_temp)
    RelativeLayout rvTemp;
    @BindView(R.id.et_temp_temp)
    TextView etTempTemp;
    @BindView(R.id.et_temp_type)
    TextView etTempType;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    @BindView(R.id.et_temp_role)
    TextView etTempRole;
    @BindView(R.id.ll_temp1)
    LinearLayout llTemp1;
    @BindView(R.id.et_temp_role_user)
    TextView etTempRoleUser;
    @BindView(R.id.ll_temp2)
    LinearLayout llTemp2;
    @BindView(R.id.ll_enable)
    LinearLayout llEnable;
    @BindView(R.id.temp_expandLayout)
    LinearLayout tempExpandLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.other_tag)
    TextView otherTag;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.tv_add_other)
    DrawableCenterTextView tvAddOther;
    @BindView(R.id.rcv_other)
    RecyclerView rcvOther;
    @BindView(R.id.other_expandLayout)
    ExpandLayout otherExpandLayout;
    /**
     * Pay ways offered by the picker, with the ids sent as pay_way. The names are the ones the
     * detail screens compare pay_way_name against.
     */
    static final String PAY_ONCE = "一次性付款";
    static final String PAY_STAGE = "分期付款";
    static final String PAY_BANK = "银行按揭贷款";
    static final String PAY_FUND = "公积金贷款";
    static final String PAY_MIX = "综合贷款";
    static final String PAY_NONE = "未定";

    ArrayList<BasicConfigEntity.ChildBean> payWays = new ArrayList<>();
    int payWay = -1;
    String payWayName = "";

    ArrayList<BeneficiaryBean> clients = new ArrayList<>();
    RecyAdapterOther clientAdapter;
    int clientIndex = 0;

    HouseInfoEntity house;
    ArrayList<DiscountList> discountOptions = new ArrayList<>();
    ArrayList<DiscountList> discountDatas = new ArrayList<>();
    BaseQuickAdapter<DiscountList, BaseViewHolder> discountAdapter;

    List<BasicConfigEntity> banks = new ArrayList<>();
    int bankId = -1;
    int bankId1 = -1;

    ArrayList<BackBean> fqDatas = new ArrayList<>();
    BaseQuickAdapter<BackBean, BaseViewHolder> fqAdapter;

    ArrayList<FileExe> fileExes = new ArrayList<>();
    BaseQuickAdapter<FileExe, BaseViewHolder> fileAdapter;
    RxPermissions rxPermissions;

    ContractDetail detail;

    @Override
    protected int initView() {
        return R.layout.activity_edit_contract;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改签约");
        setToobarHasBack(true);
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        // Collapses the bottom button while the soft keyboard shrinks the layout.
        rootView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - ob < -1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            } else if (b - ob > 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            }
        });
        payWays.add(new BasicConfigEntity.ChildBean(PAY_ONCE, 1));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_STAGE, 2));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_BANK, 3));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_FUND, 4));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_MIX, 5));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_NONE, 6));
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        // An edit keeps the approval flow the contract already has.
        rvTemp.setVisibility(View.GONE);
        tempExpandLayout.setVisibility(View.GONE);
        initClient();
        initBuy();
        initOther();
        initDetail();
        updatePayWay();
        showClient(0);
        clientExpandLayout.initExpand(true);
        roomExpandLayout.initExpand(true);
        otherExpandLayout.initExpand(true);
        getBanks();
        getHouseInfo(detail.getHouse_id());
    }

    /**
     * Fills the form from the contract: beneficiaries (main holder first), number, money paid,
     * discounts, pay way with its loan and instalments, and attachments. The special discount is
     * what the discount plans leave above the contract price.
     */
    private void initDetail() {
        if (detail.getBeneficiary() != null) {
            for (BeneficiaryBean bean : detail.getBeneficiary()) {
                if (bean.getBeneficiary_type() == 1) {
                    clients.add(0, bean);
                } else {
                    clients.add(bean);
                }
            }
        }
        // The contract's own house stands until getHouseInfo brings its full record.
        house = new HouseInfoEntity();
        house.setHouse_id(detail.getHouse_id());
        house.setHouse_name(detail.getHouse_name());
        house.setBuild_name(detail.getBuild_name());
        house.setProperty_type(detail.getProperty_type());
        house.setTotal_price(detail.getTotal_price());
        house.setEstimated_build_size(detail.getEstimated_build_size());
        house.setIndoor_size(detail.getIndoor_size());
        house.setBuild_unit_price(detail.getBuild_unit_price());
        house.setInner_unit_price(detail.getInner_unit_price());
        house.setCriterion_unit_price(detail.getSale_unit_price());
        etBuyCode.setText(text(detail.getContract_code()));
        etSincerity.setText(text(detail.getDown_pay()));
        etRoomCode.setText(text(detail.getHouse_name()));
        etRoomBuild.setText(text(detail.getBuild_name()));
        etRoomUnitprice.setText(text(detail.getBuild_unit_price()));
        etRoomTotalprice.setText(text(detail.getTotal_price()));
        etRoomProperty.setText(text(detail.getProperty_type()));
        etRoomOutarea.setText(text(detail.getEstimated_build_size()));
        etRoomInarea.setText(text(detail.getIndoor_size()));
        etBuyMyprice.setText(text(detail.getTotal_price()));
        if (detail.getDiscount() != null) {
            discountDatas.addAll(detail.getDiscount());
            discountAdapter.notifyDataSetChanged();
        }
        BigDecimal price = money(detail.getTotal_price());
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        BigDecimal special = price.subtract(money(detail.getContract_total_price()));
        if (special.compareTo(BigDecimal.ZERO) > 0) {
            etDiscountedPrice.setText(special.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        for (BasicConfigEntity.ChildBean way : payWays) {
            if (way.getConfig_id() == detail.getPay_way() || way.getConfig_name().equals(detail.getPay_way_name())) {
                payWay = way.getConfig_id();
                payWayName = way.getConfig_name();
            }
        }
        List<BackBean> back = detail.getBack();
        if (isLoan() && back != null && !back.isEmpty()) {
            BackBean loan = back.get(0);
            if (PAY_MIX.equals(payWayName)) {
                etBuyLoanprice.setText(text(loan.getBank_loan_money()));
                bankId = loan.getBank_bank_id();
                tvBuyBankYear.setText(text(loan.getBank_loan_limit()));
                etBuyLoanprice1.setText(text(loan.getFund_loan_money()));
                bankId1 = loan.getFund_bank_id();
                tvBuyBankYear1.setText(text(loan.getFund_loan_limit()));
            } else {
                etBuyLoanprice.setText(text(loan.getLoan_money()));
                bankId = loan.getBank_id();
                tvBuyBankYear.setText(text(loan.getLoan_limit()));
            }
        }
        // Instalments: back holds them for 分期付款, downpayment_repay for a loan's down payment.
        if (PAY_STAGE.equals(payWayName)) {
            if (back != null) {
                fqDatas.addAll(back);
            }
        } else if (isLoan() && detail.getDownpayment_repay() != null) {
            fqDatas.addAll(detail.getDownpayment_repay());
        }
        fqAdapter.notifyDataSetChanged();
        if (isLoan()) {
            rgStaging.check(fqDatas.isEmpty() ? R.id.rd_no : R.id.rd_yes);
        }
        if (detail.getEnclosure() != null) {
            for (ContractDetail.EnclosureBean bean : detail.getEnclosure()) {
                fileExes.add(new FileExe(bean.getName(), bean.getUrl(), ""));
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    private void initClient() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClient.setLayoutManager(manager);
        clientAdapter = new RecyAdapterOther(R.layout.item_user_group, clients);
        clientAdapter.setDeleteClientListener(new RecyAdapterOther.DeleteClient() {
            @Override
            public void delete(int id) {
                // The adapter removes the row itself; the main holder (row 0) cannot be removed.
                clientIndex = 0;
                rvClient.post(() -> showClient(0));
            }

            @Override
            public void onClic(int position) {
                showClient(position);
            }
        });
        rvClient.setAdapter(clientAdapter);
        etClientProperty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clientIndex < clients.size()) {
                    clients.get(clientIndex).setProperty(s.toString().trim());
                }
            }
        });
        // Details other than the property share are changed through UpdateClientActivity.
        rdSex1.setEnabled(false);
        rdSex2.setEnabled(false);
        tvAddTel.setVisibility(View.GONE);
        tvDelete1.setVisibility(View.GONE);
        tvDelete2.setVisibility(View.GONE);
    }

    /**
     * Shows one beneficiary in the client fields and marks it as the selected chip.
     */
    private void showClient(int position) {
        if (clients.isEmpty()) {
            clientIndex = 0;
            etClientType.setText("");
            etClientName.setText("");
            etClientTel.setText("");
            llTel1.setVisibility(View.GONE);
            llTel2.setVisibility(View.GONE);
            rgSex.clearCheck();
            etCardType.setText("");
            etCardCode.setText("");
            etClientAddress.setText("");
            etClientZipcode.setText("");
            etClientBirth.setText("");
            etClientProperty.setText("");
            return;
        }
        clientIndex = position < clients.size() ? position : 0;
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setSelected(i == clientIndex);
        }
        clientAdapter.notifyDataSetChanged();
        BeneficiaryBean bean = clients.get(clientIndex);
        etClientType.setText(clientIndex == 0 ? "主权益人" : "附权益人");
        etClientName.setText(bean.getName());
        // Extra numbers travel in tel joined by commas; the first two extras get their own rows.
        String[] tels = TextUtils.isEmpty(bean.getTel()) ? new String[]{""} : bean.getTel().split(",");
        etClientTel.setText(tels[0]);
        etClientTel1.setText(tels.length > 1 ? tels[1] : "");
        llTel1.setVisibility(tels.length > 1 ? View.VISIBLE : View.GONE);
        etClientTel2.setText(tels.length > 2 ? tels[2] : "");
        llTel2.setVisibility(tels.length > 2 ? View.VISIBLE : View.GONE);
        if ("1".equals(bean.getSex())) {
            rgSex.check(R.id.rd_sex1);
        } else if ("2".equals(bean.getSex())) {
            rgSex.check(R.id.rd_sex2);
        } else {
            rgSex.clearCheck();
        }
        etCardType.setText(bean.getCard_type());
        etCardCode.setText(bean.getCard_num());
        etClientAddress.setText(bean.getAddress());
        etClientZipcode.setText(bean.getMail_code());
        etClientBirth.setText("0000-00-00".equals(bean.getBirth()) ? "" : bean.getBirth());
        etClientProperty.setText(bean.getProperty());
    }

    private void initBuy() {
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        };
        etBuyMyprice.addTextChangedListener(priceWatcher);
        etDiscountedPrice.addTextChangedListener(priceWatcher);
        etSincerity.addTextChangedListener(priceWatcher);
        etBuyLoanprice.addTextChangedListener(priceWatcher);
        etBuyLoanprice1.addTextChangedListener(priceWatcher);

        rvBuySale.setLayoutManager(new LinearLayoutManager(this));
        rvBuySale.setAdapter(discountAdapter = new BaseQuickAdapter<DiscountList, BaseViewHolder>(R.layout.listitem_discount, discountDatas) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountList item) {
                helper.setText(R.id.tv_name, "折扣名称：" + item.getName())
                        .setText(R.id.tv_type, "折扣方式：" + item.getType())
                        .setText(R.id.tv_state, "优惠：" + item.getNum());
                helper.addOnClickListener(R.id.iv_delete);
            }
        });
        discountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            discountDatas.remove(position);
            discountAdapter.notifyDataSetChanged();
            calculate();
        });

        rvPayFq.setLayoutManager(new LinearLayoutManager(this));
        rvPayFq.setAdapter(fqAdapter = new BaseQuickAdapter<BackBean, BaseViewHolder>(R.layout.listitem_discount, fqDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BackBean item) {
                helper.setText(R.id.tv_name, "第" + (helper.getAdapterPosition() + 1) + "期：" + item.getMoney() + "元")
                        .setText(R.id.tv_type, "付款日期：" + item.getPay_date())
                        .setText(R.id.tv_state, "提醒日期：" + item.getRemind_time());
                helper.addOnClickListener(R.id.iv_delete);
            }
        });
        fqAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            fqDatas.remove(position);
            fqAdapter.notifyDataSetChanged();
            updateFq();
        });
        rgStaging.setOnCheckedChangeListener((group, checkedId) -> updatePayWay());
    }

    private void initOther() {
        rcvOther.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rcvOther.setAdapter(fileAdapter = new BaseQuickAdapter<FileExe, BaseViewHolder>(R.layout.listitem_other, fileExes) {
            @Override
            protected void convert(BaseViewHolder helper, FileExe item) {
                String ext = item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1);
                helper.setVisible(R.id.iv_delete, true);
                helper.setOnClickListener(R.id.iv_delete, v -> {
                    fileExes.remove(helper.getAdapterPosition());
                    fileAdapter.notifyDataSetChanged();
                });
                helper.setText(R.id.tv_title, item.getName());
                helper.setImageResource(R.id.iv_type, fileIcon(ext));
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            View title = getLayoutInflater().inflate(R.layout.dialog_customtitle, null, false);
            View body = getLayoutInflater().inflate(R.layout.dialog_input, null, false);
            EditText input = body.findViewById(R.id.input);
            new AlertDialog.Builder(this)
                    .setCustomTitle(title)
                    .setView(body)
                    .setPositiveButton("修改", (dialog, which) -> {
                        imm.toggleSoftInput(0, 0);
                        if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                            fileExes.get(position).setName(input.getText().toString().trim());
                            fileAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            showMessage("请填写图片名字");
                        }
                    })
                    .setNegativeButton("放弃", (dialog, which) -> {
                        imm.toggleSoftInput(0, 0);
                        dialog.dismiss();
                    })
                    .create().show();
        });
    }

    static int fileIcon(String ext) {
        switch (ext.toLowerCase()) {
            case "mp4":
                return R.mipmap.mp4;
            case "avi":
                return R.mipmap.avi;
            case "mp3":
                return R.mipmap.mp3;
            case "txt":
                return R.mipmap.txt;
            case "jpg":
                return R.mipmap.jpg;
            case "png":
                return R.mipmap.png;
            case "ppt":
            case "pptx":
                return R.mipmap.ppt;
            case "exe":
                return R.mipmap.exe;
            case "doc":
            case "docx":
                return R.mipmap.doc;
            case "xlsx":
                return R.mipmap.exc;
            default:
                return R.mipmap.other;
        }
    }

    /**
     * A picked house arrives from HouseDetailActivity's selection mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HouseInfoEntity event) {
        if (event == null) {
            return;
        }
        // A new house drops the discounts chosen for the previous one.
        discountDatas.clear();
        discountAdapter.notifyDataSetChanged();
        setHouse(event, true);
    }

    /**
     * Shows the house in the room rows and loads its discount plans. A newly picked house also
     * gives the base price.
     */
    private void setHouse(HouseInfoEntity info, boolean resetPrice) {
        house = info;
        etRoomCode.setText(text(house.getHouse_name()));
        etRoomBuild.setText(text(house.getBuild_name()) + text(house.getUnit_name()));
        etRoomFloor.setText(text(house.getFloor_name()));
        etRoomPrice.setText(text(house.getCriterion_unit_price()));
        etRoomRule.setText(text(house.getPrice_way_name()));
        etRoomUnitprice.setText(text(house.getBuild_unit_price()));
        etRoomTotalprice.setText(text(house.getTotal_price()));
        etRoomProperty.setText(text(house.getProperty_type()));
        etRoomOutarea.setText(text(house.getEstimated_build_size()));
        etRoomInarea.setText(text(house.getIndoor_size()));
        etRoomHousetype.setText(text(house.getHouse_type()));
        if (resetPrice) {
            etBuyMyprice.setText(text(house.getTotal_price()));
        }
        calculate();
        getDiscountList();
    }

    /**
     * Names the chosen banks once the bank list is in.
     */
    private void showBanks() {
        for (BasicConfigEntity bank : banks) {
            if (bank.getConfig_id() == bankId) {
                tvBuyBank.setText(bank.getConfig_name());
            }
            if (bank.getConfig_id() == bankId1) {
                tvBuyBank1.setText(bank.getConfig_name());
            }
        }
    }

    static String text(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s) ? "" : s;
    }

    static BigDecimal money(String s) {
        try {
            return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Applies one discount plan to a price. A plan whose type reads as a rate (折/1) multiplies:
     * up to 10 it is 几折 (9.5 gives 95%), above 10 a percentage (98 gives 98%). Any other type
     * takes num off as an amount.
     */
    static BigDecimal applyDiscount(BigDecimal price, DiscountList discount) {
        BigDecimal num = money(discount.getNum());
        String type = text(discount.getType());
        if (type.contains("折") || "1".equals(type)) {
            BigDecimal base = num.compareTo(BigDecimal.TEN) <= 0 ? BigDecimal.TEN : new BigDecimal(100);
            return price.multiply(num).divide(base, 2, BigDecimal.ROUND_HALF_UP);
        }
        return price.subtract(num);
    }

    /**
     * 签约总价 = 房屋总价 after every discount plan, less the special discount; 优惠金额 is the
     * difference; 首付 is the total less the loans of a loan pay way.
     */
    BigDecimal total = BigDecimal.ZERO;

    void calculate() {
        BigDecimal base = money(etBuyMyprice.getText().toString());
        BigDecimal price = base;
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        price = price.subtract(money(etDiscountedPrice.getText().toString()));
        total = price.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvDiscountedPrice.setText(base.subtract(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        tvBuyTotalprice.setText(total.toPlainString());
        tvBuyFirstprice.setText(firstPrice().toPlainString());
        updateFq();
    }

    BigDecimal firstPrice() {
        BigDecimal first = total;
        if (isLoan()) {
            first = first.subtract(money(etBuyLoanprice.getText().toString()));
            if (PAY_MIX.equals(payWayName)) {
                first = first.subtract(money(etBuyLoanprice1.getText().toString()));
            }
        }
        return first.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    boolean isLoan() {
        return PAY_BANK.equals(payWayName) || PAY_FUND.equals(payWayName) || PAY_MIX.equals(payWayName);
    }

    boolean hasStages() {
        return PAY_STAGE.equals(payWayName) || (isLoan() && rdYes.isChecked());
    }

    /**
     * The amount the instalments have to cover: the whole price, or the down payment of a loan,
     * less the money already paid.
     */
    BigDecimal stageBase() {
        BigDecimal base = PAY_STAGE.equals(payWayName) ? total : firstPrice();
        return base.subtract(money(etSincerity.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    BigDecimal stageSum() {
        BigDecimal sum = BigDecimal.ZERO;
        for (BackBean bean : fqDatas) {
            sum = sum.add(money(bean.getMoney()));
        }
        return sum;
    }

    void updateFq() {
        tvTemp.setText("剩余金额：" + stageBase().subtract(stageSum()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
    }

    /**
     * Shows the loan and instalment rows the chosen pay way needs.
     */
    void updatePayWay() {
        etBuyPayway.setText(payWayName);
        llPayLoan.setVisibility(isLoan() ? View.VISIBLE : View.GONE);
        llMyLoan.setVisibility(isLoan() ? View.VISIBLE : View.GONE);
        llOtherLoan.setVisibility(PAY_MIX.equals(payWayName) ? View.VISIBLE : View.GONE);
        t18.setText(PAY_FUND.equals(payWayName) ? "公积金贷款金额" : PAY_MIX.equals(payWayName) ? "商业贷款金额" : "按揭贷款金额");
        t118.setText("公积金贷款金额");
        llPayFq.setVisibility(hasStages() ? View.VISIBLE : View.GONE);
        calculate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 19 && resultCode == 19) {
            DiscountList discount = (DiscountList) data.getSerializableExtra("data");
            if (discount != null) {
                discountDatas.add(discount);
                discountAdapter.notifyDataSetChanged();
                calculate();
            }
        } else if (requestCode == 1 && resultCode == 1) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            if (bean != null) {
                bean.setBeneficiary_type(clients.isEmpty() ? 1 : 2);
                bean.setProperty(clients.isEmpty() ? "100" : "0");
                clients.add(bean);
                showClient(clients.size() - 1);
            }
        } else if (requestCode == 888 && resultCode == 888) {
            BeneficiaryBean bean = (BeneficiaryBean) data.getSerializableExtra("bean");
            int index = data.getIntExtra("index", 0);
            if (bean != null && index < clients.size()) {
                BeneficiaryBean old = clients.get(index);
                bean.setBeneficiary_id(old.getBeneficiary_id());
                bean.setBeneficiary_type(old.getBeneficiary_type());
                bean.setMail_code(old.getMail_code());
                clients.set(index, bean);
                showClient(index);
            }
        } else if (requestCode == 45 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                String path = FileUtils.getPath(this, uri);
                if (path != null) {
                    upLoadImg(path);
                }
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.iv_edit2, R.id.rl_room, R.id.iv_choose_room,
            R.id.rl_buy, R.id.et_buy_payway, R.id.rl_add_sale, R.id.tv_add_fq, R.id.tv_buy_bank, R.id.tv_buy_bank1,
            R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rv_other,
            R.id.tv_add_other})
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.rl_client:
                clientExpandLayout.toggleExpand();
                clientTag.postDelayed(() -> clientTag.setText(clientExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.iv_add:
                startActivityForResult(new Intent(this, AddClientActivity.class)
                        .putExtra("tel", clients.isEmpty() ? "" : clients.get(0).getTel())
                        .putExtra("group_id", clients.isEmpty() ? 0 : clients.get(0).getGroup_id()), 1);
                break;
            case R.id.iv_edit:
                if (clients.isEmpty()) {
                    showMessage("请先添加权益人！");
                    return;
                }
                if (clients.get(clientIndex).getSex() == null) {
                    clients.get(clientIndex).setSex("");
                }
                startActivityForResult(new Intent(this, UpdateClientActivity.class)
                        .putExtra("data", clients.get(clientIndex))
                        .putExtra("index", clientIndex)
                        .putExtra("tel", clients.get(0).getTel())
                        .putExtra("group_id", clients.get(clientIndex).getGroup_id()), 888);
                break;
            case R.id.iv_edit2:
                setMainClient();
                break;
            case R.id.rl_room:
                roomExpandLayout.toggleExpand();
                roomTag.postDelayed(() -> roomTag.setText(roomExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.iv_choose_room:
                startActivity(new Intent(this, ListingActivity.class).putExtra("fromWork", 1007));
                break;
            case R.id.rl_buy:
                toggle(buyExpandLayout, buyTag);
                break;
            case R.id.rl_add_sale:
                if (house == null) {
                    showMessage("请先选择房源！");
                    return;
                }
                if (discountOptions.isEmpty()) {
                    showMessage("当前房源暂无折扣方案！");
                    return;
                }
                startActivityForResult(new Intent(this, DiscountActivity.class).putExtra("datas", discountOptions), 19);
                break;
            case R.id.et_buy_payway:
                PickViewUtils.showConditionPick(mContext, "付款方式", payWays, (options1, options2, options3, v) -> {
                    if (payWay != payWays.get(options1).getConfig_id()) {
                        fqDatas.clear();
                        fqAdapter.notifyDataSetChanged();
                    }
                    payWay = payWays.get(options1).getConfig_id();
                    payWayName = payWays.get(options1).getConfig_name();
                    updatePayWay();
                });
                break;
            case R.id.tv_buy_bank:
            case R.id.tv_buy_bank1:
                if (banks.isEmpty()) {
                    showMessage("请联系管理员配置按揭银行！");
                    getBanks();
                    return;
                }
                final boolean first = clickedView.getId() == R.id.tv_buy_bank;
                PickViewUtils.showConditionPick(mContext, "按揭银行", banks, (options1, options2, options3, v) -> {
                    if (first) {
                        bankId = banks.get(options1).getConfig_id();
                        tvBuyBank.setText(banks.get(options1).getConfig_name());
                    } else {
                        bankId1 = banks.get(options1).getConfig_id();
                        tvBuyBank1.setText(banks.get(options1).getConfig_name());
                    }
                });
                break;
            case R.id.tv_add_fq:
                BigDecimal left = stageBase().subtract(stageSum());
                if (left.compareTo(BigDecimal.ZERO) <= 0) {
                    showMessage("分期金额已满，无需再添加！");
                    return;
                }
                PayFQdialog dialog = new PayFQdialog(this, left.doubleValue());
                dialog.setOnClickListener((money, pay_date, remind_time) -> {
                    BackBean bean = new BackBean();
                    bean.setMoney(money.trim());
                    bean.setPay_date(pay_date);
                    bean.setRemind_time(remind_time);
                    fqDatas.add(bean);
                    fqAdapter.notifyDataSetChanged();
                    updateFq();
                });
                dialog.show();
                break;
            case R.id.rv_other:
                otherExpandLayout.toggleExpand();
                otherTag.postDelayed(() -> otherTag.setText(otherExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.tv_add_other:
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");
                                startActivityForResult(intent, 45);
                            } else {
                                showMessage("请开启相关权限");
                            }
                        });
                break;
            default:
                // The approval rows stay hidden on this screen.
                break;
        }
    }

    static void toggle(View layout, TextView tag) {
        layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tag.setText(layout.getVisibility() == View.GONE ? "展开" : "关闭");
    }

    /**
     * Makes the selected beneficiary the main holder (主权益人) and moves it to the front.
     */
    private void setMainClient() {
        if (clients.isEmpty()) {
            showMessage("请先添加权益人！");
            return;
        }
        if (clientIndex == 0) {
            showMessage("当前已是主权益人！");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("主从变更")
                .setMessage("是否将" + clients.get(clientIndex).getName() + "设为主权益人？")
                .setPositiveButton("是", (dialog, which) -> {
                    BeneficiaryBean main = clients.remove(clientIndex);
                    for (BeneficiaryBean bean : clients) {
                        bean.setBeneficiary_type(2);
                    }
                    main.setBeneficiary_type(1);
                    clients.add(0, main);
                    showClient(0);
                })
                .setNegativeButton("否", (dialog, which) -> dialog.cancel())
                .create().show();
    }

    private void check() {
        if (clients.isEmpty()) {
            showMessage("请添加权益人！");
            return;
        }
        BigDecimal property = BigDecimal.ZERO;
        for (BeneficiaryBean bean : clients) {
            property = property.add(money(bean.getProperty()));
        }
        if (property.compareTo(new BigDecimal(100)) != 0) {
            showMessage("权益人产权比例之和必须为100%！");
            return;
        }
        if (house == null || TextUtils.isEmpty(house.getHouse_id())) {
            showMessage("请选择房源！");
            return;
        }
        if (TextUtils.isEmpty(etBuyCode.getText().toString().trim())) {
            showMessage("请输入合同编号！");
            return;
        }
        if (TextUtils.isEmpty(etBuyMyprice.getText().toString().trim())) {
            showMessage("请输入房屋总价！");
            return;
        }
        if (total.compareTo(BigDecimal.ZERO) <= 0) {
            showMessage("签约总价必须大于0！");
            return;
        }
        if (TextUtils.isEmpty(etSincerity.getText().toString().trim())) {
            showMessage("请输入" + t14.getText().toString() + "！");
            return;
        }
        if (payWay == -1) {
            showMessage("请选择付款方式！");
            return;
        }
        if (!checkLoan()) {
            return;
        }
        updateProjectContract();
    }

    /**
     * Checks the loan and instalment rows of the chosen pay way.
     */
    private boolean checkLoan() {
        if (isLoan()) {
            if (TextUtils.isEmpty(etBuyLoanprice.getText().toString().trim())) {
                showMessage("请输入" + t18.getText().toString() + "！");
                return false;
            }
            if (bankId == -1) {
                showMessage("请选择按揭银行！");
                return false;
            }
            if (TextUtils.isEmpty(tvBuyBankYear.getText().toString().trim())) {
                showMessage("请输入按揭年限！");
                return false;
            }
            if (PAY_MIX.equals(payWayName)) {
                if (TextUtils.isEmpty(etBuyLoanprice1.getText().toString().trim())) {
                    showMessage("请输入公积金贷款金额！");
                    return false;
                }
                if (bankId1 == -1) {
                    showMessage("请选择公积金贷款银行！");
                    return false;
                }
                if (TextUtils.isEmpty(tvBuyBankYear1.getText().toString().trim())) {
                    showMessage("请输入公积金贷款年限！");
                    return false;
                }
            }
            if (firstPrice().compareTo(BigDecimal.ZERO) < 0) {
                showMessage("贷款金额不能大于签约总价！");
                return false;
            }
        }
        if (hasStages()) {
            if (fqDatas.isEmpty()) {
                showMessage("请添加分期信息！");
                return false;
            }
            if (stageSum().compareTo(stageBase()) != 0) {
                showMessage("分期金额之和必须等于应付金额！");
                return false;
            }
        }
        return true;
    }

    /**
     * The loan of a loan pay way as one BackBean: downpayment with loan_money, bank_id and
     * loan_limit, or for 综合贷款 the bank_* and fund_* pairs.
     */
    private String payInfo() {
        if (!isLoan()) {
            return null;
        }
        BackBean bean = new BackBean();
        bean.setDownpayment(firstPrice().toPlainString());
        if (PAY_MIX.equals(payWayName)) {
            bean.setBank_loan_money(etBuyLoanprice.getText().toString().trim());
            bean.setBank_bank_id(bankId);
            bean.setBank_loan_limit(tvBuyBankYear.getText().toString().trim());
            bean.setFund_loan_money(etBuyLoanprice1.getText().toString().trim());
            bean.setFund_bank_id(bankId1);
            bean.setFund_loan_limit(tvBuyBankYear1.getText().toString().trim());
        } else {
            bean.setLoan_money(etBuyLoanprice.getText().toString().trim());
            bean.setBank_id(bankId);
            bean.setLoan_limit(tvBuyBankYear.getText().toString().trim());
        }
        return new Gson().toJson(bean);
    }

    static String unitPrice(BigDecimal total, String size) {
        BigDecimal area = money(size);
        if (area.compareTo(BigDecimal.ZERO) <= 0) {
            return null;
        }
        return total.divide(area, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private void updateProjectContract() {
        for (int i = 0; i < clients.size(); i++) {
            clients.get(i).setBeneficiary_type(i == 0 ? 1 : 2);
        }
        String buildUnitPrice = unitPrice(total, house.getEstimated_build_size());
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateProjectContract("" + detail.getContract_id(),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        house.getHouse_id(),
                        new Gson().toJson(clients),
                        etBuyCode.getText().toString().trim(),
                        payWay + "",
                        total.toPlainString(),
                        new Gson().toJson(discountDatas),
                        buildUnitPrice,
                        buildUnitPrice,
                        unitPrice(total, house.getIndoor_size()),
                        TextUtils.isEmpty(detail.getSale_unit_price()) ? house.getCriterion_unit_price() : detail.getSale_unit_price(),
                        money(etSincerity.getText().toString()).toPlainString(),
                        detail.getOwn_time(),
                        detail.getContract_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(fileExes),
                        payInfo(),
                        hasStages() ? new Gson().toJson(fqDatas) : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulers.<BaseResponse>io_main())
                .retryWhen(new RetryWithDelay(3, 2))
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showMessage(response.getMsg());
                        if (response.getCode() == 200) {
                            EventBus.getDefault().post("888");
                            setResult(RESULT_OK);
                            finish();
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
     * Loads the contract's house for the room rows and the discount plans.
     */
    private void getHouseInfo(String houseId) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getHouseInfo(houseId)
                .compose(RxSchedulers.<BaseResponse<HouseInfoEntity>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<HouseInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<HouseInfoEntity> response) {
                        if (response.getCode() == 200 && response.getData() != null
                                && (house == null || TextUtils.equals(house.getHouse_id(), houseId))) {
                            HouseInfoEntity info = response.getData();
                            if (TextUtils.isEmpty(info.getHouse_id())) {
                                info.setHouse_id(houseId);
                            }
                            setHouse(info, false);
                        } else if (response.getCode() != 200) {
                            showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the discount plans of the picked house's batch, building and unit.
     */
    private void getDiscountList() {
        discountOptions.clear();
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getDiscountList(house.getBatch_id(), house.getBuild_id(), house.getUnit_id())
                .compose(RxSchedulers.<BaseResponse<List<DiscountList>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<DiscountList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<DiscountList>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            discountOptions.clear();
                            discountOptions.addAll(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The banks are the project's basic config of type "6", as on the detail screens.
     */
    private void getBanks() {
        RetrofitManager.getInstance().getRetrofit().create(CommonServce.class)
                .getBasicConfig(Constants.projectInfoId, "6")
                .compose(RxSchedulers.<BaseResponse<List<List<BasicConfigEntity>>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<List<BasicConfigEntity>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<List<BasicConfigEntity>>> response) {
                        if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                            banks.clear();
                            banks.addAll(response.getData().get(0));
                            showBanks();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads one picked file as the "other" part and adds the returned URL to the attachments.
     */
    private void upLoadImg(String filePath) {
        filePath = filePath.replace("external_storage_root", "storage/emulated/0");
        File file = new File(filePath);
        if (!file.exists()) {
            showMessage("文件不存在");
            return;
        }
        try {
            RequestBody info = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("other", URLEncoder.encode(file.getName(), "UTF-8"), info);
            RetrofitManager.getInstance().getRetrofit().create(UserService.class)
                    .upLoad("other", part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoading)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            showMessage(response.getMsg());
                            if (response.getCode() == 200 && response.getData() != null) {
                                String url = response.getData().toString();
                                String[] split = url.split("/");
                                fileExes.add(new FileExe(split[split.length - 1], url, DateUtil.getNowSS()));
                                fileAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "upLoadImg: " + e.getMessage());
            showMessage("请选择常规文件格式！");
        }
    }
}
