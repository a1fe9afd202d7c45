/*
 * Shows four bar-chart rankings, built from the tel, visit, sub and contract sort lists of a
 * SaleRankEntity, behind a two-tab switch. initData wires the back button, adds both tabs and
 * loads the first tab's data. Selecting a tab sets the type field and calls loadData again.
 * loadData cancels any pending request, asks ReportService.getSaleRank for Constants.projectId and
 * type, and on a 200 response passes the payload to setData, which rebuilds all four charts. The
 * type field and rankDisposable are the state shared by the tab callbacks and the request.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.SaleRankEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Acts as its own tab listener, so a tab selection can change type and trigger a reload.
 */
public class SaleRankActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {


    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.barChar_sub)
    BarChart barChar_sub;
    @BindView(R.id.barChar_con)
    BarChart barChar_con;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.barChar_visit)
    BarChart barChar_visit;
    @BindView(R.id.barChar_tel)
    BarChart barChar_tel;

    /**
     * Query value sent with getSaleRank: "1" for tab 0 and "2" for tab 1. It starts at "1" because
     * initData loads once for the first tab before any tab event arrives.
     */
    String type = "1";

    /**
     * Subscription of the latest rank request, set in onSubscribe. loadData disposes it before
     * starting a new request, so only the newest tab's response reaches setData.
     */
    private Disposable rankDisposable;

    @Override
    protected int initView() {
        return R.layout.activity_sale_rank;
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
        iv_back.setOnClickListener((v) -> finish());

        xtablayout.addTab(xtablayout.newTab().setText("今日统计"));
        xtablayout.addTab(xtablayout.newTab().setText("累计统计"));

        // The listener is added after both tabs exist, so any selection made while the tabs are
        // added does not reach onTabSelected. The explicit loadData below covers the initial load
        // with type "1".
        xtablayout.addOnTabSelectedListener(this);

        loadData();

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Only positions 0 and 1 occur, because initData adds exactly two tabs.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                type = "1";
                this.loadData();
                break;
            case 1:
                type = "2";
                this.loadData();
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected does nothing, so it does not refetch.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    private void loadData() {
        // Cancels the previous request, so a slower response for the other tab cannot arrive after
        // this one and overwrite the charts.
        if (rankDisposable != null) {
            rankDisposable.dispose();
        }
        // Creates the ReportService proxy on each call. AutoDispose ties the subscription to the
        // activity's lifecycle, so a late response does not reach the views of a finished screen.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getSaleRank(Constants.projectId, this.type)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<SaleRankEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next loadData can dispose it.
                        rankDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<SaleRankEntity> saleRankEntityBaseResponse) {
                        // Only a 200 code updates the charts. Any other code, and any error,
                        // leaves the charts as they were.
                        if (saleRankEntityBaseResponse.getCode() == 200) {
                            setData(saleRankEntityBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Configures and fills four charts with the same steps: hide the description and legend, open
     * zoomed to 2x horizontally, and build one BarEntry per ranked item with its name as the
     * x-axis label. Values print as whole numbers, only a left axis is kept and it starts at 0,
     * and one label is placed per integer x at the bottom. The tel and visit charts put bars at x
     * = 0..n-1; the sub and contract charts put them at x = 1..n.
     */
    private void setData(SaleRankEntity data) {

        barChar_tel.getDescription().setEnabled(false);
        barChar_tel.getLegend().setEnabled(false);
        // A minimum x-scale of 2 makes the chart open zoomed in horizontally, showing about half
        // the bars; the rest are reached by scrolling.
        barChar_tel.setScaleMinima(2f, 1f);
        ArrayList<String> xaxisNames = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        // Bar i sits at x = i and xaxisNames.get(i) is its label, so the formatter's index lookup
        // pairs each bar with its name. For example, telSort [A:5, B:3] gives bars at x = 0 and 1
        // labelled A and B.
        for (int i = 0; i < data.getTelSort().size(); i++) {
            xaxisNames.add(data.getTelSort().get(i).getName());
            values.add(new BarEntry(i, data.getTelSort().get(i).getCount()));
        }

        BarData mData = new BarData();
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(ColorTemplate.REPORT_COLORS[0]);
        mData.addDataSet(barDataSet);
        mData.setValueTextSize(10);
        // Bar value labels show the count cast to int, for example 5.0 becomes "5" rather than
        // "5.0".
        mData.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChar_tel.getAxisRight().setEnabled(false);
        YAxis axisL = barChar_tel.getAxisLeft();
        axisL.setDrawGridLines(false);
        // Pinning the minimum at 0 keeps bar heights proportional to the count, instead of
        // starting the axis at the smallest value.
        axisL.setAxisMinimum(0);
        XAxis chartXAxis = barChar_tel.getXAxis();
        chartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole x values. Each bar then gets one label, and
        // zooming never shows a fractional x that would repeat a name.
        chartXAxis.setGranularity(1f);
        chartXAxis.setDrawGridLines(false);
        chartXAxis.setTextSize(11f);
        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(xaxisNames));
        barChar_tel.setData(mData);
        // Redraws with the new data; this is needed when the chart already shows the other tab's
        // data.
        barChar_tel.invalidate();

        barChar_visit.getDescription().setEnabled(false);
        barChar_visit.getLegend().setEnabled(false);
        barChar_visit.setScaleMinima(2f, 1f);
        // New lists are created rather than cleared, because the tel chart's data set still holds
        // the previous entries list.
        xaxisNames = new ArrayList<>();
        values = new ArrayList<>();
        for (int i = 0; i < data.getVisitSort().size(); i++) {
            xaxisNames.add(data.getVisitSort().get(i).getName());
            values.add(new BarEntry(i, data.getVisitSort().get(i).getCount()));
        }

        mData = new BarData();
        barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(ColorTemplate.REPORT_COLORS[0]);
        mData.addDataSet(barDataSet);
        mData.setValueTextSize(10);
        mData.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChar_visit.getAxisRight().setEnabled(false);
        axisL = barChar_visit.getAxisLeft();
        axisL.setDrawGridLines(false);
        axisL.setAxisMinimum(0);
        chartXAxis = barChar_visit.getXAxis();
        chartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chartXAxis.setGranularity(1f);
        chartXAxis.setDrawGridLines(false);
        chartXAxis.setTextSize(11f);
        chartXAxis.setValueFormatter(new IndexAxisValueFormatter(xaxisNames));
        barChar_visit.setData(mData);
        barChar_visit.invalidate();

        barChar_sub.getDescription().setEnabled(false);
        barChar_sub.getLegend().setEnabled(false);
        barChar_sub.setScaleMinima(2f, 1f);
        xaxisNames = new ArrayList<>();
        // Leading empty label so the first bar sits at x = 1
        xaxisNames.add("");
        values = new ArrayList<>();
        for (int i = 0; i < data.getSubSort().size(); i++) {
            xaxisNames.add(data.getSubSort().get(i).getName());
            // The x value is offset by one to match the leading empty label. For example, subSort
            // [A:2, B:7] gives labels ["", A, B] and bars at x = 1 and 2, so index 1 resolves to
            // A.
            values.add(new BarEntry(i + 1, data.getSubSort().get(i).getCount()));
        }

        mData = new BarData();
        barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(ColorTemplate.REPORT_COLORS[0]);
        mData.addDataSet(barDataSet);
        mData.setValueTextSize(10);
        mData.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChar_sub.getAxisRight().setEnabled(false);
        axisL = barChar_sub.getAxisLeft();
        axisL.setDrawGridLines(false);
        axisL.setAxisMinimum(0);
        chartXAxis = barChar_sub.getXAxis();
        chartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chartXAxis.setGranularity(1f);
        chartXAxis.setDrawGridLines(false);
        chartXAxis.setTextSize(11f);
        // The label array is passed through setValues instead of the constructor. It gives the
        // same index-to-name lookup as the tel and visit charts.
        IndexAxisValueFormatter xaxisV = new IndexAxisValueFormatter();
        xaxisV.setValues(xaxisNames.toArray(new String[xaxisNames.size()]));
        chartXAxis.setValueFormatter(xaxisV);
        barChar_sub.setData(mData);
        barChar_sub.invalidate();

        barChar_con.getDescription().setEnabled(false);
        barChar_con.getLegend().setEnabled(false);
        barChar_con.setScaleMinima(2f, 1f);
        xaxisNames = new ArrayList<>();
        // Same empty-label offset as the sub chart, so contract bars also start at x = 1.
        xaxisNames.add("");
        values = new ArrayList<>();
        for (int i = 0; i < data.getContractSort().size(); i++) {
            xaxisNames.add(data.getContractSort().get(i).getName());
            values.add(new BarEntry(i + 1, data.getContractSort().get(i).getCount()));
        }

        mData = new BarData();
        barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(ColorTemplate.REPORT_COLORS[0]);
        mData.addDataSet(barDataSet);
        mData.setValueTextSize(10);
        mData.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChar_con.getAxisRight().setEnabled(false);
        axisL = barChar_con.getAxisLeft();
        axisL.setDrawGridLines(false);
        axisL.setAxisMinimum(0);
        chartXAxis = barChar_con.getXAxis();
        chartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chartXAxis.setGranularity(1f);
        chartXAxis.setDrawGridLines(false);
        chartXAxis.setTextSize(11f);
        xaxisV = new IndexAxisValueFormatter();
        xaxisV.setValues(xaxisNames.toArray(new String[xaxisNames.size()]));
        chartXAxis.setValueFormatter(xaxisV);
        barChar_con.setData(mData);
        barChar_con.invalidate();
    }
}
