/*
 * Builds the beneficiary editor from two helpers: DealClients holds the people, seeded from the
 * contract's current beneficiaries, and DealFlow loads and holds the approval flow. initData
 * decides once, from the intent, whether people may be added or removed, and that one flag shapes
 * the add button, row removal and the property field. Clicks other than commit are handed to both
 * helpers, and activity results go to DealClients alone. Commit validates the people first and the
 * flow second, then hands the contract, the flow and the ranked beneficiary list to
 * ContractChanges.post with null where the payment helper goes.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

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

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealClients;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.module_core.base.BaseModel;

/**
 * Changes the beneficiaries of a contract ("data", a ContractDetail): 合同主从变更 (another main
 * holder), 合同增减权益人 (add or remove people) and 合同更名 (edit a person) all open this screen, told
 * apart by the title and "progress_defined_id". The whole contract is sent again through
 * changeContract with the new beneficiary list and the chosen approval flow; its price and payment
 * terms stay as they are.
 */
public class ChangeContractNameActivity extends AppActivity {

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

    DealClients clients;
    DealFlow flow;
    ContractDetail detail;
    /**
     * True for 合同增减权益人, the only change that adds or removes people.
     */
    boolean addDelete;

    @Override
    protected int initView() {
        return R.layout.activity_change_contract_name;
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
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "合同更名" : title);
        setToobarHasBack(true);
        // The "data" extra must be present: detail is dereferenced three lines down with no null
        // check, so a missing extra throws NullPointerException.
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        // Either test is enough: a progress_defined_id of "20" or a title containing 增减 sets the
        // flag. The null check keeps contains off a missing title; with no title and any other id,
        // the title falls back to 合同更名 and addDelete is false.
        addDelete = "20".equals(getIntent().getStringExtra("progress_defined_id")) || (title != null && title.contains("增减"));
        clients = new DealClients(this, false);
        // Seeding comes before init and show, so both run on a list already filled with the
        // contract's beneficiaries.
        clients.addMainFirst(detail.getBeneficiary());
        flow = new DealFlow(this, DealFlow.CONTRACT);
        // Rows can be removed (never the main holder) only when people are added or removed.
        clients.init(!addDelete);
        // Only 增减权益人 adds people; its button is wired here because the other changes hide it.
        ivAdd.setVisibility(addDelete ? View.VISIBLE : View.GONE);
        ivAdd.setOnClickListener(v -> clients.add());
        // The property field follows the same flag and is editable only when people may be added
        // or removed.
        etClientProperty.setEnabled(addDelete);
        clients.show(0);
        clientExpandLayout.initExpand(true);
        flow.load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are passed to DealClients only; DealFlow receives none on this screen.
        super.onActivityResult(requestCode, resultCode, data);
        clients.onResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_edit, R.id.iv_edit2, R.id.rv_temp, R.id.et_temp_temp,
            R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View clickedView) {
        // Every bound click other than commit reaches both helpers in turn, clients first.
        if (clickedView.getId() != R.id.tv_commit) {
            clients.onClick(clickedView);
            flow.onClick(clickedView);
        } else if (clients.check() && flow.check()) {
            // null stands in the payment helper's place, and the beneficiaries sent are the edited
            // rows, not the list still held in detail.
            ContractChanges.post(this, detail, flow, null, false, DealClients.ranked(clients.clients));
        }
    }
}
