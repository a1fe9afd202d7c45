/*
 * Builds a changeContract request from a stored ContractDetail, a chosen DealFlow and, when given,
 * a DealPay, and hands it to DealForm.submit. With no pay, every price, discount, pay way and
 * instalment field comes from the contract. With a pay, those fields come from pay, and the unit
 * prices are worked out with unitPrice from pay.total over the areas of the house in use. Dates,
 * advisers, enclosures and the contract code always come from the contract, and the flow supplies
 * progressId, param and type. keptPayInfo and keptRepay turn the contract's own loan and
 * instalment lists into JSON for the no-pay case.
 */
package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;
import com.obnoria.cloudbusiness.work.entity.ContractDetail;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealFlow;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealForm;
import com.obnoria.cloudbusiness.work.view.activities.buy.DealPay;

import java.util.List;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.money;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.unitPrice;

/**
 * Sends a contract again through changeContract under the intent's progress_defined_id and the
 * chosen approval flow: the stored contract with what the change gives.
 */
final class ContractChanges {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private ContractChanges() {
    }

    /**
     * pay: the new price and payment terms, null to keep the stored ones; newHouse: pay's house
     * replaces the contract's own.
     */
    static void post(AppActivity<?> activity, ContractDetail detail, DealFlow flow, DealPay pay, boolean newHouse,
                     List<BeneficiaryBean> beneficiaries) {
        // One Gson turns the beneficiaries, discounts, advisers and enclosures into the JSON
        // strings sent as form fields.
        Gson gson = new Gson();
        // This is worked out once because it fills both the contract unit price and the build unit
        // price. The area comes from pay.house when newHouse is true, otherwise from the contract.
        // It is null without a pay, and the stored prices are sent instead.
        String buildUnitPrice = pay == null ? null
                : unitPrice(pay.total, newHouse ? pay.house.getEstimated_build_size() : detail.getEstimated_build_size());
        // Arguments are positional, so their order must follow changeContract's parameters. The
        // project falls back to Constants.projectId when the contract has none. newHouse must only
        // be true together with a non-null pay, because the house id and sale unit price are then
        // read from pay.house.
        DealForm.submit(activity, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeContract("" + detail.getContract_id(),
                        activity.getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        newHouse ? pay.house.getHouse_id() : detail.getHouse_id(),
                        gson.toJson(beneficiaries),
                        detail.getContract_code(),
                        (pay == null ? detail.getPay_way() : pay.payWay) + "",
                        pay == null ? detail.getContract_total_price() : pay.total.toPlainString(),
                        gson.toJson(pay == null ? detail.getDiscount() : pay.discountDatas),
                        pay == null ? detail.getContract_unit_price() : buildUnitPrice,
                        pay == null ? detail.getBuild_unit_price() : buildUnitPrice,
                        pay == null ? detail.getInner_unit_price()
                                : unitPrice(pay.total, newHouse ? pay.house.getIndoor_size() : detail.getIndoor_size()),
                        newHouse ? pay.house.getCriterion_unit_price() : detail.getSale_unit_price(),
                        pay == null ? detail.getDown_pay() : money(detail.getDown_pay()).toPlainString(),
                        detail.getOwn_time(),
                        detail.getContract_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        gson.toJson(detail.getAdvicer()),
                        gson.toJson(detail.getEnclosure()),
                        pay == null ? keptPayInfo(detail) : pay.payInfo(),
                        pay == null ? keptRepay(detail) : pay.stages(),
                        flow.progressId,
                        null,
                        null,
                        flow.param,
                        flow.type), true);
    }

    /**
     * The contract's loan as it stands, for a loan pay way.
     */
    private static String keptPayInfo(ContractDetail detail) {
        List<BackBean> back = detail.getBack();
        // A loan is recognised by pay way code 3 to 5, or by a name equal to the bank, fund or
        // mixed constant. For example, code 4 counts as a loan even if its name matches none of
        // these.
        boolean loan = detail.getPay_way() >= 3 && detail.getPay_way() <= 5
                || DealPay.PAY_BANK.equals(detail.getPay_way_name()) || DealPay.PAY_FUND.equals(detail.getPay_way_name())
                || DealPay.PAY_MIX.equals(detail.getPay_way_name());
        // Only the first back record is sent, as a single JSON object. The result is null for a
        // non-loan pay way, a null list or an empty list.
        return loan && back != null && !back.isEmpty() ? new Gson().toJson(back.get(0)) : null;
    }

    /**
     * The contract's instalments as they stand: back for 分期付款, downpayment_repay for a loan
     * whose down payment is paid in instalments.
     */
    private static String keptRepay(ContractDetail detail) {
        // For instalment payment (code 2 or the stage name), the whole back list is sent as a JSON
        // array. A null list gives null, while an empty list gives "[]".
        if (detail.getPay_way() == 2 || DealPay.PAY_STAGE.equals(detail.getPay_way_name())) {
            return detail.getBack() == null ? null : new Gson().toJson(detail.getBack());
        }
        // Any other pay way sends the down payment instalments, and here both an empty and a null
        // list give null.
        List<BackBean> repay = detail.getDownpayment_repay();
        return repay == null || repay.isEmpty() ? null : new Gson().toJson(repay);
    }
}
