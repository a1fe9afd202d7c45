package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.dialog.PayFQdialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.cloudbusiness.work.view.activities.buy.DiscountActivity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Changes the price and payment terms of a contract ("data", a ContractDetail): 付款方式变更,
 * 特殊优惠变更, 按揭年限变更, 按揭银行变更 and 增加首付款 all open this screen, told apart by the title
 * and "progress_defined_id". Discount plans, the special discount, the pay way, loans and
 * instalments give the new contract price with BigDecimal; the whole contract is sent again
 * through changeContract with the chosen approval flow.
 */
public class ChangeContractPaywayActivity extends AppActivity {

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
    @BindView(R.id.buy_tag)
    TextView buyTag;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.et_buy_code)
    TextView etBuyCode;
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
    static final String PAY_ONCE = "一次性付款";
    static final String PAY_STAGE = "分期付款";
    static final String PAY_BANK = "银行按揭贷款";
    static final String PAY_FUND = "公积金贷款";
    static final String PAY_MIX = "综合贷款";
    static final String PAY_NONE = "未定";

    ArrayList<BasicConfigEntity.ChildBean> payWays = new ArrayList<>();
    int payWay = -1;
    String payWayName = "";

    ContractDetail detail;
    HouseInfoEntity house;
    ArrayList<DiscountList> discountOptions = new ArrayList<>();
    ArrayList<DiscountList> discountDatas = new ArrayList<>();
    BaseQuickAdapter<DiscountList, BaseViewHolder> discountAdapter;

    List<BasicConfigEntity> banks = new ArrayList<>();
    int bankId = -1;
    int bankId1 = -1;

    ArrayList<BackBean> fqDatas = new ArrayList<>();
    BaseQuickAdapter<BackBean, BaseViewHolder> fqAdapter;

    List<RowProgress> progressList = new ArrayList<>();
    List<RowProgress> myProgressList = new ArrayList<>();
    List<RoleList> roleLists = new ArrayList<>();
    List<RolePerson> rolePersonList = new ArrayList<>();
    int check_type = -1;
    String progress_id;
    String param;
    String type;
    String role_id;

    @Override
    protected int initView() {
        return R.layout.activity_change_contract_payway;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "合同付款方式变更" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        payWays.add(new BasicConfigEntity.ChildBean(PAY_ONCE, 1));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_STAGE, 2));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_BANK, 3));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_FUND, 4));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_MIX, 5));
        payWays.add(new BasicConfigEntity.ChildBean(PAY_NONE, 6));
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        llTemp.setVisibility(View.GONE);
        llEnable.setVisibility(View.GONE);
        initBuy();
        initDetail();
        updatePayWay();
        getBanks();
        getProgress();
        getRoleListAll();
        getHouseInfo(detail.getHouse_id());
    }

    /**
     * Fills the payment rows from the contract: number, money paid, discounts, pay way with its
     * loan and instalments. The special discount is what the discount plans leave above the
     * contract price.
     */
    private void initDetail() {
        etBuyCode.setText(text(detail.getContract_code()));
        etSincerity.setText(text(detail.getDown_pay()));
        // The money already paid is not changed here.
        etSincerity.setEnabled(false);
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
        etDiscountedPrice.addTextChangedListener(priceWatcher);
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
        });
        rgStaging.setOnCheckedChangeListener((group, checkedId) -> updatePayWay());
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
     * 签约总价 = the house total after every discount plan, less the special discount; 优惠金额 is
     * the difference; 首付 is the total less the loans of a loan pay way.
     */
    BigDecimal total = BigDecimal.ZERO;

    /**
     * The house total the price starts from.
     */
    BigDecimal basePrice() {
        return money(detail.getTotal_price());
    }

    void calculate() {
        BigDecimal base = basePrice();
        BigDecimal price = base;
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        price = price.subtract(money(etDiscountedPrice.getText().toString()));
        total = price.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvDiscountedPrice.setText(base.subtract(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        tvBuyTotalprice.setText(total.toPlainString());
        tvBuyFirstprice.setText(firstPrice().toPlainString());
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
        if (data != null && requestCode == 19 && resultCode == 19) {
            DiscountList discount = (DiscountList) data.getSerializableExtra("data");
            if (discount != null) {
                discountDatas.add(discount);
                discountAdapter.notifyDataSetChanged();
                calculate();
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.rl_buy, R.id.et_buy_payway, R.id.rl_add_sale, R.id.tv_add_fq, R.id.tv_buy_bank,
            R.id.tv_buy_bank1, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role,
            R.id.et_temp_role_user})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                check();
                break;
            case R.id.rl_buy:
                toggle(buyExpandLayout, buyTag);
                break;
            case R.id.rl_add_sale:
                if (discountOptions.isEmpty()) {
                    showMessage("当前房源暂无折扣方案！");
                    return;
                }
                startActivityForResult(new Intent(this, DiscountActivity.class).putExtra("datas", discountOptions), 19);
                break;
            case R.id.et_buy_payway:
                PickViewUtils.showConditionPick(mContext, "付款方式", payWays, (options1, options2, options3, view) -> {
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
                final boolean first = v.getId() == R.id.tv_buy_bank;
                PickViewUtils.showConditionPick(mContext, "按揭银行", banks, (options1, options2, options3, view) -> {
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
                });
                dialog.show();
                break;
            case R.id.rv_temp:
                toggle(tempExpandLayout, tempTag);
                break;
            case R.id.et_temp_temp:
                pickTemplate();
                break;
            case R.id.et_temp_type:
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, options2, options3, view) -> {
                    etTempType.setText(myProgressList.get(options1).getPickerViewText());
                    if (myProgressList.get(options1).getProgress_id() == 1) {
                        type = "1";
                        llEnable.setVisibility(View.VISIBLE);
                    } else {
                        clearRole();
                    }
                });
                break;
            case R.id.et_temp_role:
                if (roleLists.isEmpty()) {
                    showMessage("获取项目角色失败！");
                    getRoleListAll();
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, options2, options3, view) -> {
                    role_id = roleLists.get(options1).getRole_id() + "";
                    if (!etTempRole.getText().toString().equals(roleLists.get(options1).getPickerViewText())) {
                        etTempRole.setText(roleLists.get(options1).getPickerViewText());
                        etTempRoleUser.setText("");
                        param = null;
                        rolePersonList.clear();
                        getRoleListPerson(role_id);
                    }
                });
                break;
            case R.id.et_temp_role_user:
                if (TextUtils.isEmpty(role_id)) {
                    showMessage("请先选择项目角色");
                    return;
                }
                if (rolePersonList.isEmpty()) {
                    getRoleListPerson(role_id);
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, options2, options3, view) -> {
                    etTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                    param = rolePersonList.get(options1).getAgent_id() + "";
                });
                break;
            default:
                break;
        }
    }

    static void toggle(View layout, TextView tag) {
        layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        tag.setText(layout.getVisibility() == View.GONE ? "展开" : "关闭");
    }

    private void pickTemplate() {
        if (progressList.isEmpty()) {
            showMessage("请联系管理员配置审批流程！");
            return;
        }
        PickViewUtils.showConditionPick(mContext, "审批流程", progressList, (options1, options2, options3, v) -> {
            RowProgress progress = progressList.get(options1);
            etTempTemp.setText(progress.getPickerViewText());
            check_type = progress.getCheck_type();
            progress_id = progress.getProgress_id() + "";
            // check_type 3 lets the user pick the flow type, 1 fixes it to the free flow with an
            // approver, and any other value needs no approver.
            if (check_type == 3) {
                llTemp.setVisibility(View.VISIBLE);
                etTempType.setEnabled(true);
                etTempType.setText("");
                etTempType.setBackgroundResource(R.drawable.form_edit_bg);
                clearRole();
            } else if (check_type == 1) {
                llTemp.setVisibility(View.VISIBLE);
                etTempType.setEnabled(false);
                etTempType.setText("自由流程");
                etTempType.setBackgroundResource(R.drawable.form_tv_enabled_bg);
                type = "1";
                llEnable.setVisibility(View.VISIBLE);
            } else {
                llTemp.setVisibility(View.GONE);
                etTempType.setEnabled(true);
                etTempType.setText("");
                etTempType.setBackgroundResource(R.drawable.form_edit_bg);
                clearRole();
            }
        });
    }

    private void clearRole() {
        llEnable.setVisibility(View.GONE);
        param = null;
        type = null;
        role_id = null;
        etTempRole.setText("");
        etTempRoleUser.setText("");
    }

    /**
     * The approval flow is required; a free flow also needs a role and an approver.
     */
    private boolean checkTemp() {
        if (TextUtils.isEmpty(etTempTemp.getText().toString().trim())) {
            showMessage("请选择审批流程！");
            return false;
        }
        if (check_type == 1 || check_type == 3) {
            if (TextUtils.isEmpty(etTempType.getText().toString().trim())) {
                showMessage("请选择流程类型！");
                return false;
            }
            if (llEnable.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etTempRole.getText().toString().trim())) {
                    showMessage("请选择项目角色！");
                    return false;
                }
                if (TextUtils.isEmpty(etTempRoleUser.getText().toString().trim())) {
                    showMessage("请选择流程审核人员！");
                    return false;
                }
            }
        } else {
            param = null;
            type = null;
        }
        return true;
    }

    private void check() {
        if (total.compareTo(BigDecimal.ZERO) <= 0) {
            showMessage("签约总价必须大于0！");
            return;
        }
        if (payWay == -1) {
            showMessage("请选择付款方式！");
            return;
        }
        if (!checkLoan()) {
            return;
        }
        if (!checkTemp()) {
            return;
        }
        changeContract();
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

    /**
     * Sends the whole contract again with the new price and payment terms under this change's
     * progress_defined_id.
     */
    private void changeContract() {
        String buildUnitPrice = unitPrice(total, detail.getEstimated_build_size());
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeContract("" + detail.getContract_id(),
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        detail.getHouse_id(),
                        new Gson().toJson(detail.getBeneficiary()),
                        detail.getContract_code(),
                        payWay + "",
                        total.toPlainString(),
                        new Gson().toJson(discountDatas),
                        buildUnitPrice,
                        buildUnitPrice,
                        unitPrice(total, detail.getIndoor_size()),
                        detail.getSale_unit_price(),
                        money(detail.getDown_pay()).toPlainString(),
                        detail.getOwn_time(),
                        detail.getContract_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(detail.getEnclosure()),
                        payInfo(),
                        hasStages() ? new Gson().toJson(fqDatas) : null,
                        progress_id,
                        null,
                        null,
                        param,
                        type)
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
     * Loads the contract's house, whose batch, building and unit give the discount plans.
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
                        if (response.getCode() == 200 && response.getData() != null) {
                            house = response.getData();
                            getDiscountList();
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

    private void getProgress() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), getIntent().getStringExtra("progress_defined_id"))
                .compose(RxSchedulers.<BaseResponse<List<RowProgress>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RowProgress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RowProgress>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            progressList.clear();
                            progressList.addAll(response.getData());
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

    private void getRoleListAll() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListAll(Constants.projectId, null)
                .compose(RxSchedulers.<BaseResponse<List<RoleList>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            roleLists.clear();
                            roleLists.addAll(response.getData());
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

    private void getRoleListPerson(String role) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role)
                .doFinally(this::hideLoading)
                .compose(RxSchedulers.<BaseResponse<List<RolePerson>>>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            rolePersonList.clear();
                            rolePersonList.addAll(response.getData());
                        } else {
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
}
