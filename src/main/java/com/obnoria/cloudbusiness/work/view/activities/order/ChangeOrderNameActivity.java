/*
 * Edits a beneficiary's details on a ranking-number record from the intent and submits the change.
 * The stored beneficiaries seed an OrderClients helper, built with both flags false and set up
 * with init(true), while a DealFlow helper loads the approval flow. Non-submit taps go to both
 * helpers and activity results to the client helper. On submit the client and flow checks run in
 * turn, and OrderNumber.change gets the record, the flow, the ranked client list and the unchanged
 * sincerity money.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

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
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealClients;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.module_core.base.BaseModel;

/**
 * 排号更名: changes a beneficiary's name and details on a ranking number ("data", a RowDetail) and
 * sends the whole number again through changeOrder with the chosen approval flow. Beneficiaries are
 * edited one at a time; none can be added or removed here.
 */
public class ChangeOrderNameActivity extends AppActivity {

    /**
     * ButterKnife fills these from the layout returned by initView; every id here must exist in
     * that layout, and each field's type must fit the view found there.
     */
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
    /**
     * Typed as TextView, so an EditText in the layout still binds, since EditText extends
     * TextView.
     */
    @BindView(R.id.et_client_property)
    TextView etClientProperty;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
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

    /**
     * Set from the "data" extra in initData and dereferenced there at once, so opening the screen
     * without it fails; submit passes it whole to OrderNumber.change.
     */
    RowDetail detail;
    OrderClients clients;
    DealFlow flow;

    @Override
    protected int initView() {
        return R.layout.activity_change_order_name;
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
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "排号更名" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        // The cast throws if "data" holds some other Serializable type.
        detail = (RowDetail) getIntent().getSerializableExtra("data");
        // Only the typed sex is kept; no chip can be removed.
        clients = new OrderClients(this, false, false);
        clients.addStored(detail.getBeneficiary());
        // init gets true here and false on the beneficiary change screen, which also builds its
        // helper with true as the last flag.
        clients.init(true);
        clientExpandLayout.initExpand(true);
        // A rename keeps the same people, so nothing can be added.
        ivAdd.setVisibility(View.GONE);
        flow = new DealFlow(this, DealFlow.NUMBER);
        flow.load();
    }

    /**
     * iv_add and iv_edit2 are left out of this list, so even if the add icon were shown its tap
     * would reach no helper.
     */
    @OnClick({R.id.tv_commit, R.id.rl_client, R.id.iv_edit, R.id.rv_temp, R.id.et_temp_temp, R.id.et_temp_type,
            R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View clicked) {
        if (clicked.getId() != R.id.tv_commit) {
            // Each non-submit tap goes to the client helper and then the flow helper, with no id
            // test here.
            clients.onClick(clicked);
            flow.onClick(clicked);
        } else if (clients.check() && flow.check()) {
            // Reached only when both checks pass; the flow check is skipped once the clients fail,
            // and the sincerity money is sent back from the record unchanged.
            OrderNumber.change(this, detail, flow, DealClients.ranked(clients.clients), detail.getSincerity());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first, then the client helper gets the result.
        super.onActivityResult(requestCode, resultCode, data);
        clients.onResult(requestCode, resultCode, data);
    }
}
