package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

import com.ashokvarma.bottomnavigation.utils.Utils;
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
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.utils.widget.dialog.PayFQdialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.entity.RoleList;
import com.obnoria.cloudbusiness.work.entity.RolePerson;
import com.obnoria.cloudbusiness.work.entity.RowProgress;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RetryWithDelay;
import com.obnoria.module_core.net.RxSchedulers;
import com.obnoria.module_core.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.PAY_BANK;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.PAY_FUND;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.PAY_MIX;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.PAY_STAGE;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.applyDiscount;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.payWayList;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.text;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.toggle;
import static com.obnoria.cloudbusiness.work.view.activities.buy.ComeToBuyActivity.unitPrice;
import static com.obnoria.cloudbusiness.work.view.activities.buy.EditBuyActivity.houseOf;

/**
 * Moves a received subscription to another house (定单换房). The BuyDetail under "data" fills the
 * form; a new house is picked through ListingActivity in selection mode, which posts a
 * HouseInfoEntity over EventBus, and resets the price to that house's. changeBuy posts the
 * record under the intent's progress_defined_id and the chosen approval flow.
 */
public class ChangeBuyHouseActivity extends AppActivity {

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
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.et_buy_myprice)
    TextView etBuyMyprice;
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

    ArrayList<BasicConfigEntity.ChildBean> payWays = payWayList();
    int payWay = -1;
    String payWayName = "";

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

    BuyDetail detail;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "定单换房" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (BuyDetail) getIntent().getSerializableExtra("data");
        EventBus.getDefault().register(this);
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
        myProgressList.add(new RowProgress(1, "自由流程", 1));
        myProgressList.add(new RowProgress(2, "固定流程", 1));
        initBuy();
        showHouse(houseOf(detail));
        fillBuy();
        roomExpandLayout.initExpand(true);
        getBanks();
        getProgress();
        getRoleListAll();
    }

    @Override
    protected int initView() {
        return R.layout.activity_change_buy_house;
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

    /**
     * Fills the subscription section from the stored record. The special discount is what is
     * left between the discounted house price and the stored total; the loan comes from the
     * first entry of back, the instalments from back (分期付款) or downpayment_repay (首付分期).
     */
    void fillBuy() {
        etBuyCode.setText(detail.getSub_code());
        if (detail.getDiscount() != null) {
            discountDatas.addAll(detail.getDiscount());
        }
        BigDecimal price = money(detail.getTotal_price());
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        BigDecimal special = price.subtract(money(detail.getSub_total_price())).setScale(2, BigDecimal.ROUND_HALF_UP);
        etBuyMyprice.setText(detail.getTotal_price());
        etDiscountedPrice.setText(special.signum() == 0 ? "" : special.toPlainString());
        etSincerity.setText(detail.getDown_pay());
        payWay = detail.getPay_way();
        payWayName = text(detail.getPay_way_name());
        List<BackBean> back = detail.getBack() == null ? new ArrayList<BackBean>() : detail.getBack();
        if (PAY_STAGE.equals(payWayName)) {
            fqDatas.addAll(back);
        } else if (isLoan() && !back.isEmpty()) {
            BackBean loan = back.get(0);
            if (PAY_MIX.equals(payWayName)) {
                etBuyLoanprice.setText(loan.getBank_loan_money());
                bankId = loan.getBank_bank_id();
                tvBuyBankYear.setText(loan.getBank_loan_limit());
                etBuyLoanprice1.setText(loan.getFund_loan_money());
                bankId1 = loan.getFund_bank_id();
                tvBuyBankYear1.setText(loan.getFund_loan_limit());
            } else {
                etBuyLoanprice.setText(loan.getLoan_money());
                bankId = loan.getBank_id();
                tvBuyBankYear.setText(loan.getLoan_limit());
            }
            if (detail.getDownpayment_repay() != null && !detail.getDownpayment_repay().isEmpty()) {
                fqDatas.addAll(detail.getDownpayment_repay());
                rdYes.setChecked(true);
            }
        }
        discountAdapter.notifyDataSetChanged();
        fqAdapter.notifyDataSetChanged();
        updatePayWay();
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

    /**
     * 认购总价 = 房屋总价 after every discount plan, less the special discount; 优惠金额 is the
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
     * The amount the instalments have to cover: the whole price, or the down payment of a loan.
     */
    BigDecimal stageBase() {
        return PAY_STAGE.equals(payWayName) ? total : firstPrice();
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

    /**
     * A picked house arrives from HouseDetailActivity's selection mode. It replaces the house
     * price and drops the discounts chosen for the previous house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HouseInfoEntity event) {
        if (event == null) {
            return;
        }
        showHouse(event);
        discountDatas.clear();
        discountAdapter.notifyDataSetChanged();
        etBuyMyprice.setText(house.getTotal_price());
    }

    void showHouse(HouseInfoEntity info) {
        house = info;
        etRoomCode.setText(house.getHouse_name());
        etRoomBuild.setText(text(house.getBuild_name()) + text(house.getUnit_name()));
        etRoomFloor.setText(house.getFloor_name());
        etRoomPrice.setText(house.getCriterion_unit_price());
        etRoomRule.setText(house.getPrice_way_name());
        etRoomUnitprice.setText(house.getBuild_unit_price());
        etRoomTotalprice.setText(house.getTotal_price());
        etRoomProperty.setText(house.getProperty_type());
        etRoomOutarea.setText(house.getEstimated_build_size());
        etRoomInarea.setText(house.getIndoor_size());
        etRoomHousetype.setText(house.getHouse_type());
        getDiscountList();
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
     * Checks the approval flow: a flow, and for a free or mixed flow its type, role and reviewer.
     * A fixed flow sends no param or type.
     */
    boolean checkTemplate() {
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
        }
    }

    @OnClick({R.id.tv_commit, R.id.rl_buy, R.id.et_buy_payway, R.id.rl_add_sale, R.id.tv_add_fq, R.id.tv_buy_bank, R.id.tv_buy_bank1, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rl_room, R.id.iv_choose_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                check();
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
                    return;
                }
                final boolean first = view.getId() == R.id.tv_buy_bank;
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
            case R.id.rl_room:
                roomExpandLayout.toggleExpand();
                roomTag.postDelayed(() -> roomTag.setText(roomExpandLayout.isExpand() ? "关闭" : "展开"), 300);
                break;
            case R.id.iv_choose_room:
                startActivity(new Intent(this, ListingActivity.class).putExtra("fromWork", 1007));
                break;
            case R.id.rv_temp:
                toggle(tempExpandLayout, tempTag);
                break;
            case R.id.et_temp_temp:
                pickTemplate();
                break;
            case R.id.et_temp_type:
                PickViewUtils.showConditionPick(mContext, "流程类型", myProgressList, (options1, options2, options3, v) -> {
                    etTempType.setText(myProgressList.get(options1).getPickerViewText());
                    check_type = myProgressList.get(options1).getProgress_id();
                    if (check_type == 1) {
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
                    return;
                }
                PickViewUtils.showConditionPick(mContext, "项目角色", roleLists, (options1, options2, options3, v) -> {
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
                PickViewUtils.showConditionPick(mContext, "审核人员", rolePersonList, (options1, options2, options3, v) -> {
                    etTempRoleUser.setText(rolePersonList.get(options1).getPickerViewText());
                    param = rolePersonList.get(options1).getAgent_id() + "";
                });
                break;
            default:
                break;
        }
    }

    private void check() {
        if (TextUtils.equals(house.getHouse_id(), detail.getHouse_id())) {
            showMessage("请选择要更换的房源！");
            return;
        }
        if (total.compareTo(BigDecimal.ZERO) <= 0) {
            showMessage("认购总价必须大于0！");
            return;
        }
        if (TextUtils.isEmpty(etSincerity.getText().toString().trim())) {
            showMessage("请输入定金金额！");
            return;
        }
        if (payWay == -1) {
            showMessage("请选择付款方式！");
            return;
        }
        if (!checkLoan()) {
            return;
        }
        if (!checkTemplate()) {
            return;
        }
        changeBuy();
    }

    /**
     * Posts the change: the stored record on the new house with its new price, plus the
     * approval flow.
     */
    private void changeBuy() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeBuy(detail.getSub_id() + "",
                        getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        house.getHouse_id(),
                        detail.getBeneficiary() == null ? null : new Gson().toJson(detail.getBeneficiary()),
                        etBuyCode.getText().toString().trim(),
                        payWay + "",
                        total.toPlainString(),
                        new Gson().toJson(discountDatas),
                        unitPrice(total, house.getEstimated_build_size()),
                        unitPrice(total, house.getEstimated_build_size()),
                        unitPrice(total, house.getIndoor_size()),
                        house.getCriterion_unit_price(),
                        etSincerity.getText().toString().trim(),
                        detail.getOwn_time(),
                        detail.getSub_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        detail.getAdvicer() == null ? null : new Gson().toJson(detail.getAdvicer()),
                        detail.getEnclosure() == null ? null : new Gson().toJson(detail.getEnclosure()),
                        payInfo(),
                        hasStages() ? new Gson().toJson(fqDatas) : null,
                        progress_id,
                        param,
                        type)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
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
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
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
                showMessage("贷款金额不能大于认购总价！");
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

    /**
     * Loads the discount plans of the picked house's batch, building and unit.
     */
    private void getDiscountList() {
        discountOptions.clear();
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getDiscountList(house.getBatch_id(), house.getBuild_id(), house.getUnit_id())
                .compose(RxSchedulers.io_main())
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
                .compose(RxSchedulers.io_main())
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
     * Shows the names of bank ids that were set before the bank list arrived.
     */
    void showBanks() {
        for (BasicConfigEntity bank : banks) {
            if (bank.getConfig_id() == bankId) {
                tvBuyBank.setText(bank.getConfig_name());
            }
            if (bank.getConfig_id() == bankId1) {
                tvBuyBank1.setText(bank.getConfig_name());
            }
        }
    }

    private void getProgress() {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getProgress(Constants.projectId, getIntent().getStringExtra("config_type"), getIntent().getStringExtra("progress_defined_id"))
                .compose(RxSchedulers.io_main())
                .retryWhen(new RetryWithDelay(3, 2))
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
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RoleList>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<RoleList>> response) {
                        if (response.getCode() == 200) {
                            roleLists.clear();
                            roleLists.addAll(response.getData());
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

    private void getRoleListPerson(String role) {
        RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRoleListPerson(Constants.projectId, role)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<RolePerson>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<RolePerson>> response) {
                        if (response.getCode() == 200) {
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
