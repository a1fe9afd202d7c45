/*
 * Asks for either an increase in sincerity money or a return of the number, then submits the
 * record from the intent with its beneficiaries unchanged. initData decides which once, in
 * isReturn, and hides the amount row for a return. On submit, check works out the amount with
 * BigDecimal, runs the flow check and hands the record, the DealFlow helper, the stored
 * beneficiaries and the amount as a plain string to OrderNumber.change.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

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
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;

/**
 * 排号增加诚意金 / 排号退号: the title and "progress_defined_id" ("1" adds sincerity money, "2" returns
 * the number) pick the change. Adding asks for the extra amount, which is added to the current
 * sincerity money with BigDecimal; returning the number needs no amount. Either way the whole number
 * ("data", a RowDetail) is sent again through changeOrder with the chosen approval flow.
 */
public class ChangeOrderSincerityActivity extends AppActivity {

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
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.liBottom)
    RelativeLayout liBottom;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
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
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * Read from "data" in initData and dereferenced at once; its sincerity money is shown and is
     * the base for any increase.
     */
    RowDetail detail;
    DealFlow flow;
    /**
     * True for 排号退号, which sends the current sincerity money unchanged.
     */
    boolean isReturn;

    @Override
    protected int initView() {
        return R.layout.activity_change_order_sincerity;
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
        setTitle(TextUtils.isEmpty(title) ? "排号增加诚意金" : title);
        setToobarHasBack(true);
        detail = (RowDetail) getIntent().getSerializableExtra("data");
        // Either test makes it a return: "progress_defined_id" equal to "2", or a title containing
        // 退号 such as 排号退号. With id "1" and a null title it stays false; the null test keeps
        // contains from being called on null.
        isReturn = "2".equals(getIntent().getStringExtra("progress_defined_id")) || (title != null && title.contains("退号"));
        // The stored amount is shown as given, not formatted.
        tvOld.setText(detail.getSincerity());
        // Only an increase asks for an amount.
        llType.setVisibility(isReturn ? View.GONE : View.VISIBLE);
        flow = new DealFlow(this, DealFlow.NUMBER);
        flow.load();
    }

    @OnClick({R.id.tv_commit, R.id.et_temp_temp, R.id.et_temp_type, R.id.et_temp_role, R.id.et_temp_role_user})
    public void onViewClicked(View clicked) {
        if (clicked.getId() == R.id.tv_commit) {
            check();
        } else {
            // Other taps go only to the flow helper; this screen has no client helper.
            flow.onClick(clicked);
        }
    }

    private void check() {
        // The base is the current amount parsed by DealForm.money; for a return it is sent as is.
        BigDecimal sincerity = money(detail.getSincerity());
        if (!isReturn) {
            if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
                showMessage("请输入增加的诚意金！");
                return;
            }
            BigDecimal add;
            try {
                // Text such as "abc" or "1,000" throws NumberFormatException and is rejected;
                // "1E4" parses as 10000.
                add = new BigDecimal(etNew.getText().toString().trim());
            } catch (NumberFormatException e) {
                showMessage("请输入正确的金额！");
                return;
            }
            // signum rejects both "0" and negative input such as "-5".
            if (add.signum() <= 0) {
                showMessage("增加的诚意金必须大于0！");
                return;
            }
            // Example: a base of 5000 plus a typed 2000.50 gives 7000.50, BigDecimal keeping the
            // two decimals.
            sincerity = sincerity.add(add);
        }
        // The flow is checked only after the amount is valid, so an amount error is shown first.
        if (flow.check()) {
            // toPlainString never uses exponent form, so the amount is sent as plain digits.
            OrderNumber.change(this, detail, flow, detail.getBeneficiary(), sincerity.toPlainString());
        }
    }
}
