/*
 * Shows a sales summary as four stacked cards, each filled from one part of a SaleReportEntity.
 * initData sends a single getSaleReport request for Constants.projectId. On a 200 response it
 * inflates view_sale_report four times, fills each card's heading, four labels and a 3x3 grid of
 * today, month and total figures, and appends the cards in order to ll_container. The binding
 * class wires the back button to OnViewClick, which closes the screen.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.SaleReportEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SaleReportActivity extends AppActivity {

    /**
     * Host for the four cards, which are appended in the order client, row, sub, contract.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @Override
    protected int initView() {
        return R.layout.activity_sale_report;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Nothing from the subscription is kept, which is why onSubscribe is empty; AutoDispose
        // ends the subscription with the activity's lifecycle.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getSaleReport(Constants.projectId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<SaleReportEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<SaleReportEntity> saleReportEntityBaseResponse) {

                        // Cards are built only on code 200. Any other code, or an error, leaves
                        // the container empty.
                        if (saleReportEntityBaseResponse.getCode() == 200) {
                            // The loop index selects the section in the switch below: 0 client, 1
                            // row, 2 sub, 3 contract. Each pass inflates a fresh card, so no two
                            // sections share views.
                            for (int i = 0; i < 4; i++) {
                                // Inflating with a null parent means the card root's layout_
                                // attributes are not applied. addView then gives the card the
                                // container's default layout parameters.
                                View inflate = SaleReportActivity.this
                                        .getLayoutInflater()
                                        .inflate(R.layout.view_sale_report, null);
                                // tv_title receives the section heading, and tv_title1 to
                                // tv_title4 receive the four labels for that section.
                                TextView tv_title = inflate.findViewById(R.id.tv_title);
                                TextView tv_title1 = inflate.findViewById(R.id.tv_title1);
                                TextView tv_title2 = inflate.findViewById(R.id.tv_title2);
                                TextView tv_title3 = inflate.findViewById(R.id.tv_title3);
                                TextView tv_title4 = inflate.findViewById(R.id.tv_title4);

                                // Names pair a period (today, month, total) with a metric number 1
                                // to 3, giving the nine cells filled below.
                                TextView tv_today1 = inflate.findViewById(R.id.tv_today1);
                                TextView tv_today2 = inflate.findViewById(R.id.tv_today2);
                                TextView tv_today3 = inflate.findViewById(R.id.tv_today3);
                                TextView tv_month1 = inflate.findViewById(R.id.tv_month1);
                                TextView tv_month2 = inflate.findViewById(R.id.tv_month2);
                                TextView tv_month3 = inflate.findViewById(R.id.tv_month3);
                                TextView tv_total1 = inflate.findViewById(R.id.tv_total1);
                                TextView tv_total2 = inflate.findViewById(R.id.tv_total2);
                                TextView tv_total3 = inflate.findViewById(R.id.tv_total3);
                                // Each case reads one nested object of the response data. Within
                                // it, it reads the today, month and total objects and writes the
                                // same three fields of each into the matching cells.
                                switch (i){
                                    case 0:
                                        tv_title.setText("客户信息");
                                        tv_title1.setText("客户统计");
                                        tv_title2.setText("来电个数");
                                        tv_title3.setText("来访个数");
                                        tv_title4.setText("回访个数");

                                        // Appending "" converts the value to a String, so setText
                                        // shows it as text. An int passed to setText would be read
                                        // as a string resource id instead.
                                        tv_today1.setText(saleReportEntityBaseResponse.getData().getClient().getToday().getTel()+"");
                                        tv_today2.setText(saleReportEntityBaseResponse.getData().getClient().getToday().getVisit()+"");
                                        tv_today3.setText(saleReportEntityBaseResponse.getData().getClient().getToday().getReVisit()+"");

                                        tv_month1.setText(saleReportEntityBaseResponse.getData().getClient().getMonth().getTel()+"");
                                        tv_month2.setText(saleReportEntityBaseResponse.getData().getClient().getMonth().getVisit()+"");
                                        tv_month3.setText(saleReportEntityBaseResponse.getData().getClient().getMonth().getReVisit()+"");

                                        tv_total1.setText(saleReportEntityBaseResponse.getData().getClient().getTotal().getTel()+"");
                                        tv_total2.setText(saleReportEntityBaseResponse.getData().getClient().getTotal().getVisit()+"");
                                        tv_total3.setText(saleReportEntityBaseResponse.getData().getClient().getTotal().getReVisit()+"");

                                        break;
                                    case 1:
                                        tv_title.setText("排号信息");
                                        tv_title1.setText("排号统计");
                                        tv_title2.setText("排号个数");
                                        tv_title3.setText("排号金额");
                                        tv_title4.setText("排号回款");

                                        // The row, sub and contract sections share the fields
                                        // count, down_pay and finance_sum, in that order, in place
                                        // of the client section's tel, visit and reVisit.
                                        tv_today1.setText(saleReportEntityBaseResponse.getData().getRow().getToday().getCount()+"");
                                        tv_today2.setText(saleReportEntityBaseResponse.getData().getRow().getToday().getDown_pay()+"");
                                        tv_today3.setText(saleReportEntityBaseResponse.getData().getRow().getToday().getFinance_sum()+"");

                                        tv_month1.setText(saleReportEntityBaseResponse.getData().getRow().getMonth().getCount()+"");
                                        tv_month2.setText(saleReportEntityBaseResponse.getData().getRow().getMonth().getDown_pay()+"");
                                        tv_month3.setText(saleReportEntityBaseResponse.getData().getRow().getMonth().getFinance_sum()+"");

                                        tv_total1.setText(saleReportEntityBaseResponse.getData().getRow().getTotal().getCount()+"");
                                        tv_total2.setText(saleReportEntityBaseResponse.getData().getRow().getTotal().getDown_pay()+"");
                                        tv_total3.setText(saleReportEntityBaseResponse.getData().getRow().getTotal().getFinance_sum()+"");
                                        break;
                                    case 2:
                                        tv_title.setText("定单信息");
                                        tv_title1.setText("定单统计");
                                        tv_title2.setText("认购个数");
                                        tv_title3.setText("认购金额");
                                        tv_title4.setText("认购回款");

                                        tv_today1.setText(saleReportEntityBaseResponse.getData().getSub().getToday().getCount()+"");
                                        tv_today2.setText(saleReportEntityBaseResponse.getData().getSub().getToday().getDown_pay()+"");
                                        tv_today3.setText(saleReportEntityBaseResponse.getData().getSub().getToday().getFinance_sum()+"");

                                        tv_month1.setText(saleReportEntityBaseResponse.getData().getSub().getMonth().getCount()+"");
                                        tv_month2.setText(saleReportEntityBaseResponse.getData().getSub().getMonth().getDown_pay()+"");
                                        tv_month3.setText(saleReportEntityBaseResponse.getData().getSub().getMonth().getFinance_sum()+"");

                                        tv_total1.setText(saleReportEntityBaseResponse.getData().getSub().getTotal().getCount()+"");
                                        tv_total2.setText(saleReportEntityBaseResponse.getData().getSub().getTotal().getDown_pay()+"");
                                        tv_total3.setText(saleReportEntityBaseResponse.getData().getSub().getTotal().getFinance_sum()+"");
                                        break;
                                    case 3:
                                        tv_title.setText("合同信息");
                                        tv_title1.setText("合同统计");
                                        tv_title2.setText("合同个数");
                                        tv_title3.setText("合同金额");
                                        tv_title4.setText("合同回款");

                                        tv_today1.setText(saleReportEntityBaseResponse.getData().getContract().getToday().getCount()+"");
                                        tv_today2.setText(saleReportEntityBaseResponse.getData().getContract().getToday().getDown_pay()+"");
                                        tv_today3.setText(saleReportEntityBaseResponse.getData().getContract().getToday().getFinance_sum()+"");

                                        tv_month1.setText(saleReportEntityBaseResponse.getData().getContract().getMonth().getCount()+"");
                                        tv_month2.setText(saleReportEntityBaseResponse.getData().getContract().getMonth().getDown_pay()+"");
                                        tv_month3.setText(saleReportEntityBaseResponse.getData().getContract().getMonth().getFinance_sum()+"");

                                        tv_total1.setText(saleReportEntityBaseResponse.getData().getContract().getTotal().getCount()+"");
                                        tv_total2.setText(saleReportEntityBaseResponse.getData().getContract().getTotal().getDown_pay()+"");
                                        tv_total3.setText(saleReportEntityBaseResponse.getData().getContract().getTotal().getFinance_sum()+"");
                                        break;
                                }
                                // Cards are appended in loop order, so they appear as client, row,
                                // sub, contract.
                                ll_container.addView(inflate);
                            }
                        }

                    }

                    // A failed request adds no cards and shows nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The binding class attaches this to iv_back. The switch handles only that id and closes the
     * activity.
     */
    @OnClick(R.id.iv_back)
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
