/*
 * Fills and checks the number rows of a screen whose layout holds the five fields cached by the
 * constructor. load fetches the project's row types and flattens each type's list into rowTypes.
 * The type picker reads from rowTypes and sets configId. The caller may preset configId instead.
 * sincerity() parses the field again, so it belongs after a passing check. change is static and
 * uses no instance state: it resends a stored RowDetail through changeOrder with approval-flow
 * values.
 */
package com.obnoria.cloudbusiness.work.view.activities.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.utils.DateUtils;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.widget.ExpandLayout;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.RowDetail;
import com.obnoria.cloudbusiness.work.entity.RowType;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The number rows of 来访转排号 and 修改排号: 排号类型 from the project's row types (each type's
 * batches flattened into one picker list), 排号号码 with the type's free numbers offered as
 * completions, 诚意金, 排号时间 and 有效期. fresh (a new number): the picked type also gives its
 * sincerity money.
 */
class OrderNumber {

    private final AppActivity<?> activity;
    /**
     * true for a new number. It decides whether a picked type fills in the sincerity money and
     * which configId values check rejects.
     */
    private final boolean fresh;
    /**
     * Filled by load and cleared on each successful response, so repeated loads replace the list
     * rather than growing it.
     */
    private final List<RowType.ListBean> rowTypes = new ArrayList<>();
    /**
     * -1 means no type chosen. The edit screen presets it from the stored number.
     */
    int configId = -1;
    private final TextView type;
    private final AutoCompleteTextView code;
    private final TextView sincerity;
    private final TextView start;
    private final TextView end;

    /**
     * The five views are looked up once here, so the activity's layout must already contain them.
     */
    OrderNumber(AppActivity<?> activity, boolean fresh) {
        this.activity = activity;
        this.fresh = fresh;
        type = activity.findViewById(R.id.et_order_type);
        code = activity.findViewById(R.id.et_order_code);
        sincerity = activity.findViewById(R.id.et_sincerity);
        start = activity.findViewById(R.id.et_order_stime);
        end = activity.findViewById(R.id.et_order_etime);
    }

    /**
     * Loads the row types; the free numbers of the number's own type are offered.
     */
    void load() {
        DealForm.load(activity, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .getRowTypeList(Constants.projectId), false, response -> {
            // Only a 200 response with data replaces the list. Any other response leaves rowTypes
            // as it was, possibly empty.
            if (response.getCode() == 200 && response.getData() != null) {
                rowTypes.clear();
                for (RowType rowType : response.getData()) {
                    if (rowType.getList() != null) {
                        rowTypes.addAll(rowType.getList());
                    }
                }
                // There is no break, so if several entries share configId, the last one with a
                // num_list sets the adapter.
                for (RowType.ListBean bean : rowTypes) {
                    if (bean.getConfig_id() == configId && bean.getNum_list() != null) {
                        code.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, bean.getNum_list()));
                        code.setThreshold(1);
                    }
                }
            }
        });
    }

    /**
     * Handles a tap on the section's header or pickers.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_order:
                DealForm.expand((ExpandLayout) activity.findViewById(R.id.order_expandLayout), activity.findViewById(R.id.order_tag));
                break;
            case R.id.et_order_type:
                // With no types loaded, no picker opens. The tap shows a message and retries the
                // load, so a second tap may succeed.
                if (rowTypes.isEmpty()) {
                    activity.showMessage("请联系管理员配置排号类型！");
                    load();
                    return;
                }
                // options1 indexes the same flattened rowTypes the picker was given.
                PickViewUtils.showConditionPick(activity, "排号类型", rowTypes, (options1, option2, options3, v) -> {
                    RowType.ListBean bean = rowTypes.get(options1);
                    type.setText(bean.getPickerViewText());
                    configId = bean.getConfig_id();
                    // Only a new number takes the type's money. An edit keeps the sincerity
                    // already stored.
                    if (fresh && !TextUtils.isEmpty(bean.getMoney())) {
                        sincerity.setText(bean.getMoney());
                    }
                    // The end date is replaced only when the type has one. Otherwise any earlier
                    // end date stays.
                    if (!TextUtils.isEmpty(bean.getEnd_time())) {
                        end.setText(bean.getEnd_time());
                    }
                    // The free numbers of this type are offered as completions.
                    List<RowType.ListBean.NumListBean> nums = bean.getNum_list() == null ? new ArrayList<>() : bean.getNum_list();
                    code.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, nums));
                    code.setThreshold(1);
                    // The first free number is prefilled. A type without numbers clears the code,
                    // so check will then ask for one.
                    code.setText(nums.size() > 0 ? nums.get(0).toString() : "");
                });
                break;
            case R.id.et_order_stime:
                PickViewUtils.showTimePick(activity, "", false, (date, v) -> start.setText(DateUtils.dateToString(date)));
                break;
            case R.id.et_order_etime:
                // The end picker receives the current start text. If no start is chosen yet, that
                // text is empty.
                PickViewUtils.showTimePickWithtoUp(activity, "", start.getText().toString().trim(),
                        (date, v) -> end.setText(DateUtils.dateToString(date)));
                break;
            default:
                break;
        }
    }

    /**
     * Checks the type, number, sincerity money and dates.
     */
    boolean check() {
        // When fresh is true, only -1 fails. When editing, 0 and negative ids fail too; a stored
        // config_id of 0 forces a new pick.
        if (fresh ? configId == -1 : configId <= 0) {
            activity.showMessage("请选择排号类型！");
            return false;
        }
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
            activity.showMessage("请输入排号号码！");
            return false;
        }
        if (TextUtils.isEmpty(sincerity.getText().toString().trim())) {
            activity.showMessage("请输入诚意金！");
            return false;
        }
        // Only verifies that the text parses as a decimal. "12.5" and "1e3" pass, "abc" and "12,"
        // show the message. The sign is not checked, so "-5" passes.
        try {
            new BigDecimal(sincerity.getText().toString().trim());
        } catch (NumberFormatException e) {
            activity.showMessage("请输入正确的诚意金！");
            return false;
        }
        if (TextUtils.isEmpty(start.getText().toString().trim())) {
            activity.showMessage("请选择排号时间！");
            return false;
        }
        if (TextUtils.isEmpty(end.getText().toString().trim())) {
            activity.showMessage("请选择有效期！");
            return false;
        }
        return true;
    }

    /**
     * The typed sincerity money as sent.
     */
    String sincerity() {
        // Parses without catching, so it relies on check having passed. "0050" becomes "50" and
        // "1e3" becomes "1000".
        return new BigDecimal(sincerity.getText().toString().trim()).toPlainString();
    }

    /**
     * Sends the whole number again through changeOrder under the intent's progress_defined_id and
     * the chosen approval flow, with these beneficiaries and sincerity money.
     */
    static void change(AppActivity<?> activity, RowDetail detail, DealFlow flow, Object beneficiaries, String sincerity) {
        // progress_defined_id comes from the calling activity's intent. Config, code, dates,
        // comment, advicer and enclosures are resent unchanged from detail. Beneficiaries are
        // serialised as passed. The flow's progressId, param and type go last.
        DealForm.submit(activity, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeOrder("" + detail.getRow_id(),
                        activity.getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        "" + detail.getConfig_id(),
                        new Gson().toJson(beneficiaries),
                        detail.getRow_code(),
                        sincerity,
                        detail.getRow_time(),
                        detail.getEnd_time(),
                        detail.getComment(),
                        new Gson().toJson(detail.getAdvicer()),
                        new Gson().toJson(detail.getEnclosure()),
                        flow.progressId,
                        flow.param,
                        flow.type), true);
    }
}
