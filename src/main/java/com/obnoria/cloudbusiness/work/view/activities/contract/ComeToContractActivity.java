/*
 * Assembles a new contract from four helpers that each own one part of the form: DealClients the
 * beneficiaries, DealPay the house, price, pay way, instalments and loans, DealFiles the
 * attachments and DealFlow the approval flow. initData writes defaults first, then initFrom
 * overwrites them from the source record, and only then refreshes the pay way and loads banks and
 * flow. A house chosen elsewhere reaches DealPay through the EventBus subscriber, registered in
 * initData and released in onDestroy. Clicks and activity results fan out to the helpers, and
 * check validates section by section before one addProjectContract request carries everything.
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

import com.google.gson.Gson;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.AdvicerBean;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealClients;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFiles;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealPay;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.text;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.unitPrice;

/**
 * Turns a visit (from_type "1", a ComeUserDetailEntity), a ranking number (from_type "3", a
 * RowDetail) or a subscription (from_type "4", a BuyDetail), passed as "data", into a contract
 * (签约) posted through addProjectContract. The "temp" extra names the money already paid (定金金额 or
 * 诚意金), which a number or subscription carries over. The house is picked through ListingActivity
 * in selection mode (fromWork 1007), which posts a HouseInfoEntity back over EventBus; a
 * subscription brings its own house. The approval flow comes from getProgress with the intent's
 * config_type and progress_defined_id.
 */
