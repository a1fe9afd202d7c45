package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonServce;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.utils.widget.dialog.PayFQdialog;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.text;

/**
 * The house and money sections of the subscription and contract forms: the house with its
 * discount plans, the price (房屋总价 after every discount plan, less the special discount), the pay
 * way with its loan and instalments, and what a post sends of them. Rows a screen's layout lacks
 * (the house rows, et_buy_myprice, tv_temp) are left out. forBuy false (the contract screens): the
 * money already paid (et_sincerity) is taken off what the instalments cover, stored values show
 * without "null", and an empty bank list is fetched again when tapped.
 */
public class DealPay {

    /**
     * Pay ways offered by the picker. The names are the ones the detail screens compare
     * pay_way_name against; the id is what a post sends as pay_way.
     */
    public static final String PAY_ONCE = "一次性付款";
    public static final String PAY_STAGE = "分期付款";
    public static final String PAY_BANK = "银行按揭贷款";
    public static final String PAY_FUND = "公积金贷款";
    public static final String PAY_MIX = "综合贷款";
    public static final String PAY_NONE = "未定";

    private final AppActivity<?> activity;
    private final boolean forBuy;
    private final String totalName;
    private final TextView myPrice;
    private final TextView special;
    private final TextView paid;
    private final TextView loan;
    private final TextView loan1;
    private final TextView bank;
    private final TextView bank1;
    private final TextView years;
    private final TextView years1;
    private final TextView payWayView;
    private final TextView left;
    private final RadioButton stagedYes;
    private final TextView[] rooms;

    private final ArrayList<BasicConfigEntity.ChildBean> payWays = payWayList();
    public int payWay = -1;
    String payWayName = "";
    public HouseInfoEntity house;
    private final ArrayList<DiscountList> discountOptions = new ArrayList<>();
    public final ArrayList<DiscountList> discountDatas = new ArrayList<>();
    private final BaseQuickAdapter<DiscountList, BaseViewHolder> discountAdapter;
    private final List<BasicConfigEntity> banks = new ArrayList<>();
    private int bankId = -1;
    private int bankId1 = -1;
    private final ArrayList<BackBean> fqDatas = new ArrayList<>();
    private final BaseQuickAdapter<BackBean, BaseViewHolder> fqAdapter;
    /**
     * 认购总价 or 签约总价, as last calculated.
     */
    public BigDecimal total = BigDecimal.ZERO;

