/*
 * Wires a DealPay, which fills its fields from the contract and works out the new price, to a
 * DealFlow for the approval step. The anonymous DealPay subclass overrides base() so the price
 * calculations start from the contract's stored total. initData fills the form, locks the
 * paid-money field, then loads the pay way, banks, flow and the contract's house in that order.
 * Non-commit clicks go to both helpers and activity results to DealPay only; commit checks the
 * money, then the flow, and posts the contract with the pay helper and the beneficiaries left as
 * they are.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealPay;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;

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

    DealPay pay;
    DealFlow flow;
    ContractDetail detail;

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
        // A missing or empty title falls back to 合同付款方式变更; the extra is read twice, once for the
        // test and once for the value.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "合同付款方式变更" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        // Assigned before pay is built: base() reads this field each time it is called, so detail
        // must already be set, and not null, when fill or any later price step calls it.
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        flow = new DealFlow(this, DealFlow.CONTRACT);
        pay = new DealPay(this, false) {
            /**
             * The house total the price starts from.
             */
            @Override
            protected BigDecimal base() {
                // money turns the stored total into the BigDecimal the price steps work with, so
                // no floating-point rounding enters the total.
                return money(detail.getTotal_price());
            }
        };
        // The form is filled from the contract before the pay way, banks or house are loaded.
        pay.fill(detail);
        // The money already paid is not changed here.
        etSincerity.setEnabled(false);
        // Pay way, bank list and approval flow are then loaded in that order, after the fields
        // hold the contract's values.
        pay.updatePayWay();
        pay.getBanks();
        flow.load();
        // The contract's house gives the batch, building and unit of the discount plans.
        pay.loadHouse(detail.getHouse_id(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only DealPay receives activity results here; DealFlow gets none.
        pay.onResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_commit, R.id.rl_buy, R.id.et_buy_payway, R.id.rl_add_sale, R.id.tv_add_fq, R.id.tv_buy_bank,
            R.id.tv_buy_bank1, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role,
            R.id.et_temp_role_user})
    public void onViewClicked(View v) {
        // Every other bound click goes to DealPay and then to DealFlow.
        if (v.getId() != R.id.tv_commit) {
            pay.onClick(v);
            flow.onClick(v);
        } else if (pay.checkMoney(null) && flow.check()) {
            // The beneficiaries are sent back exactly as the contract holds them, since this
            // screen does not edit people.
            ContractChanges.post(this, detail, flow, pay, false, detail.getBeneficiary());
        }
    }
}
