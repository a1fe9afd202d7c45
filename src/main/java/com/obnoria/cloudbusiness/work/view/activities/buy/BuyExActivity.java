/*
 * Builds one screen for the subscription changes that need only a deposit amount and an approval
 * flow. The title extra picks the mode, the BuyDetail under "data" supplies the stored values, and
 * a DealFlow drives the approval pickers. initData must run before any click, because it creates
 * flow and reads detail. onViewClicked sends the commit button to check and every other bound view
 * to flow. check hands detail, flow and a deposit to BuyChanges.post, with no DealPay and no unit
 * price.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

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

import com.google.gson.Gson;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;
import com.obnoria.module_core.base.BaseModel;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.text;

/**
 * The subscription changes that need no form of their own, after the "title" extra: 定单增加定金
 * shows the stored deposit and takes the new one; 退定 and 退房 only need the approval flow.
 * changeBuy posts the stored record (with the new deposit) under the intent's
 * progress_defined_id.
 */
public class BuyExActivity extends AppActivity {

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

    DealFlow flow;
    BuyDetail detail;
    /**
     * True only when the raw title extra is exactly 定单增加定金. Any other title, or none at all, hides
     * llType and skips the amount checks.
     */
    boolean addDeposit;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The shown title falls back to 定单变更 when the extra is null or empty. addDeposit reads the
        // raw extra instead, so the fallback never turns on deposit mode.
        setTitle(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "定单变更" : getIntent().getStringExtra("title"));
        setToobarHasBack(true);
        detail = (BuyDetail) getIntent().getSerializableExtra("data");
        DealForm.foldBottom(this);
        flow = new DealFlow(this, DealFlow.BUY);
        addDeposit = "定单增加定金".equals(getIntent().getStringExtra("title"));
        llType.setVisibility(addDeposit ? View.VISIBLE : View.GONE);
        // detail must be present here, because getDown_pay is read in every mode.
        tvOld.setText("原定金金额：" + text(detail.getDown_pay()) + "元");
        etNew.setHint("请输入变更后定金金额");
        flow.load();
    }

    @Override
    protected int initView() {
        return R.layout.activity_buy_ex;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @OnClick({R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user, R.id.tv_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            check();
        } else {
            flow.onClick(view);
        }
    }

    private void check() {
        if (addDeposit) {
            if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
                showMessage("请输入变更后定金金额！");
                return;
            }
            // Both amounts go through DealForm.money before compareTo, so the new deposit must be
            // strictly larger. An old deposit of 5000 and a new one of 5000 compare as 0 and are
            // rejected.
            if (money(etNew.getText().toString()).compareTo(money(detail.getDown_pay())) <= 0) {
                showMessage("变更后定金金额必须大于原定金金额！");
                return;
            }
        }
        if (flow.check()) {
            // Outside deposit mode the stored down payment is resent unchanged. The beneficiaries
            // are re-serialized as stored, or sent as null when the list is absent.
            BuyChanges.post(this, detail, flow, null, null,
                    detail.getBeneficiary() == null ? null : new Gson().toJson(detail.getBeneficiary()),
                    addDeposit ? etNew.getText().toString().trim() : detail.getDown_pay());
        }
    }
}
