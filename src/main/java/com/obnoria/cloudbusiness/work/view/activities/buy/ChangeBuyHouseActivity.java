/*
 * Builds the house-swap form for a received subscription. initData shows the stored house and
 * payment terms through a DealPay and loads the approval flow through a DealFlow. The activity
 * stays registered with EventBus from initData to onDestroy, and a posted HouseInfoEntity is
 * handed to pay.pickHouse. Each non-commit click goes to both pay and flow, and every activity
 * result goes to pay. check requires a house id different from the stored one, a passing deposit
 * check and a passing flow check before calling BuyChanges.post.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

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
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.module_core.base.BaseModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    /**
     * Payment helper, created with the flag true as in the other buy screens. check compares its
     * house field with the stored house id, and the submitted unit price is read from it.
     */
    DealPay pay;
    DealFlow flow;
    BuyDetail detail;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "定单换房" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (BuyDetail) getIntent().getSerializableExtra("data");
        // Registration must stay paired with the unregister in onDestroy. Without that pairing,
        // EventBus would keep a reference to the destroyed activity and keep delivering events to
        // it.
        EventBus.getDefault().register(this);
        DealForm.foldBottom(this);
        flow = new DealFlow(this, DealFlow.BUY);
        pay = new DealPay(this, true);
        // The stored house is shown first, then fill loads the stored payment values from the same
        // detail, so the form opens on the current terms.
        pay.showHouse(DealPay.houseOf(detail));
        pay.fill(detail);
        roomExpandLayout.initExpand(true);
        // Banks are requested before flow.load. Both helpers already exist by then, so either
        // callback can safely reach the form.
        pay.getBanks();
        flow.load();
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
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A picked house arrives from HouseDetailActivity's selection mode. It replaces the house
     * price and drops the discounts chosen for the previous house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HouseInfoEntity event) {
        // A null event is ignored. Otherwise the picked house becomes pay's house, which check
        // later compares with the stored house id.
        if (event != null) {
            pay.pickHouse(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to pay whatever its requestCode, since pay is the only result consumer
        // on this screen.
        pay.onResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_commit, R.id.rl_buy, R.id.et_buy_payway, R.id.rl_add_sale, R.id.tv_add_fq, R.id.tv_buy_bank, R.id.tv_buy_bank1, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.rl_room, R.id.iv_choose_room})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            check();
        } else {
            // Both helpers receive the same view. The click list mixes payment ids and flow ids,
            // so each helper has to act only on the ids it owns.
            pay.onClick(view);
            flow.onClick(view);
        }
    }

    private void check() {
        // TextUtils.equals counts two nulls as equal, so a house without an id also counts as
        // unchanged when the stored id is null. Re-picking the current house is rejected the same
        // way.
        if (TextUtils.equals(pay.house.getHouse_id(), detail.getHouse_id())) {
            showMessage("请选择要更换的房源！");
            return;
        }
        // The && short-circuits, so a failing deposit check stops the commit before flow.check
        // runs.
        if (pay.checkMoney("定金金额") && flow.check()) {
            // The picked house's criterion unit price is sent, where the pay-way screen resends
            // the stored sale unit price. The deposit is the trimmed et_sincerity text.
            BuyChanges.post(this, detail, flow, pay, pay.house.getCriterion_unit_price(),
                    detail.getBeneficiary() == null ? null : new Gson().toJson(detail.getBeneficiary()),
                    etSincerity.getText().toString().trim());
        }
    }
}
