/*
 * Builds the beneficiary-change form for a received subscription. initData copies the stored
 * beneficiaries into a DealClients list, sets that list up, shows the first entry and loads the
 * approval flow. The title decides whether the add and edit icons appear. Non-commit clicks go to
 * both clients and flow, and activity results go only to clients. On commit, both checks must pass
 * before the whole client list, not the stored one, is serialized and posted with the stored
 * deposit and no DealPay.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.module_core.base.BaseModel;

/**
 * Changes the beneficiaries (权益人) of a received subscription: 主从变更, 增减权益人 or 更名 after the
 * "title" extra. The BuyDetail under "data" fills the list; AddClientActivity adds one,
 * UpdateClientActivity edits one, and changeBuy posts the record with the new list under the
 * intent's progress_defined_id and the chosen approval flow.
 */
public class ChangeBuyNameActivity extends AppActivity {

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
    RecyclerView clientLabels;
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
    TextView etClientProperty;
    @BindView(R.id.client_expandLayout)
    ExpandLayout clientExpandLayout;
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

    /**
     * Its clients list is the working copy that gets submitted. Edits made through it replace
     * detail's beneficiaries in the posted record.
     */
    DealClients clients;
    DealFlow flow;
    BuyDetail detail;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "定单更名" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (BuyDetail) getIntent().getSerializableExtra("data");
        DealForm.foldBottom(this);
        flow = new DealFlow(this, DealFlow.BUY);
        clients = new DealClients(this, true);
        // A null stored list leaves clients empty instead of failing the loop.
        if (detail.getBeneficiary() != null) {
            for (BeneficiaryBean bean : detail.getBeneficiary()) {
                // The beans are added by reference, so clearing the selected flag also clears it
                // on detail's own beneficiaries. No selection from the stored record carries into
                // the form.
                bean.setSelected(false);
                clients.clients.add(bean);
            }
        }
        // A main/secondary change only swaps the main holder: adding, editing and removing are
        // left out. The binding leaves iv_add without a listener, so it is wired here.
        boolean swapOnly = "定单主从变更".equals(getIntent().getStringExtra("title"));
        // init receives swapOnly before show(0), so index 0, the first stored beneficiary, is
        // drawn in the chosen mode.
        clients.init(swapOnly);
        clients.show(0);
        ivAdd.setOnClickListener(this::onViewClicked);
        ivAdd.setVisibility(swapOnly ? View.GONE : View.VISIBLE);
        ivEdit.setVisibility(swapOnly ? View.GONE : View.VISIBLE);
        flow.load();
    }

    @Override
    protected int initView() {
        return R.layout.activity_change_buy_name;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only clients receives results; flow is never passed one on this screen.
        clients.onResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_edit, R.id.iv_edit2, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            // The && short-circuits, so flow.check runs only after the beneficiary check passes.
            // An empty list still serializes to a JSON array, and the deposit is always the stored
            // down payment.
            if (clients.check() && flow.check()) {
                BuyChanges.post(this, detail, flow, null, null, new Gson().toJson(clients.clients), detail.getDown_pay());
            }
        } else {
            // Both helpers get every non-commit click, so each must ignore the ids that belong to
            // the other.
            clients.onClick(view);
            flow.onClick(view);
        }
    }
}