public class ComeToContractActivity extends AppActivity {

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
    RelativeLayout rlTemp;
    @BindView(R.id.et_buy_code)
    EditText etBuyCode;
    @BindView(R.id.et_buy_myprice)
    TextView etBuyMyprice;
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
    @BindView(R.id.et_buy_payway)
    TextView etBuyPayway;
    @BindView(R.id.buy_expandLayout)
    LinearLayout buyExpandLayout;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.iv_choose_room)
    ImageView ivChooseRoom;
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
    @BindView(R.id.ll_my_loan)
    LinearLayout llMyLoan;
    @BindView(R.id.rv_pay_fq)
    RecyclerView rvPayFq;
    @BindView(R.id.tv_add_fq)
    TextView tvAddFq;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.ll_pay_fq)
    LinearLayout llPayFq;
    @BindView(R.id.et_order_stime)
    TextView etOrderStime;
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

    DealClients clients;
    DealPay pay;
    DealFiles files;
    DealFlow flow;
    /**
     * Id of the source record, sent next to from_type: the visit's group id, the number's row id
     * or the subscription's id; it stays null when no source record is given.
     */
    String from_id;
    /**
     * The advisers of the number or subscription the contract comes from; null for a visit.
     */
    ArrayList<AdvicerBean> advicers;

    @Override
    protected int initView() {
        return R.layout.activity_come_to_contract;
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
        // Paired with the register call in initData, so a destroyed screen stops receiving house
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "新增签约" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        EventBus.getDefault().register(this);
        files = new DealFiles(this);
        DealForm.foldBottom(this);
        flow = new DealFlow(this, DealFlow.CONTRACT);
        String temp = getIntent().getStringExtra("temp");
        // The label also names the money in check(), where its text goes to checkMoney; for
        // example a temp of 诚意金 gives 诚意金(元), and no temp gives 定金金额(元).
        t14.setText((TextUtils.isEmpty(temp) ? "定金金额" : temp) + "(元)");
        // Defaults: a random contract code, the current time as sign time, an empty order code and
        // zero paid; initFrom may overwrite the order code and the paid amount for a number or
        // subscription.
        etBuyCode.setText(DateUtils.getRandomNum());
        etOrderStime.setText(DateUtil.getNowNN());
        etOrderCode.setText("");
        etSincerity.setText("0");
        // Clients and pay are created before initFrom because it seeds both of them.
        clients = new DealClients(this, false);
        clients.init(false);
        pay = new DealPay(this, false);
        files.init();
        initFrom();
        // Called after initFrom, which may already have matched a subscription's pay way.
        pay.updatePayWay();
        clients.show(0);
        clientExpandLayout.initExpand(true);
        roomExpandLayout.initExpand(true);
        otherExpandLayout.initExpand(true);
        // Banks and the approval flow load last, after the form is seeded.
        pay.getBanks();
        flow.load();
    }

    /**
     * Seeds the beneficiaries, and for a number or subscription the money already paid, from the
     * record under "data". A subscription also brings its house, discounts, pay way and loan.
     */
    private void initFrom() {
        // Any other from_type, or none at all, seeds nothing: from_id and advicers stay null, the
        // paid field stays editable and the house picker stays visible.
        String fromType = getIntent().getStringExtra("from_type");
        if ("1".equals(fromType)) {
            ComeUserDetailEntity come = (ComeUserDetailEntity) getIntent().getSerializableExtra("data");
            // A missing record leaves from_id null and the client list unseeded; the same holds in
            // the two branches below.
            if (come != null) {
                // A visit without group info sends "0"; a group id of 12 is sent as "12".
                from_id = (come.getGroup_info() == null ? 0 : come.getGroup_info().getGroup_id()) + "";
                clients.addVisit(come);
            }
        } else if ("3".equals(fromType)) {
            RowDetail row = (RowDetail) getIntent().getSerializableExtra("data");
            if (row != null) {
                from_id = row.getRow_id() + "";
                etOrderCode.setText(row.getRow_code());
                // The number's sincerity money, passed through text, replaces the default 0 in the
                // paid field.
                etSincerity.setText(text(row.getSincerity()));
                // Kept for the advisers argument of addProjectContract.
                advicers = row.getAdvicer();
                clients.addMainFirst(row.getBeneficiary());
            }
        } else if ("4".equals(fromType)) {
            BuyDetail buy = (BuyDetail) getIntent().getSerializableExtra("data");
            if (buy != null) {
                from_id = buy.getSub_id() + "";
                etOrderCode.setText(buy.getSub_code());
                etSincerity.setText(text(buy.getDown_pay()));
                advicers = buy.getAdvicer();
                // Beneficiaries are seeded the same way as for a number.
                clients.addMainFirst(buy.getBeneficiary());
                // The subscription brings its own house, so pickHouse runs here and the house
                // picker is hidden below.
                pay.pickHouse(DealPay.houseOf(buy));
                pay.addDiscounts(buy.getDiscount());
                pay.matchPayWay(buy.getPay_way(), buy.getPay_way_name());
                // A loan agreed on the subscription is carried over.
                pay.showLoan(buy.getBack());
            }
        }
        // The money already paid travels with the number or subscription and is not typed here.
        boolean carried = "3".equals(fromType) || "4".equals(fromType);
        // For example from_type "3" or "4" locks the field, while "1" leaves it editable.
        etSincerity.setEnabled(!carried);
        // Only a subscription hides the house picker; a visit or number must still pick a house
        // through it.
        ivChooseRoom.setVisibility("4".equals(fromType) ? View.GONE : View.VISIBLE);
    }

    /**
     * A picked house arrives from HouseDetailActivity's selection mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HouseInfoEntity event) {
        // A null event is ignored and the house already held is kept.
        if (event != null) {
            pay.pickHouse(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to pay, clients and files, in that order; DealFlow gets none.
        pay.onResult(requestCode, resultCode, data);
        clients.onResult(requestCode, resultCode, data);
        files.onResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.iv_edit2, R.id.rl_room, R.id.rl_buy,
            R.id.rl_add_sale, R.id.et_buy_payway, R.id.iv_choose_room, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type,
            R.id.et_temp_role, R.id.et_temp_role_user, R.id.tv_buy_bank, R.id.tv_buy_bank1, R.id.tv_add_fq,
            R.id.et_order_stime, R.id.rv_other, R.id.tv_add_other})
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.tv_commit:
                // Commit runs check() instead of handing the click to the helpers.
                check();
                break;
            case R.id.et_order_stime:
                // The picked date replaces the default sign time set in initData.
                PickViewUtils.showTimePick(mContext, "签约时间", false, (date, v) -> etOrderStime.setText(DateUtils.dateToString(date)));
                break;
            default:
                // Every other bound id reaches all four helpers in turn: clients, pay, flow,
                // files.
                clients.onClick(clickedView);
                pay.onClick(clickedView);
                flow.onClick(clickedView);
                files.onClick(clickedView);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing its message:
     * beneficiaries, house, contract code, money, sign time, then approval flow; only when all
     * pass is the contract submitted.
     */
    private void check() {
        if (!clients.check()) {
            return;
        }
        // Without a house, from the subscription or the picker, it stops here before the unit
        // prices below read the house's sizes.
        if (pay.house == null) {
            showMessage("请选择房源！");
            return;
        }
        if (TextUtils.isEmpty(etBuyCode.getText().toString().trim())) {
            showMessage("请输入合同编号！");
            return;
        }
        // The label text set in initData, such as 定金金额(元), is passed to checkMoney.
        if (!pay.checkMoney(t14.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(etOrderStime.getText().toString().trim())) {
            showMessage("请选择签约时间！");
            return;
        }
        if (!flow.check()) {
            return;
        }
        // Computed once from the total and the estimated build size and sent in two consecutive
        // arguments; the next unit price uses the indoor size instead.
        String buildUnitPrice = unitPrice(pay.total, pay.house.getEstimated_build_size());
        // One request carries every section; the sign time fills two consecutive arguments and
        // DateUtil.getNowSS() supplies the current time. toPlainString keeps amounts in plain
        // digits, so a BigDecimal of 1E+5 is sent as 100000. advicers is tested first because Gson
        // turns null into the text "null", so a visit sends a real null instead.
        DealForm.submit(this, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .addProjectContract(Constants.projectId,
                        pay.house.getHouse_id(),
                        new Gson().toJson(DealClients.ranked(clients.clients)),
                        etBuyCode.getText().toString().trim(),
                        pay.payWay + "",
                        pay.total.toPlainString(),
                        new Gson().toJson(pay.discountDatas),
                        buildUnitPrice,
                        buildUnitPrice,
                        unitPrice(pay.total, pay.house.getIndoor_size()),
                        pay.house.getCriterion_unit_price(),
                        money(etSincerity.getText().toString()).toPlainString(),
                        etOrderStime.getText().toString().trim(),
                        etOrderStime.getText().toString().trim(),
                        DateUtil.getNowSS(),
                        null,
                        advicers == null ? null : new Gson().toJson(advicers),
                        new Gson().toJson(files.files),
                        pay.payInfo(),
                        pay.stages(),
                        flow.progressId,
                        getIntent().getStringExtra("from_type"),
                        from_id,
                        flow.param,
                        flow.type), true);
    }
}
