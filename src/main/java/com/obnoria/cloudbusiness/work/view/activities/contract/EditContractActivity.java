/*
 * Edits a stored contract with three form helpers: DealClients, DealPay and DealFiles. They are
 * built over this layout in initData, filled from the ContractDetail, and then handle every click
 * and activity result. A house picked elsewhere arrives on the EventBus and goes to pay.pickHouse,
 * while pay.loadHouse fetches the contract's own house record. On commit, check validates in this
 * order and stops at the first failure: clients, house, contract code, total price, then
 * pay.checkMoney. It then sends updateProjectContract through DealForm.submit, with the unit
 * prices worked out from pay.total. The EventBus registration made in initData is undone in
 * onDestroy.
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
import com.obnoria.cloudbusiness.utils.widget.DrawableCenterTextView;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.entity.FileExe;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealClients;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFiles;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealPay;
import com.obnoria.module_core.base.BaseModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.text;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.unitPrice;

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
     * Holds the buyers. Their ranked order is serialised as the beneficiaries on commit.
     */
    DealClients clients;
    /**
     * Holds the chosen house, total, pay way, discounts, loan and instalments. check reads all of
     * these to build the request.
     */
    DealPay pay;
    /**
     * Holds the enclosure list. It is seeded from the contract's enclosures and sent as JSON on
     * commit.
     */
    DealFiles files;
    /**
     * Source of the contract id, project, dates and advisers, which the edit sends back unchanged.
     */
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
        // Pairs with the register call in initData. Without it, the bus would keep delivering
        // HouseInfoEntity events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改签约");
        setToobarHasBack(true);
        // Registers before pay.loadHouse and any house pick, so that picked houses reach Event.
        EventBus.getDefault().register(this);
        files = new DealFiles(this);
        DealForm.foldBottom(this);
        // Callers must pass a ContractDetail under "data". The lines below read it without a null
        // check.
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        // An edit keeps the approval flow the contract already has.
        rvTemp.setVisibility(View.GONE);
        tempExpandLayout.setVisibility(View.GONE);
        // The clients helper is built before addMainFirst, and the pay helper before its house and
        // fields are set from the contract.
        clients = new DealClients(this, false);
        clients.init(false);
        pay = new DealPay(this, false);
        files.init();
        // Puts the contract's beneficiaries into the client list.
        clients.addMainFirst(detail.getBeneficiary());
        // The contract's own house stands until getHouseInfo brings its full record.
        pay.house = DealPay.houseOf(detail);
        // The room rows are filled from the contract's own fields so the form reads correctly
        // before the house record loads.
        etRoomCode.setText(text(detail.getHouse_name()));
        etRoomBuild.setText(text(detail.getBuild_name()));
        etRoomUnitprice.setText(text(detail.getBuild_unit_price()));
        etRoomTotalprice.setText(text(detail.getTotal_price()));
        etRoomProperty.setText(text(detail.getProperty_type()));
        etRoomOutarea.setText(text(detail.getEstimated_build_size()));
        etRoomInarea.setText(text(detail.getIndoor_size()));
        // Copies the contract's payment values into the pay helper. updatePayWay runs later, so it
        // sees the pay way the contract brought.
        pay.fill(detail);
        // Each enclosure becomes a FileExe with its name, url and an empty third value. The list
        // is refreshed once after the loop, and a null enclosure list leaves files empty.
        if (detail.getEnclosure() != null) {
            for (ContractDetail.EnclosureBean bean : detail.getEnclosure()) {
                files.files.add(new FileExe(bean.getName(), bean.getUrl(), ""));
            }
            files.refresh();
        }
        pay.updatePayWay();
        // Shows the first client in the list.
        clients.show(0);
        // The client, room and other sections start through initExpand(true).
        clientExpandLayout.initExpand(true);
        roomExpandLayout.initExpand(true);
        otherExpandLayout.initExpand(true);
        // Fetches the banks for the loan rows.
        pay.getBanks();
        // Reloads the contract's house by its id. Until that record arrives, the house from
        // houseOf stands.
        pay.loadHouse(detail.getHouse_id(), true);
    }

    /**
     * A picked house arrives from HouseDetailActivity's selection mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HouseInfoEntity event) {
        // Null events are ignored, so the current house stays.
        if (event != null) {
            pay.pickHouse(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to all three helpers in turn.
        pay.onResult(requestCode, resultCode, data);
        clients.onResult(requestCode, resultCode, data);
        files.onResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_add, R.id.iv_edit, R.id.iv_edit2, R.id.rl_room, R.id.iv_choose_room,
            R.id.rl_buy, R.id.et_buy_payway, R.id.rl_add_sale, R.id.tv_add_fq, R.id.tv_buy_bank, R.id.tv_buy_bank1,
            R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rv_other,
            R.id.tv_add_other})
    public void onViewClicked(View clickedView) {
        // Commit only validates and sends. Every other bound view is offered to all three helpers.
        if (clickedView.getId() == R.id.tv_commit) {
            check();
        } else {
            // The approval rows stay hidden on this screen.
            clients.onClick(clickedView);
            pay.onClick(clickedView);
            files.onClick(clickedView);
        }
    }

    private void check() {
        // Client validation runs first, and a failure stops the commit here.
        if (!clients.check()) {
            return;
        }
        // A house with an empty id counts as no house.
        if (pay.house == null || TextUtils.isEmpty(pay.house.getHouse_id())) {
            showMessage("请选择房源！");
            return;
        }
        // Blank or whitespace-only input counts as missing, for both the contract code and the
        // total price.
        if (TextUtils.isEmpty(etBuyCode.getText().toString().trim())) {
            showMessage("请输入合同编号！");
            return;
        }
        if (TextUtils.isEmpty(etBuyMyprice.getText().toString().trim())) {
            showMessage("请输入房屋总价！");
            return;
        }
        // The label text in t14 is passed on to the money check.
        if (!pay.checkMoney(t14.getText().toString())) {
            return;
        }
        // Worked out once and sent twice, as the contract unit price and as the build unit price.
        String buildUnitPrice = unitPrice(pay.total, pay.house.getEstimated_build_size());
        // Arguments are positional and must follow updateProjectContract's parameters. The stored
        // sale unit price is kept only when it is non-empty and the house id is unchanged. For
        // example, a contract on house 12 edited to house 15 sends house 15's criterion unit price
        // instead. The down payment is taken from etSincerity through money().
        DealForm.submit(this, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .updateProjectContract("" + detail.getContract_id(),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        pay.house.getHouse_id(),
                        new Gson().toJson(DealClients.ranked(clients.clients)),
                        etBuyCode.getText().toString().trim(),
                        pay.payWay + "",
                        pay.total.toPlainString(),
                        new Gson().toJson(pay.discountDatas),
                        buildUnitPrice,
                        buildUnitPrice,
                        unitPrice(pay.total, pay.house.getIndoor_size()),
                        TextUtils.isEmpty(detail.getSale_unit_price()) || !TextUtils.equals("" + detail.getHouse_id(), pay.house.getHouse_id())
                                ? pay.house.getCriterion_unit_price() : detail.getSale_unit_price(),
                        money(etSincerity.getText().toString()).toPlainString(),
                        detail.getOwn_time(),
                        detail.getContract_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(files.files),
                        pay.payInfo(),
                        pay.stages()), true);
    }
}