    public DealPay(AppActivity<?> activity, boolean forBuy) {
        this.activity = activity;
        this.forBuy = forBuy;
        totalName = forBuy ? "认购总价" : "签约总价";
        myPrice = activity.findViewById(R.id.et_buy_myprice);
        special = activity.findViewById(R.id.et_discounted_price);
        paid = activity.findViewById(R.id.et_sincerity);
        loan = activity.findViewById(R.id.et_buy_loanprice);
        loan1 = activity.findViewById(R.id.et_buy_loanprice1);
        bank = activity.findViewById(R.id.tv_buy_bank);
        bank1 = activity.findViewById(R.id.tv_buy_bank1);
        years = activity.findViewById(R.id.tv_buy_bank_year);
        years1 = activity.findViewById(R.id.tv_buy_bank_year1);
        payWayView = activity.findViewById(R.id.et_buy_payway);
        left = activity.findViewById(R.id.tv_temp);
        stagedYes = activity.findViewById(R.id.rd_yes);
        int[] roomIds = {R.id.et_room_code, R.id.et_room_floor, R.id.et_room_price, R.id.et_room_rule, R.id.et_room_unitprice,
                R.id.et_room_totalprice, R.id.et_room_property, R.id.et_room_outarea, R.id.et_room_inarea, R.id.et_room_housetype};
        rooms = new TextView[roomIds.length];
        for (int i = 0; i < roomIds.length; i++) {
            rooms[i] = activity.findViewById(roomIds[i]);
        }

        TextWatcher priceWatcher = DealForm.afterChange(this::calculate);
        for (TextView watched : new TextView[]{myPrice, special, forBuy ? null : paid, loan, loan1}) {
            if (watched != null) {
                watched.addTextChangedListener(priceWatcher);
            }
        }

        RecyclerView discounts = activity.findViewById(R.id.rv_buy_sale);
        discounts.setLayoutManager(new LinearLayoutManager(activity));
        discounts.setAdapter(discountAdapter = new BaseQuickAdapter<DiscountList, BaseViewHolder>(R.layout.listitem_discount, discountDatas) {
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

        RecyclerView stages = activity.findViewById(R.id.rv_pay_fq);
        stages.setLayoutManager(new LinearLayoutManager(activity));
        stages.setAdapter(fqAdapter = new BaseQuickAdapter<BackBean, BaseViewHolder>(R.layout.listitem_discount, fqDatas) {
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
        ((RadioGroup) activity.findViewById(R.id.rg_staging)).setOnCheckedChangeListener((group, checkedId) -> updatePayWay());
    }

    static ArrayList<BasicConfigEntity.ChildBean> payWayList() {
        ArrayList<BasicConfigEntity.ChildBean> list = new ArrayList<>();
        list.add(new BasicConfigEntity.ChildBean(PAY_ONCE, 1));
        list.add(new BasicConfigEntity.ChildBean(PAY_STAGE, 2));
        list.add(new BasicConfigEntity.ChildBean(PAY_BANK, 3));
        list.add(new BasicConfigEntity.ChildBean(PAY_FUND, 4));
        list.add(new BasicConfigEntity.ChildBean(PAY_MIX, 5));
        list.add(new BasicConfigEntity.ChildBean(PAY_NONE, 6));
        return list;
    }

    /**
     * A stored value as this screen shows it.
     */
    private String shown(String s) {
        return forBuy ? s : text(s);
    }

    private static WorkService api() {
        return RetrofitManager.getInstance().getRetrofit().create(WorkService.class);
    }

    // ------------------------------------------------------------------ money

    /**
     * Applies one discount plan to a price. A plan whose type reads as a rate (折/1) multiplies:
     * up to 10 it is 几折 (9.5 gives 95%), above 10 a percentage (98 gives 98%). Any other type
     * takes num off as an amount.
     */
    public static BigDecimal applyDiscount(BigDecimal price, DiscountList discount) {
        BigDecimal num = money(discount.getNum());
        String type = text(discount.getType());
        if (type.contains("折") || "1".equals(type)) {
            BigDecimal base = num.compareTo(BigDecimal.TEN) <= 0 ? BigDecimal.TEN : new BigDecimal(100);
            return price.multiply(num).divide(base, 2, BigDecimal.ROUND_HALF_UP);
        }
        return price.subtract(num);
    }

    /**
     * The price per square metre of an area, or null without an area.
     */
    public static String unitPrice(BigDecimal total, String size) {
        BigDecimal area = money(size);
        if (area.compareTo(BigDecimal.ZERO) <= 0) {
            return null;
        }
        return total.divide(area, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The house total the price starts from: 房屋总价 as shown.
     */
    protected BigDecimal base() {
        return money(myPrice.getText().toString());
    }

    /**
     * The total after every discount plan, less the special discount; 优惠金额 is the difference;
     * 首付 is the total less the loans of a loan pay way.
     */
    public void calculate() {
        BigDecimal base = base();
        BigDecimal price = base;
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        price = price.subtract(money(special.getText().toString()));
        total = price.setScale(2, BigDecimal.ROUND_HALF_UP);
        ((TextView) activity.findViewById(R.id.tv_discounted_price)).setText(base.subtract(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        ((TextView) activity.findViewById(R.id.tv_buy_totalprice)).setText(total.toPlainString());
        ((TextView) activity.findViewById(R.id.tv_buy_firstprice)).setText(firstPrice().toPlainString());
        updateFq();
    }

    BigDecimal firstPrice() {
        BigDecimal first = total;
        if (isLoan()) {
            first = first.subtract(money(loan.getText().toString()));
            if (PAY_MIX.equals(payWayName)) {
                first = first.subtract(money(loan1.getText().toString()));
            }
        }
        return first.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    boolean isLoan() {
        return PAY_BANK.equals(payWayName) || PAY_FUND.equals(payWayName) || PAY_MIX.equals(payWayName);
    }

    boolean hasStages() {
        return PAY_STAGE.equals(payWayName) || (isLoan() && stagedYes.isChecked());
    }

    /**
     * The amount the instalments have to cover: the whole price, or the down payment of a loan;
     * on a contract less the money already paid.
     */
    BigDecimal stageBase() {
        BigDecimal base = PAY_STAGE.equals(payWayName) ? total : firstPrice();
        return forBuy ? base : base.subtract(money(paid.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    BigDecimal stageSum() {
        BigDecimal sum = BigDecimal.ZERO;
        for (BackBean bean : fqDatas) {
            sum = sum.add(money(bean.getMoney()));
        }
        return sum;
    }

    private void updateFq() {
        if (left != null) {
            left.setText("剩余金额：" + stageBase().subtract(stageSum()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
        }
    }

    /**
     * Shows the loan and instalment rows the chosen pay way needs.
     */
    public void updatePayWay() {
        payWayView.setText(payWayName);
        activity.findViewById(R.id.ll_pay_loan).setVisibility(isLoan() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.ll_my_loan).setVisibility(isLoan() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.ll_other_loan).setVisibility(PAY_MIX.equals(payWayName) ? View.VISIBLE : View.GONE);
        ((TextView) activity.findViewById(R.id.t18)).setText(PAY_FUND.equals(payWayName) ? "公积金贷款金额" : PAY_MIX.equals(payWayName) ? "商业贷款金额" : "按揭贷款金额");
        ((TextView) activity.findViewById(R.id.t118)).setText("公积金贷款金额");
        activity.findViewById(R.id.ll_pay_fq).setVisibility(hasStages() ? View.VISIBLE : View.GONE);
        calculate();
    }

    /**
     * Checks the total, the money paid (paidName: what its row is called; null where it is not
     * typed) and the pay way with its loan and instalments.
     */
    public boolean checkMoney(String paidName) {
        if (total.compareTo(BigDecimal.ZERO) <= 0) {
            activity.showMessage(totalName + "必须大于0！");
            return false;
        }
        if (paidName != null && TextUtils.isEmpty(paid.getText().toString().trim())) {
            activity.showMessage("请输入" + paidName + "！");
            return false;
        }
        if (payWay == -1) {
            activity.showMessage("请选择付款方式！");
            return false;
        }
        return checkLoan();
    }

    /**
     * Checks the loan and instalment rows of the chosen pay way.
     */
    private boolean checkLoan() {
        if (isLoan()) {
            if (TextUtils.isEmpty(loan.getText().toString().trim())) {
                activity.showMessage("请输入" + ((TextView) activity.findViewById(R.id.t18)).getText().toString() + "！");
                return false;
            }
            if (bankId == -1) {
                activity.showMessage("请选择按揭银行！");
                return false;
            }
            if (TextUtils.isEmpty(years.getText().toString().trim())) {
                activity.showMessage("请输入按揭年限！");
                return false;
            }
            if (PAY_MIX.equals(payWayName)) {
                if (TextUtils.isEmpty(loan1.getText().toString().trim())) {
                    activity.showMessage("请输入公积金贷款金额！");
                    return false;
                }
                if (bankId1 == -1) {
                    activity.showMessage("请选择公积金贷款银行！");
                    return false;
                }
                if (TextUtils.isEmpty(years1.getText().toString().trim())) {
                    activity.showMessage("请输入公积金贷款年限！");
                    return false;
                }
            }
            if (firstPrice().compareTo(BigDecimal.ZERO) < 0) {
                activity.showMessage("贷款金额不能大于" + totalName + "！");
                return false;
            }
        }
        if (hasStages()) {
            if (fqDatas.isEmpty()) {
                activity.showMessage("请添加分期信息！");
                return false;
            }
            if (stageSum().compareTo(stageBase()) != 0) {
                activity.showMessage("分期金额之和必须等于应付金额！");
                return false;
            }
        }
        return true;
    }

    /**
     * The loan of a loan pay way as one BackBean: downpayment with loan_money, bank_id and
     * loan_limit, or for 综合贷款 the bank_* and fund_* pairs.
     */
    public String payInfo() {
        if (!isLoan()) {
            return null;
        }
        BackBean bean = new BackBean();
        bean.setDownpayment(firstPrice().toPlainString());
        if (PAY_MIX.equals(payWayName)) {
            bean.setBank_loan_money(loan.getText().toString().trim());
            bean.setBank_bank_id(bankId);
            bean.setBank_loan_limit(years.getText().toString().trim());
            bean.setFund_loan_money(loan1.getText().toString().trim());
            bean.setFund_bank_id(bankId1);
            bean.setFund_loan_limit(years1.getText().toString().trim());
        } else {
            bean.setLoan_money(loan.getText().toString().trim());
            bean.setBank_id(bankId);
            bean.setLoan_limit(years.getText().toString().trim());
        }
        return new Gson().toJson(bean);
    }

    /**
     * The instalments a post sends, when the pay way has them.
     */
    public String stages() {
        return hasStages() ? new Gson().toJson(fqDatas) : null;
    }

    // ------------------------------------------------------------------ taps

    /**
     * Handles a tap on the house or money sections.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buy:
                DealForm.toggle(activity.findViewById(R.id.buy_expandLayout), activity.findViewById(R.id.buy_tag));
                break;
            case R.id.rl_room:
                DealForm.expand((ExpandLayout) activity.findViewById(R.id.room_expandLayout), activity.findViewById(R.id.room_tag));
                break;
            case R.id.iv_choose_room:
                activity.startActivity(new Intent(activity, ListingActivity.class).putExtra("fromWork", 1007));
                break;
            case R.id.rl_add_sale:
                // A screen without the house rows takes the record's house, which may still be loading.
                if (house == null && rooms[0] != null) {
                    activity.showMessage("请先选择房源！");
                    return;
                }
                if (discountOptions.isEmpty()) {
                    activity.showMessage("当前房源暂无折扣方案！");
                    return;
                }
                activity.startActivityForResult(new Intent(activity, DiscountActivity.class).putExtra("datas", discountOptions), 19);
                break;
            case R.id.et_buy_payway:
                PickViewUtils.showConditionPick(activity, "付款方式", payWays, (options1, options2, options3, v) -> {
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
                    activity.showMessage("请联系管理员配置按揭银行！");
                    if (!forBuy) {
                        getBanks();
                    }
                    return;
                }
                final boolean first = view.getId() == R.id.tv_buy_bank;
                PickViewUtils.showConditionPick(activity, "按揭银行", banks, (options1, options2, options3, v) -> {
                    if (first) {
                        bankId = banks.get(options1).getConfig_id();
                        bank.setText(banks.get(options1).getConfig_name());
                    } else {
                        bankId1 = banks.get(options1).getConfig_id();
                        bank1.setText(banks.get(options1).getConfig_name());
                    }
                });
                break;
            case R.id.tv_add_fq:
                BigDecimal rest = stageBase().subtract(stageSum());
                if (rest.compareTo(BigDecimal.ZERO) <= 0) {
                    activity.showMessage("分期金额已满，无需再添加！");
                    return;
                }
                PayFQdialog dialog = new PayFQdialog(activity, rest.doubleValue());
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
            default:
                break;
        }
    }

    /**
     * Takes a discount plan picked on DiscountActivity.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 19 && resultCode == 19) {
            DiscountList discount = (DiscountList) data.getSerializableExtra("data");
            if (discount != null) {
                discountDatas.add(discount);
                discountAdapter.notifyDataSetChanged();
                calculate();
            }
        }
    }

    // ------------------------------------------------------------------ house

    /**
     * Shows the house in the house rows and loads its discount plans.
     */
    public void showHouse(HouseInfoEntity info) {
        house = info;
        if (rooms[0] != null) {
            String[] values = {house.getHouse_name(), house.getFloor_name(), house.getCriterion_unit_price(), house.getPrice_way_name(),
                    house.getBuild_unit_price(), house.getTotal_price(), house.getProperty_type(), house.getEstimated_build_size(),
                    house.getIndoor_size(), house.getHouse_type()};
            for (int i = 0; i < rooms.length; i++) {
                rooms[i].setText(shown(values[i]));
            }
            ((TextView) activity.findViewById(R.id.et_room_build)).setText(text(house.getBuild_name()) + text(house.getUnit_name()));
        }
        calculate();
        getDiscountList();
    }

    /**
     * A house picked on ListingActivity: its total is the new base price, and the discounts chosen
     * for the previous house are dropped.
     */
    public void pickHouse(HouseInfoEntity info) {
        discountDatas.clear();
        discountAdapter.notifyDataSetChanged();
        if (myPrice != null) {
            myPrice.setText(shown(info.getTotal_price()));
        }
        showHouse(info);
    }

    /**
     * Loads a record's house for the house rows and the discount plans, unless another was
     * picked meanwhile. report: a refusal is shown.
     */
    public void loadHouse(String houseId, boolean report) {
        DealForm.load(activity, api().getHouseInfo(houseId), false, response -> {
            if (response.getCode() == 200 && response.getData() != null
                    && (house == null || TextUtils.equals(house.getHouse_id(), houseId))) {
                HouseInfoEntity info = response.getData();
                if (TextUtils.isEmpty(info.getHouse_id())) {
                    info.setHouse_id(houseId);
                }
                showHouse(info);
            } else if (report && response.getCode() != 200) {
                activity.showMessage(response.getMsg());
            }
        });
    }

    private void getDiscountList() {
        discountOptions.clear();
        DealForm.load(activity, api().getDiscountList(house.getBatch_id(), house.getBuild_id(), house.getUnit_id()), false, response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                discountOptions.clear();
                discountOptions.addAll(response.getData());
            }
        });
    }

    /**
     * Loads the banks, the project's basic config of type "6", and names the chosen ones.
     */
    public void getBanks() {
        DealForm.load(activity, RetrofitManager.getInstance().getRetrofit().create(CommonServce.class)
                .getBasicConfig(Constants.projectInfoId, "6"), false, response -> {
            if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                banks.clear();
                banks.addAll(response.getData().get(0));
                for (BasicConfigEntity each : banks) {
                    if (each.getConfig_id() == bankId) {
                        bank.setText(each.getConfig_name());
                    }
                    if (each.getConfig_id() == bankId1) {
                        bank1.setText(each.getConfig_name());
                    }
                }
            }
        });
    }

    // ------------------------------------------------------------------ stored records

    /**
     * The stored house of a subscription, in the shape the house picker delivers.
     */
    public static HouseInfoEntity houseOf(BuyDetail detail) {
        HouseInfoEntity info = new HouseInfoEntity();
        info.setHouse_id(detail.getHouse_id());
        info.setHouse_name(detail.getHouse_name());
        info.setBatch_id(detail.getBatch_id());
        info.setBuild_id(detail.getBuild_id());
        info.setUnit_id(detail.getUnit_id());
        info.setBuild_name(detail.getBuild_name());
        info.setUnit_name(detail.getUnit_name());
        info.setFloor_name(detail.getFloor_name());
        info.setCriterion_unit_price(detail.getCriterion_unit_price());
        info.setPrice_way_name(detail.getPrice_way_name());
        info.setBuild_unit_price(detail.getBuild_unit_price());
        info.setInner_unit_price(detail.getInner_unit_price());
        info.setTotal_price(detail.getTotal_price());
        info.setProperty_type(detail.getProperty_type());
        info.setEstimated_build_size(detail.getEstimated_build_size());
        info.setIndoor_size(detail.getIndoor_size());
        info.setHouse_type(detail.getHouse_type());
        return info;
    }

    /**
     * A contract's own house, as it stands until getHouseInfo brings the full record.
     */
    public static HouseInfoEntity houseOf(ContractDetail detail) {
        HouseInfoEntity info = new HouseInfoEntity();
        info.setHouse_id(detail.getHouse_id());
        info.setHouse_name(detail.getHouse_name());
        info.setBuild_name(detail.getBuild_name());
        info.setProperty_type(detail.getProperty_type());
        info.setTotal_price(detail.getTotal_price());
        info.setEstimated_build_size(detail.getEstimated_build_size());
        info.setIndoor_size(detail.getIndoor_size());
        info.setBuild_unit_price(detail.getBuild_unit_price());
        info.setInner_unit_price(detail.getInner_unit_price());
        info.setCriterion_unit_price(detail.getSale_unit_price());
        return info;
    }

    /**
     * Takes the stored pay way, by id or by name.
     */
    public void matchPayWay(int id, String name) {
        for (BasicConfigEntity.ChildBean way : payWays) {
            if (way.getConfig_id() == id || way.getConfig_name().equals(name)) {
                payWay = way.getConfig_id();
                payWayName = way.getConfig_name();
            }
        }
    }

    /**
     * Shows the stored loan of a loan pay way, the first entry of back.
     */
    public void showLoan(List<BackBean> back) {
        if (isLoan() && back != null && !back.isEmpty()) {
            showLoan(back.get(0));
        }
    }

    /**
     * Shows a stored loan: loan_money, bank_id and loan_limit, or for 综合贷款 the bank_* and fund_*
     * pairs.
     */
    private void showLoan(BackBean stored) {
        if (PAY_MIX.equals(payWayName)) {
            loan.setText(shown(stored.getBank_loan_money()));
            bankId = stored.getBank_bank_id();
            years.setText(shown(stored.getBank_loan_limit()));
            loan1.setText(shown(stored.getFund_loan_money()));
            bankId1 = stored.getFund_bank_id();
            years1.setText(shown(stored.getFund_loan_limit()));
        } else {
            loan.setText(shown(stored.getLoan_money()));
            bankId = stored.getBank_id();
            years.setText(shown(stored.getLoan_limit()));
        }
    }

    /**
     * Fills the money rows from a stored subscription. The special discount is what is left
     * between the discounted house price and the stored total; the loan comes from the first
     * entry of back, the instalments from back (分期付款) or downpayment_repay (首付分期).
     */
    public void fill(BuyDetail detail) {
        ((TextView) activity.findViewById(R.id.et_buy_code)).setText(detail.getSub_code());
        if (detail.getDiscount() != null) {
            discountDatas.addAll(detail.getDiscount());
        }
        BigDecimal price = money(detail.getTotal_price());
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        BigDecimal rest = price.subtract(money(detail.getSub_total_price())).setScale(2, BigDecimal.ROUND_HALF_UP);
        myPrice.setText(detail.getTotal_price());
        special.setText(rest.signum() == 0 ? "" : rest.toPlainString());
        paid.setText(detail.getDown_pay());
        payWay = detail.getPay_way();
        payWayName = text(detail.getPay_way_name());
        List<BackBean> back = detail.getBack() == null ? new ArrayList<BackBean>() : detail.getBack();
        if (PAY_STAGE.equals(payWayName)) {
            fqDatas.addAll(back);
        } else if (isLoan() && !back.isEmpty()) {
            showLoan(back.get(0));
            if (detail.getDownpayment_repay() != null && !detail.getDownpayment_repay().isEmpty()) {
                fqDatas.addAll(detail.getDownpayment_repay());
                stagedYes.setChecked(true);
            }
        }
        discountAdapter.notifyDataSetChanged();
        fqAdapter.notifyDataSetChanged();
        updatePayWay();
    }

    /**
     * Fills the money rows from a stored contract: number, money paid, discounts, pay way with its
     * loan and instalments. The special discount is what the discount plans leave above the
     * contract price.
     */
    public void fill(ContractDetail detail) {
        ((TextView) activity.findViewById(R.id.et_buy_code)).setText(text(detail.getContract_code()));
        paid.setText(text(detail.getDown_pay()));
        if (myPrice != null) {
            myPrice.setText(text(detail.getTotal_price()));
        }
        addDiscounts(detail.getDiscount());
        BigDecimal price = money(detail.getTotal_price());
        for (DiscountList discount : discountDatas) {
            price = applyDiscount(price, discount);
        }
        BigDecimal rest = price.subtract(money(detail.getContract_total_price()));
        if (rest.compareTo(BigDecimal.ZERO) > 0) {
            special.setText(rest.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        matchPayWay(detail.getPay_way(), detail.getPay_way_name());
        List<BackBean> back = detail.getBack();
        showLoan(back);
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
            ((RadioGroup) activity.findViewById(R.id.rg_staging)).check(fqDatas.isEmpty() ? R.id.rd_no : R.id.rd_yes);
        }
    }

    /**
     * Adds stored discount plans to the chosen ones.
     */
    public void addDiscounts(List<DiscountList> stored) {
        if (stored != null) {
            discountDatas.addAll(stored);
            discountAdapter.notifyDataSetChanged();
        }
    }
}
