/*
 * Lets the user pick a start and end date and enter a unit price, and shows a computed amount that
 * prefills the editable actual amount; pay and reminder dates are picked separately. initData
 * fills the form from any passed Property, runs calculate once, and only then attaches the
 * unit-price watcher; the start and end pickers also call calculate. Commit runs check, which
 * validates in order and stops at the first failure with a message. When every check passes, check
 * builds a new Property, posts it and closes the screen.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.entity.Property;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds or edits one property-fee (物业费) period for AutoPropertyActivity. An optional Property
 * under "data" fills the form; "size" is the leased area. The computed amount is area × unit
 * price × months of the period; the actual amount starts from it and may be changed. Commit posts
 * the Property over EventBus, which AutoPropertyActivity appends or puts in place of the edited
 * row.
 */
public class EditPropertyActivity extends AppActivity {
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
    @BindView(R.id.tv_stime)
    TextView tvStime;
    @BindView(R.id.tv_etime)
    TextView tv_etime;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.et_total_rent)
    EditText etTotalRent;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_remind_time)
    TextView tv_remind_time;
    @BindView(R.id.tv_cal_price)
    TextView tv_cal_price;

    /**
     * The passed-in Property, or null when adding. check copies its name, config and quantity into
     * the result, so an edited row keeps them.
     */
    Property property;
    /**
     * The last computed amount. The actual amount follows it until the user types another one.
     */
    private String calculated = "";

    @Override
    protected int initView() {
        return R.layout.activity_edit_property;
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
        setTitle("物业费信息");
        // Collapses the bottom button while the soft keyboard shrinks the layout.
        rootView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // b is the new bottom and ob the old one. A drop of more than 1px (say 1800 to 1100)
            // gives the bar zero height, a rise of more than 1px restores 45dp, and a 1px jitter
            // changes nothing.
            if (b - ob < -1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            } else if (b - ob > 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            }
        });
        property = (Property) getIntent().getSerializableExtra("data");
        if (property != null) {
            tvStime.setText(property.getCost_start_time());
            tv_etime.setText(property.getCost_end_time());
            etUnit.setText(property.getUnit_cost());
            tvPayTime.setText(property.getPay_time());
            tv_remind_time.setText(property.getRemind_time());
            etRemark.setText(property.getComment());
        }
        // calculate runs before the stored total is written. With the actual amount still empty,
        // it fills in the computed value and records it in calculated, then the stored total
        // replaces the field. If the two match, the field keeps following later unit changes; if
        // they differ, the stored figure counts as typed and is kept.
        calculate();
        if (property != null) {
            etTotalRent.setText(property.getTotal_cost());
        }
        // Registered after the form is filled, so the setText on etUnit above does not start a
        // second calculate.
        etUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        });
    }

    /**
     * Computes area × unit price × months (DateUtil.getDayAndMonth of the period), to 2 decimals.
     * A missing or non-numeric input leaves the label empty.
     */
    private void calculate() {
        String start = tvStime.getText().toString().trim();
        String end = tv_etime.getText().toString().trim();
        String unit = etUnit.getText().toString().trim();
        // size is read from the Intent on every call instead of being kept in a field.
        String size = getIntent().getStringExtra("size");
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || TextUtils.isEmpty(unit) || TextUtils.isEmpty(size)) {
            tv_cal_price.setText("计算金额：");
            return;
        }
        try {
            // Example: size 120, unit 2.5 and a period that DateUtil counts as 3 give 120 × 2.5 ×
            // 3 = 900.00. Any exception from parsing or from DateUtil shows the empty label and
            // leaves the actual amount and calculated unchanged.
            String value = new BigDecimal(size.trim()).multiply(new BigDecimal(unit))
                    .multiply(new BigDecimal(DateUtil.getDayAndMonth(start, end)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            tv_cal_price.setText("计算金额：" + value + "元");
            String typed = etTotalRent.getText().toString().trim();
            // The actual amount is overwritten only when it is empty or still equals the last
            // computed value. After 900.00, changing the unit to 3 writes 1080.00, but a typed 850
            // stays.
            if (TextUtils.isEmpty(typed) || typed.equals(calculated)) {
                etTotalRent.setText(value);
            }
            calculated = value;
        } catch (Exception e) {
            tv_cal_price.setText("计算金额：");
        }
    }

    private void check() {
        if (TextUtils.isEmpty(tvStime.getText().toString().trim())) {
            showMessage("请选择开始时间！");
            return;
        }
        if (TextUtils.isEmpty(tv_etime.getText().toString().trim())) {
            showMessage("请选择结束时间！");
            return;
        }
        // stringToDate may return null, and then the order check is skipped. end.before(start) is
        // strict, so a period that starts and ends on the same day passes.
        Date start = DateUtil.stringToDate(tvStime.getText().toString().trim());
        Date end = DateUtil.stringToDate(tv_etime.getText().toString().trim());
        if (start != null && end != null && end.before(start)) {
            showMessage("结束时间不能早于开始时间！");
            return;
        }
        if (TextUtils.isEmpty(etUnit.getText().toString().trim())) {
            showMessage("请输入单价！");
            return;
        }
        if (TextUtils.isEmpty(etTotalRent.getText().toString().trim())) {
            showMessage("请输入实际金额！");
            return;
        }
        // Both amounts must parse as BigDecimal; an entry such as 1,000 or abc is rejected with
        // the message below.
        try {
            new BigDecimal(etUnit.getText().toString().trim());
            new BigDecimal(etTotalRent.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMessage("金额参数输入不正确");
            return;
        }
        if (TextUtils.isEmpty(tvPayTime.getText().toString().trim())) {
            showMessage("请选择交款时间！");
            return;
        }
        if (TextUtils.isEmpty(tv_remind_time.getText().toString().trim())) {
            showMessage("请选择提醒时间！");
            return;
        }
        // A new object is built on every commit instead of editing property in place. A new period
        // gets the name and config_name 物业费, quantity 0 and no config_id.
        Property result = new Property();
        if (property != null) {
            result.setName(property.getName());
            result.setConfig_id(property.getConfig_id());
            result.setConfig_name(property.getConfig_name());
            result.setQuantity(property.getQuantity());
        } else {
            result.setName("物业费");
            result.setConfig_name("物业费");
            result.setQuantity("0");
        }
        result.setCost_start_time(tvStime.getText().toString().trim());
        result.setCost_end_time(tv_etime.getText().toString().trim());
        result.setUnit_cost(etUnit.getText().toString().trim());
        result.setTotal_cost(etTotalRent.getText().toString().trim());
        result.setPay_time(tvPayTime.getText().toString().trim());
        result.setRemind_time(tv_remind_time.getText().toString().trim());
        result.setComment(etRemark.getText().toString().trim());
        // The period reaches AutoPropertyActivity only through this event.
        EventBus.getDefault().post(result);
        finish();
    }

    /**
     * The start and end pickers recompute the amount, but the pay and reminder pickers do not,
     * because calculate reads only the start, end, unit and size. The end picker is given the
     * current start text.
     */
    @OnClick({R.id.toolbar_back, R.id.tv_commit, R.id.tv_stime, R.id.tv_etime, R.id.tv_pay_time, R.id.tv_remind_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_commit:
                check();
                break;
            case R.id.tv_stime:
                PickViewUtils.showTimePick(mContext, "开始时间", false, (date, v) -> {
                    tvStime.setText(DateUtils.dateToString(date));
                    calculate();
                });
                break;
            case R.id.tv_etime:
                PickViewUtils.showTimePickWithtoUp(mContext, "结束时间", tvStime.getText().toString().trim(), (date, v) -> {
                    tv_etime.setText(DateUtils.dateToString(date));
                    calculate();
                });
                break;
            case R.id.tv_pay_time:
                PickViewUtils.showTimePick(mContext, "交款时间", false, (date, v) -> tvPayTime.setText(DateUtils.dateToString(date)));
                break;
            case R.id.tv_remind_time:
                PickViewUtils.showTimePick(mContext, "提醒时间", false, (date, v) -> tv_remind_time.setText(DateUtils.dateToString(date)));
                break;
            default:
                break;
        }
    }
}
