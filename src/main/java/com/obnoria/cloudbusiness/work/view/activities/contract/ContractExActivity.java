/*
 * Drives the check-out of one contract. initData reads the ContractDetail, shows its total price
 * and starts the contract approval flow loading through DealFlow. Each click on a flow row is
 * passed to that flow. Commit runs flow.check first and only then calls ContractChanges.post with
 * no pay, so every price and instalment sent is the stored one and only the flow choices are new.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.module_core.base.BaseModel;

/**
 * 合同退房: asks for the approval flow of a contract's check-out ("data", a ContractDetail) and sends
 * the stored contract again through changeContract under the intent's progress_defined_id. The
 * contract price is shown for reference; nothing else is typed, so the amount row stays hidden.
 */
public class ContractExActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.ll_type)
    LinearLayout llType;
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
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Created in initData before any click can reach it. It collects the approval choices and
     * later supplies progressId, param and type to the request.
     */
    DealFlow flow;
    /**
     * Supplies every value that is sent, including the beneficiaries.
     */
    ContractDetail detail;

    @Override
    protected int initView() {
        return R.layout.activity_contract_ex;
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
        // The "title" extra overrides the default heading only when it is non-empty.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "合同退房" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        // Callers must pass a ContractDetail under "data", because the next line reads it without
        // a null check.
        detail = (ContractDetail) getIntent().getSerializableExtra("data");
        tvOld.setText(detail.getContract_total_price());
        // Hiding this row leaves only the reference price, since nothing else is entered here.
        llType.setVisibility(View.GONE);
        flow = new DealFlow(this, DealFlow.CONTRACT);
        // Starts fetching the approval choices that the flow rows offer.
        flow.load();
    }

    @OnClick({R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.tv_commit})
    public void onViewClicked(View clickedView) {
        // Every click other than commit belongs to the approval rows, so the flow handles it.
        if (clickedView.getId() != R.id.tv_commit) {
            flow.onClick(clickedView);
        } else if (flow.check()) {
            // A null pay and false newHouse keep the stored house and prices, and the contract's
            // own beneficiaries are sent back unchanged.
            ContractChanges.post(this, detail, flow, null, false, detail.getBeneficiary());
        }
    }
}
