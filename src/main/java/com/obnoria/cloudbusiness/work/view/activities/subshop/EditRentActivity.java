/*
 * Lets the user edit one rent stage's dates, total rent, free rent, payment and reminder times and
 * remark, then posts the edited stage on the default EventBus and closes. initData fills the
 * fields from the Stage passed as the "data" extra and only then attaches text watchers, so the
 * paid amount (total minus free rent) follows each later edit. Date pickers opened from
 * onViewClicked recompute the unit price when a lease date changes and the free rent when a
 * free-period date changes. Writing the free rent fires its watcher in turn. check() validates the
 * required fields and builds a new Stage from the screen and the unitPrice field.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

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
import com.obnoria.cloudbusiness.work.entity.Stage;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class EditRentActivity extends AppActivity {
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
    @BindView(R.id.tv_fstime)
    TextView tvFstime;
    @BindView(R.id.tv_fetime)
    TextView tv_fetime;
    @BindView(R.id.et_total_rent)
    EditText etTotalRent;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_true_price)
    TextView tvTruePrice;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_tip_time)
    TextView tvTipTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.et_free_rent)
    EditText et_free_rent;
    /**
     * The stage being edited, or null when no "data" extra was passed. check() copies its id,
     * create time, free month count and stage number into the posted copy, so with null those stay
     * unset.
     */
    Stage stage;

    /**
     * Unit price put into the posted Stage. A picker recalculation stores its two-decimal
     * BigDecimal here through floatValue().
     */
    private float unitPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改租金信息");
        setToobarHasBack(true);
        // Collapse the bottom bar while the soft keyboard shrinks the layout, restore it afterwards
        rootView.addOnLayoutChangeListener((view, i, i1, i2, bottom, i4, i5, i6, oldBottom) -> {
            // Both thresholds need a change of more than 1 px, so a 1 px shift in the bottom edge
            // leaves the bar as it is.
            if (bottom - oldBottom < -1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            } else if (bottom - oldBottom > 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(mContext, 45));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                liBottom.setLayoutParams(params);
            }
        });
        // With no "data" extra every field starts empty, and the watchers below become the only
        // source of the paid amount.
        stage = (Stage) getIntent().getSerializableExtra("data");
        if (stage != null) {
            tvStime.setText(stage.getStage_start_time());
            tv_etime.setText(stage.getStage_end_time());
            tvFstime.setText(stage.getFree_start_time());
            etTotalRent.setText(stage.getTotal_rent());
            tv_fetime.setText(stage.getFree_end_time());
            // This value is what check() stores in the posted Stage. A unit price recalculated
            // after a date pick replaces it, as it does the label.
            unitPrice = stage.getUnit_rent();
            tvUnitPrice.setText("单价：" + stage.getUnit_rent() + "元/月/㎡");
            // Paid amount = total − free rent, rounded half-up to whole units. For example, total
            // "1000.5" with free "200" gives 800.5 → 801. A null or empty free rent shows the
            // total unchanged.
            if (stage.getFree_rent()==null||stage.getFree_rent().length() == 0) {
                tvTruePrice.setText("实付金额：" + stage.getTotal_rent() + "元");
            } else {
                tvTruePrice.setText("实付金额：" + new BigDecimal(stage.getTotal_rent()).subtract(new BigDecimal(stage.getFree_rent())).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
            }
            et_free_rent.setText(stage.getFree_rent());
            tvPayTime.setText(stage.getPay_time());
            tvTipTime.setText(stage.getRemind_time());
            etRemark.setText(stage.getComment());
        }
        // The watchers are added only after the fields are filled, so the setText calls above do
        // not fire them; the paid amount was set directly instead.
        etTotalRent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied total leaves the paid label as it was. With no free rent the typed
                // text is shown as is; otherwise, for example, total 5000 with free 800 shows
                // 4200.
                if (charSequence != null && charSequence.length() != 0) {
                    if (TextUtils.isEmpty(et_free_rent.getText().toString().trim())) {
                        tvTruePrice.setText("实付金额：" + charSequence.toString() + "元");
                    } else {
                        try {
                            tvTruePrice.setText("实付金额：" + new BigDecimal(charSequence.toString()).subtract(new BigDecimal(et_free_rent.getText().toString().trim())).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
                        } catch (NumberFormatException e) {
                            // Partial input such as "." is not a number yet; keep the last amount.
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_free_rent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty free rent, or an empty total, shows the total text unchanged. When both
                // are filled it shows total − free, rounded as in the total watcher. This watcher
                // also runs when the free-date pickers write et_free_rent.
                if (charSequence != null && charSequence.length() != 0) {
                    if (!TextUtils.isEmpty(etTotalRent.getText().toString().trim())) {
                        try {
                            tvTruePrice.setText("实付金额：" + new BigDecimal(etTotalRent.getText().toString().trim()).subtract(new BigDecimal(charSequence.toString())).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
                        } catch (NumberFormatException e) {
                            // Partial input such as "." is not a number yet; keep the last amount.
                        }
                    } else {
                        tvTruePrice.setText("实付金额：" + etTotalRent.getText().toString() + "元");
                    }
                } else {
                    tvTruePrice.setText("实付金额：" + etTotalRent.getText().toString() + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        // The layout must contain every id bound in EditRentActivity_ViewBinding, since a missing
        // required view throws during binding.
        return R.layout.activity_edit_rent;
    }

    /**
     * Checks start date, end date, total, pay time and reminder time in that order, and stops with
     * a message at the first empty one. The free dates, free rent and remark may be empty.
     */
    private void check() {
        if (TextUtils.isEmpty(tvStime.getText().toString().trim())) {
            showMessage("请选择开始租期！");
            return;
        }
        if (TextUtils.isEmpty(tv_etime.getText().toString().trim())) {
            showMessage("请选择结束租期！");
            return;
        }
        if (TextUtils.isEmpty(etTotalRent.getText().toString().trim())) {
            showMessage("请填写总租金！");
            return;
        }
        if (TextUtils.isEmpty(tvPayTime.getText().toString().trim())) {
            showMessage("请选择付款时间！");
            return;
        }
        if (TextUtils.isEmpty(tvTipTime.getText().toString().trim())) {
            showMessage("请选择提醒时间！");
            return;
        }
        // A new Stage is posted and the incoming object is left unchanged; receivers get only the
        // fields set here.
        Stage stage1 = new Stage();
        if (stage != null) {
            stage1.setStage_id(stage.getStage_id());
            stage1.setCreate_time(stage.getCreate_time());
            stage1.setFree_month_num(stage.getFree_month_num());
            stage1.setStage_num(stage.getStage_num());
        }
        stage1.setStage_start_time(tvStime.getText().toString());
        stage1.setStage_end_time(tv_etime.getText().toString().trim());
        // An empty free rent is stored as "0", the amount the stage screen sums.
        stage1.setFree_rent(TextUtils.isEmpty(et_free_rent.getText().toString().trim()) ? "0" : et_free_rent.getText().toString().trim());
        stage1.setComment(etRemark.getText().toString().trim());
        stage1.setUnit_rent(unitPrice);
        stage1.setTotal_rent(etTotalRent.getText().toString().trim());
        stage1.setPay_time(tvPayTime.getText().toString().trim());
        stage1.setRemind_time(tvTipTime.getText().toString().trim());
        stage1.setFree_end_time(tv_fetime.getText().toString());
        stage1.setFree_start_time(tvFstime.getText().toString());
        // Subscribers to Stage on the default bus receive the edit; finish() then closes the
        // screen.
        EventBus.getDefault().post(stage1);
        finish();
    }

    /**
     * toolbar_back is bound here but has no case in the switch, so this method does nothing for
     * it.
     */
    @OnClick({R.id.tv_commit, R.id.tv_stime, R.id.tv_etime, R.id.tv_fstime, R.id.tv_fetime, R.id.tv_pay_time, R.id.tv_tip_time, R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_stime:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    // The picked date is written to tvStime before the recalculation, so DateUtil
                    // reads the new start date.
                    String time = DateUtils.dateToString(date);
                    tvStime.setText(time);
                    try {
                        // Unit price = total rent / (the "size" extra × DateUtil.getDayAndMonth of
                        // the two dates), rounded half-up to 2 places. For example, 12000 / (100 ×
                        // 12) = 10.00. Any failure, such as a missing date or size, an empty total
                        // or a zero divisor, is swallowed and the old label and price stay.
                        BigDecimal unitPrice1 = new BigDecimal(etTotalRent.getText().toString().trim()).divide(new BigDecimal(getIntent().getStringExtra("size")).multiply(new BigDecimal(DateUtil.getDayAndMonth(tvStime.getText().toString().trim(), tv_etime.getText().toString().trim()))), 2, BigDecimal.ROUND_HALF_UP);
                        tvUnitPrice.setText("单价：" + unitPrice1.toString() + "元/月/㎡");
                        unitPrice = unitPrice1.floatValue();
                    } catch (Exception e) {

                    }
                });
                break;
            case R.id.tv_etime:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tv_etime.setText(time);
                    try {
                        // Same unit-price recalculation as for the start date, run with the newly
                        // picked end date.
                        BigDecimal unitPrice1 = new BigDecimal(etTotalRent.getText().toString().trim()).divide(new BigDecimal(getIntent().getStringExtra("size")).multiply(new BigDecimal(DateUtil.getDayAndMonth(tvStime.getText().toString().trim(), tv_etime.getText().toString().trim()))), 2, BigDecimal.ROUND_HALF_UP);
                        tvUnitPrice.setText("单价：" + unitPrice1.toString() + "元/月/㎡");
                        unitPrice = unitPrice1.floatValue();
                    } catch (Exception e) {

                    }
                });
                break;
            case R.id.tv_fstime:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tvFstime.setText(time);
                    // Free rent is recomputed only when the free end date and the total are both
                    // set. Example: total 12000 with 30 free days out of 360 lease days gives
                    // 12000 × 30 / 360 = 1000. A zero-day lease counts as one day so the division
                    // cannot be by zero. Zero free days give a free rent of 0.
                    if (!TextUtils.isEmpty(tv_fetime.getText().toString().trim()) && !TextUtils.isEmpty(etTotalRent.getText().toString().trim())) {
                        int totalDays = DateUtil.getTimeDistance(tvStime.getText().toString().trim(), tv_etime.getText().toString().trim());
                        int freeDays = DateUtil.getTimeDistance(time, tv_fetime.getText().toString().trim());
                        if (totalDays == 0) {
                            totalDays = 1;
                        }
                        // Free rent is the share of the total rent covered by the free period, capped at the total
                        BigDecimal freeRent = new BigDecimal(etTotalRent.getText().toString().trim()).multiply(new BigDecimal(freeDays)).divide(new BigDecimal(totalDays), 0, BigDecimal.ROUND_HALF_UP);
                        // compareTo returns 1 only when freeRent is larger. For example, 400 free
                        // days out of 360 give 13333, and the field gets 12000 instead.
                        if (freeRent.compareTo(new BigDecimal(etTotalRent.getText().toString().trim())) == 1) {
                            et_free_rent.setText(etTotalRent.getText().toString().trim());
                        } else {
                            et_free_rent.setText(freeRent.toString());
                        }
                    }
                });
                break;
            case R.id.tv_fetime:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tv_fetime.setText(time);
                    if (!TextUtils.isEmpty(tvFstime.getText().toString().trim()) && !TextUtils.isEmpty(etTotalRent.getText().toString().trim())) {
                        int totalDays = DateUtil.getTimeDistance(tvStime.getText().toString().trim(), tv_etime.getText().toString().trim());
                        int freeDays = DateUtil.getTimeDistance(tvFstime.getText().toString().trim(), time);
                        // Unlike the free-start picker, zero free days count as one here. For
                        // example, total 3650 over 365 lease days gives 3650 × 1 / 365 = 10.
                        if (freeDays == 0) {
                            freeDays = 1;
                        }
                        if (totalDays == 0) {
                            totalDays = 1;
                        }
                        // Setting et_free_rent fires its watcher, which refreshes the paid amount.
                        BigDecimal freeRent = new BigDecimal(etTotalRent.getText().toString().trim()).multiply(new BigDecimal(freeDays)).divide(new BigDecimal(totalDays), 0, BigDecimal.ROUND_HALF_UP);
                        if (freeRent.compareTo(new BigDecimal(etTotalRent.getText().toString().trim())) == 1) {
                            et_free_rent.setText(etTotalRent.getText().toString().trim());
                        } else {
                            et_free_rent.setText(freeRent.toString());
                        }
                    }
                });
                break;
            case R.id.tv_pay_time:
                // Payment and reminder dates are only displayed; check() reads them back as
                // required fields.
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tvPayTime.setText(time);
                });
                break;
            case R.id.tv_tip_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tvTipTime.setText(time);

                });
                break;
            case R.id.tv_commit:
                check();
                break;
        }
    }
}
