/*
 * Runs a screen that edits one "other fee" item and hands the result back as a Property posted on
 * the default EventBus, then closes. initData fills the form from a Property in the "data" extra
 * and chooses a formula from 1 to 4. The type picker, built from the custom list in the "house"
 * extra, shows the input block for the chosen formula and sets formula and config_id. The date
 * pickers work out the formula-2 price from months, unit price and the "area" extra. check reads
 * formula and config_id, which initData or the picker must set first, validates the form and
 * builds the Property.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.cloudbusiness.work.entity.Property;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddOtherMoneyActivity extends AppActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_container1)
    LinearLayout ll_container1;
    @BindView(R.id.ll_container2)
    LinearLayout ll_container2;
    @BindView(R.id.ll_container3)
    LinearLayout ll_container3;
    @BindView(R.id.ll_container4)
    LinearLayout ll_container4;

    @BindView(R.id.tv_unit_price1)
    TextView tv_unit_price1;
    @BindView(R.id.et_amount1)
    EditText et_amount1;
    @BindView(R.id.tv_cal_price1)
    TextView tv_cal_price1;
    @BindView(R.id.et_input_money1)
    EditText et_input_money1;

    @BindView(R.id.tv_unit_price2)
    TextView tv_unit_price2;
    @BindView(R.id.tv_cal_price2)
    TextView tv_cal_price2;
    @BindView(R.id.et_input_money2)
    EditText et_input_money2;

    @BindView(R.id.tv_money3)
    EditText tv_money3;

    @BindView(R.id.et_money4)
    EditText et_money4;

    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_remind_time)
    TextView tv_remind_time;

    /**
     * Selects which of the four input blocks (1 to 4) supplies the amounts on commit. It stays 0
     * until initData or the type picker sets it, and with 0 check copies no amounts into the
     * Property.
     */
    int formula;
    /**
     * The type of an item opened for editing, or of the type picked in the picker. Null until one
     * of them sets it.
     */
    String config_id = null;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        // Layout that holds every view bound in AddOtherMoneyActivity_ViewBinding.
        return R.layout.activity_add_other_money;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("修改其他费项");
        setToobarHasBack(true);

        // Keeps the formula-1 calculated price equal to unit price times amount as the user types.
        // For example, unit 2.5 and amount 4 show "10.0". Nothing changes while either value is
        // empty.
        et_amount1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0 && !TextUtils.isEmpty(tv_unit_price1.getText().toString().trim())) {
                    try {
                        double price = Double.valueOf(tv_unit_price1.getText().toString().trim()) * Double.valueOf(s.toString());
                        // Appending to "" uses Double's string form, so whole results show a
                        // trailing ".0".
                        tv_cal_price1.setText(price + "");
                    } catch (NumberFormatException e) {
                        // Partial input such as "." is not a number yet; keep the last price.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefill takes the formula of the matching type in the "house" extra, else the stored
        // config_id as the formula number. A number outside 1 to 4 leaves formula at 0. This also
        // assumes config_id parses as an integer.
        Property property = (Property) getIntent().getSerializableExtra("data");
        if (property != null) {
            et_name.setText(property.getName());
            tv_pay_time.setText(property.getPay_time());
            tv_remind_time.setText(property.getRemind_time());
            tv_type.setText(property.getConfig_name());
            config_id = property.getConfig_id();
            et_mark.setText(property.getComment());

            // Fallback used when no custom entry in "house" matches this item's config_id.
            int itemFormula = Integer.valueOf(property.getConfig_id());
            IntentDetail.ShopDetailListBean.CostSetListBean house = (IntentDetail.ShopDetailListBean.CostSetListBean) getIntent().getSerializableExtra("house");
            if (house != null && house.getCustom() != null) {
                for (IntentDetail.ShopDetailListBean.CostSetListBean.CustomBean customBean : house.getCustom()) {
                    // The custom id is turned into a String so it can be compared with the stored
                    // String id. The first match wins because of the break.
                    if (property.getConfig_id().equals(customBean.getConfig_id() + "")) {
                        itemFormula = customBean.getFormula();
                        break;
                    }
                }
            }
            switch (itemFormula) {
                case 1:
                    formula = 1;
                    tv_unit_price1.setText(property.getUnit_cost());
                    // The watcher was registered above, so this setText already fires it and
                    // updates tv_cal_price1 before the lines below run.
                    et_amount1.setText(property.getQuantity());
                    if (!TextUtils.isEmpty(et_amount1.getText().toString().trim())) {
                        // Recomputes unit price times quantity for the prefilled values.
                        double price = Double.valueOf(tv_unit_price1.getText().toString().trim()) * Double.valueOf(et_amount1.getText().toString().trim());
                        tv_cal_price1.setText(price + "");
                    }
                    // The total is prefilled on its own. On commit, check sends et_input_money1 as
                    // the total, not the calculated price.
                    et_input_money1.setText(property.getTotal_cost());
                    break;
                case 2:
                    formula = 2;
                    // The dates are not prefilled, so tv_cal_price2 stays empty until both start
                    // and end are picked.
                    tv_unit_price2.setText(property.getUnit_cost());
                    et_input_money2.setText(property.getTotal_cost());
                    break;
                case 3:
                    formula = 3;
                    tv_money3.setText(property.getTotal_cost());
                    break;
                case 4:
                    formula = 4;
                    et_money4.setText(property.getTotal_cost());
                    break;
            }
        }
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @OnClick({R.id.tv_type, R.id.tv_time_start, R.id.tv_end_time, R.id.tv_pay_time, R.id.tv_remind_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Names are added in the same order as data.getCustom(), so the picker index
                // options1 points at the matching CustomBean.
                List<String> list = new ArrayList<>();

                final IntentDetail.ShopDetailListBean.CostSetListBean data = (IntentDetail.ShopDetailListBean.CostSetListBean) getIntent().getSerializableExtra("house");
                // With no configured fee types, a message is shown and no picker opens.
                if (data == null || data.getCustom() == null || data.getCustom().size() == 0) {
                    showMessage("请联系管理员配置费项信息");
                    return;
                }
                for (IntentDetail.ShopDetailListBean.CostSetListBean.CustomBean customBean : data.getCustom()) {
                    list.add(customBean.getName());
                }
                PickViewUtils.showStringPick(mContext, "", list, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_type.setText(list.get(options1));
                        // Stored as a String so that check can send it as-is.
                        config_id = data.getCustom().get(options1).getConfig_id() + "";
                        // Show only the input block that matches the selected formula
                        switch (data.getCustom().get(options1).getFormula()) {
                            // For any formula outside 1 to 4, no case matches. tv_type and
                            // config_id still change, but visibility and formula keep their
                            // earlier values.
                            case 1:
                                ll_container1.setVisibility(View.VISIBLE);
                                ll_container2.setVisibility(View.GONE);
                                ll_container3.setVisibility(View.GONE);
                                ll_container4.setVisibility(View.GONE);
                                formula = 1;
                                tv_unit_price1.setText(data.getCustom().get(options1).getParam());
                                break;
                            case 2:
                                ll_container1.setVisibility(View.GONE);
                                ll_container2.setVisibility(View.VISIBLE);
                                ll_container3.setVisibility(View.GONE);
                                ll_container4.setVisibility(View.GONE);
                                formula = 2;
                                tv_unit_price2.setText(data.getCustom().get(options1).getParam());
                                break;
                            case 3:
                                ll_container1.setVisibility(View.GONE);
                                ll_container2.setVisibility(View.GONE);
                                ll_container3.setVisibility(View.VISIBLE);
                                ll_container4.setVisibility(View.GONE);
                                formula = 3;
                                // Formula 3 prefills its amount with the configured Param, which
                                // the user may edit. Formula 4 leaves et_money4 as it was.
                                tv_money3.setText(data.getCustom().get(options1).getParam());
                                break;
                            case 4:
                                ll_container1.setVisibility(View.GONE);
                                ll_container2.setVisibility(View.GONE);
                                ll_container3.setVisibility(View.GONE);
                                ll_container4.setVisibility(View.VISIBLE);
                                formula = 4;
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_time_start:
                // Both date handlers run the same calculation, so whichever date is picked second
                // produces the price. For example, 3 months, unit 20 and area 50 give "3000.0".
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tv_time_start.setText(time);
                    // Price = months between start and end * unit price * area
                    if (!TextUtils.isEmpty(tv_unit_price2.getText().toString().trim())
                            && !TextUtils.isEmpty(tv_time_start.getText().toString().trim())
                            && !TextUtils.isEmpty(tv_end_time.getText().toString().trim())) {
                        // Both texts are parsed back with DateUtil, while DateUtils formatted
                        // them, so the two formats must agree.
                        double months = DateUtil.getDifferMonth(DateUtil.stringToDate(tv_time_start.getText().toString().trim()), DateUtil.stringToDate(tv_end_time.getText().toString().trim()));
                        double price = months * Double.valueOf(tv_unit_price2.getText().toString().trim())
                                * Double.valueOf(getIntent().getStringExtra("area"));
                        tv_cal_price2.setText(price + "");
                    }
                });
                break;
            case R.id.tv_end_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tv_end_time.setText(time);
                    // Price = months between start and end * unit price * area
                    if (!TextUtils.isEmpty(tv_unit_price2.getText().toString().trim())
                            && !TextUtils.isEmpty(tv_time_start.getText().toString().trim())
                            && !TextUtils.isEmpty(tv_end_time.getText().toString().trim())) {
                        double months = DateUtil.getDifferMonth(DateUtil.stringToDate(tv_time_start.getText().toString().trim()), DateUtil.stringToDate(tv_end_time.getText().toString().trim()));
                        double price = months * Double.valueOf(tv_unit_price2.getText().toString().trim())
                                * Double.valueOf(getIntent().getStringExtra("area"));
                        tv_cal_price2.setText(price + "");
                    }
                });
                break;
            // Only stores the formatted date; check requires both this and the remind time to be
            // non-empty.
            case R.id.tv_pay_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tv_pay_time.setText(time);
                });
                break;
            case R.id.tv_remind_time:
                PickViewUtils.showTimePick(mContext, "", false, (date, v) -> {
                    String time = DateUtils.dateToString(date);
                    tv_remind_time.setText(time);
                });
                break;
            case R.id.tv_commit:
                // Validation and posting happen only on this path. Other clicks only change the
                // form.
                check();
                break;
        }
    }

    /**
     * Checks name, pay time, remind time, type, config_id and then the amount for the current
     * formula, in that order. The first empty value shows a message and returns with nothing
     * posted. Formulas with no quantity or unit price send "0" for them.
     */
    private void check() {
        // Created before validation; on any early return it is simply dropped.
        Property property = new Property();
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            showMessage("请输入费项名称");
            return;
        }
        if (TextUtils.isEmpty(tv_pay_time.getText().toString().trim())) {
            showMessage("请选择交款时间");
            return;
        }
        if (TextUtils.isEmpty(tv_remind_time.getText().toString().trim())) {
            showMessage("请选择提醒时间");
            return;
        }
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            showMessage("请选择费项类别");
            return;
        }
        // tv_type can hold text without a selection ever being stored, so config_id is checked on
        // its own.
        if (config_id == null) {
            showMessage("请选择费项类别");
            return;
        }
        // With formula 0 no case matches, and the Property is posted without total, quantity or
        // unit cost set.
        switch (formula) {
            case 1:
                if (TextUtils.isEmpty(et_input_money1.getText().toString().trim())) {
                    showMessage("请输入实际金额");
                    return;
                }
                property.setTotal_cost(et_input_money1.getText().toString().trim());
                property.setQuantity(et_amount1.getText().toString().trim());
                property.setUnit_cost(tv_unit_price1.getText().toString().trim());
                break;
            case 2:
                if (TextUtils.isEmpty(et_input_money2.getText().toString().trim())) {
                    showMessage("请输入实际金额");
                    return;
                }
                property.setTotal_cost(et_input_money2.getText().toString().trim());
                property.setQuantity("0");
                property.setUnit_cost(tv_unit_price2.getText().toString().trim());
                break;
            case 3:
                if (TextUtils.isEmpty(tv_money3.getText().toString().trim())) {
                    showMessage("请输入费项金额");
                    return;
                }
                property.setTotal_cost(tv_money3.getText().toString().trim());
                property.setQuantity("0");
                property.setUnit_cost("0");
                break;
            case 4:
                if (TextUtils.isEmpty(et_money4.getText().toString().trim())) {
                    showMessage("请输入费项金额");
                    return;
                }
                property.setTotal_cost(et_money4.getText().toString().trim());
                property.setQuantity("0");
                property.setUnit_cost("0");
                break;
        }
        property.setName(et_name.getText().toString().trim());
        property.setPay_time(tv_pay_time.getText().toString().trim());
        property.setRemind_time(tv_remind_time.getText().toString().trim());
        property.setConfig_name(tv_type.getText().toString().trim());
        // Start and end are always sent as empty strings. The picked dates only feed
        // tv_cal_price2.
        property.setCost_start_time("");
        property.setCost_end_time("");
        property.setConfig_id(config_id);
        // An empty remark is sent as "" so the field is always set.
        if (!TextUtils.isEmpty(et_mark.getText().toString().trim())) {
            property.setComment(et_mark.getText().toString().trim());
        } else {
            property.setComment("");
        }
        // Subscribers to Property on the default bus receive the item. finish then closes the
        // screen without a result Intent.
        EventBus.getDefault().post(property);
        finish();
    }
}
