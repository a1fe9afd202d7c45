/*
 * Builds and sends a changeBuy request for an existing subscription and hands it to
 * DealForm.submit. When no DealPay is given, every house and money field is copied from the stored
 * BuyDetail. storedPayInfo and storedRepay then turn the stored loan and instalment entries back
 * into JSON. When a DealPay is given, those fields come from the new house, total and pay way
 * instead. The owner, dates, advisers and attachments are always copied from the stored record.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.work.WorkService;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.cloudbusiness.work.entity.BuyDetail;

import java.util.List;

import static com.obnoria.cloudbusiness.work.view.activities.buy.DealForm.text;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.PAY_BANK;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.PAY_FUND;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.PAY_MIX;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.PAY_STAGE;
import static com.obnoria.cloudbusiness.work.view.activities.buy.DealPay.unitPrice;

/**
 * Posts a change of a received subscription (changeBuy) under the intent's progress_defined_id and
 * the chosen approval flow: the stored record with what the change gives.
 */
final class BuyChanges {

    /**
     * The class has only static methods and cannot be instantiated.
     */
    private BuyChanges() {
    }

    /**
     * pay: the new house and money side of a house or pay-way change, null to keep the stored
     * ones; salePrice goes with it as sale_unit_price.
     */
    static void post(AppActivity<?> activity, BuyDetail detail, DealFlow flow, DealPay pay, String salePrice,
                     String beneficiaries, String downPay) {
        Gson gson = new Gson();
        // Computed once because it fills both sub_unit_price and build_unit_price. It divides the
        // new total by the house's estimated build size, and it is null when there is no new pay.
        String buildUnitPrice = pay == null ? null : unitPrice(pay.total, pay.house.getEstimated_build_size());
        // sub_id is appended to "" to make it a String. An empty stored project id falls back to
        // Constants.projectId. With a new pay, the code is read from et_buy_code, so the screen
        // must contain that view. The discount is the new discountDatas, else the stored discount
        // as JSON, else null.
        DealForm.submit(activity, RetrofitManager.getInstance().getRetrofit().create(WorkService.class)
                .changeBuy(detail.getSub_id() + "",
                        activity.getIntent().getStringExtra("progress_defined_id"),
                        TextUtils.isEmpty(detail.getProject_id()) ? Constants.projectId : detail.getProject_id(),
                        pay == null ? detail.getHouse_id() : pay.house.getHouse_id(),
                        beneficiaries,
                        pay == null ? detail.getSub_code() : ((TextView) activity.findViewById(R.id.et_buy_code)).getText().toString().trim(),
                        (pay == null ? detail.getPay_way() : pay.payWay) + "",
                        pay == null ? detail.getSub_total_price() : pay.total.toPlainString(),
                        pay != null ? gson.toJson(pay.discountDatas) : detail.getDiscount() == null ? null : gson.toJson(detail.getDiscount()),
                        pay == null ? detail.getSub_unit_price() : buildUnitPrice,
                        pay == null ? detail.getBuild_unit_price() : buildUnitPrice,
                        pay == null ? detail.getInner_unit_price() : unitPrice(pay.total, pay.house.getIndoor_size()),
                        pay == null ? detail.getSale_unit_price() : salePrice,
                        downPay,
                        detail.getOwn_time(),
                        detail.getSub_time(),
                        detail.getSign_time(),
                        detail.getSign_limit_time(),
                        detail.getAdvicer() == null ? null : gson.toJson(detail.getAdvicer()),
                        detail.getEnclosure() == null ? null : gson.toJson(detail.getEnclosure()),
                        pay == null ? storedPayInfo(detail) : pay.payInfo(),
                        pay == null ? storedRepay(detail) : pay.stages(),
                        flow.progressId,
                        flow.param,
                        flow.type), false);
    }

    /**
     * The stored loan of a loan pay way (the first entry of back) as pay_info.
     */
    static String storedPayInfo(BuyDetail detail) {
        // Only the three loan pay-way names produce pay_info, and only from the first entry of
        // back. Any other name, or a null or empty back, gives null.
        String name = text(detail.getPay_way_name());
        boolean loan = PAY_BANK.equals(name) || PAY_FUND.equals(name) || PAY_MIX.equals(name);
        return loan && detail.getBack() != null && !detail.getBack().isEmpty() ? new Gson().toJson(detail.getBack().get(0)) : null;
    }

    /**
     * The stored instalments as downpayment_repay_list: back for 分期付款, downpayment_repay for
     * a loan whose down payment is paid in instalments.
     */
    static String storedRepay(BuyDetail detail) {
        // For this pay way, an empty but non-null back is still sent as "[]". In the loan branch
        // below, an empty list gives null instead.
        if (PAY_STAGE.equals(text(detail.getPay_way_name()))) {
            return detail.getBack() == null ? null : new Gson().toJson(detail.getBack());
        }
        List<BackBean> repay = detail.getDownpayment_repay();
        return repay == null || repay.isEmpty() ? null : new Gson().toJson(repay);
    }
}
