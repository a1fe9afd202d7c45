/*
 * Shows two monthly line charts for the current project: one of client counts, filtered by a level
 * picked from a dialog, and one of contract figures, switched by three tabs. initData wires the
 * back button, the level dialog and the tabs, and styles both charts the same way. It then starts
 * the first load of each chart. loadClient and loadCon each fetch through ReportService off the
 * main thread, get their callbacks on the main thread and rebuild their own chart from the list in
 * the response. Each keeps its own Disposable, so a new request cancels the one still pending for
 * the same chart, and AutoDispose also ends requests with the activity lifecycle.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
import com.obnoria.cloudbusiness.report.entity.MonthClientEntity;
import com.obnoria.cloudbusiness.report.entity.MonthContractEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MonthReportActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {

    @BindView(R.id.lineChart_client)
    LineChart lineChart_client;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.lineChart_contract)
    LineChart lineChart_contract;


    /**
     * Entries for the client level dialog. Index 0 is handled apart from the rest in the dialog
     * callback, so its position in this array matters.
     */
    String[] levels = {"全部", "A", "B", "C", "D"};

    /**
     * Subscription of the latest client request. It is set in onSubscribe and disposed before the
     * next request starts, and is null until the first request.
     */
    private Disposable mClientDisposable;
    /**
     * Plays the same role as mClientDisposable, for contract requests.
     */
    private Disposable mConDisposable;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_month_report;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MonthReportActivity.this);
                builder.setTitle("请选择客户等级");
                // which is the index into levels. Index 0 sends an empty level string instead of
                // its label, and any other index sends the label itself: choosing B calls
                // loadClient("B"). Either way the chosen label is shown in tv_level.
                builder.setItems(levels, (dialog, which) -> {
                    if (which == 0) {
                        loadClient("");
                    }else {
                        loadClient(levels[which]);
                    }
                    tv_level.setText(levels[which]);
                });
                builder.show();
            }
        });


        // onTabSelected maps tab positions 0, 1 and 2 to contract types "1", "2" and "3", so
        // reordering these tabs changes which type each label requests.
        xtablayout.addTab(xtablayout.newTab().setText("套数"));
        xtablayout.addTab(xtablayout.newTab().setText("面积"));
        xtablayout.addTab(xtablayout.newTab().setText("金额"));

        // The listener is attached only after the tabs are added, so the first tab's initial
        // selection never reaches onTabSelected. That is why the end of this method loads the
        // contract chart explicitly.
        xtablayout.setOnTabSelectedListener(this);

        // Month labels for both x axes. Each data point gets its list index as x, so index 0 reads
        // as the first label and index 11 as the last.
        String[] xDatas = new String[]{"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"};

        lineChart_client.getDescription().setEnabled(false);
        lineChart_client.getLegend().setEnabled(false);
        XAxis xAxis = lineChart_client.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps ticks on whole indexes, so each tick lands on exactly one month
        // label and never between two.
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xDatas));
        lineChart_client.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChart_client.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setAxisMinimum(0);

        lineChart_contract.getDescription().setEnabled(false);
        lineChart_contract.getLegend().setEnabled(false);
        XAxis xAxis02 = lineChart_contract.getXAxis();
        xAxis02.setDrawGridLines(false);
        xAxis02.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis02.setGranularity(1);
        xAxis02.setValueFormatter(new IndexAxisValueFormatter(xDatas));
        lineChart_contract.getAxisRight().setEnabled(false);
        YAxis yAxis02 = lineChart_contract.getAxisLeft();
        yAxis02.setDrawGridLines(false);
        yAxis02.setAxisMinimum(0);

        // First loads use no level filter for clients and type "1" for contracts, which match the
        // first dialog entry and the first tab.
        loadClient("");

        loadCon("1");

    }

    /**
     * 加载月度客户统计
     */
    private void loadClient(String levelType) {
        // The pending request is cancelled first, so a slow response for an earlier level cannot
        // arrive afterwards and overwrite the chart for the level just chosen.
        if (mClientDisposable != null) {
            mClientDisposable.dispose();
        }
        // RxSchedulers.io_main delivers the callbacks below on the main thread, which is what lets
        // them touch the chart views.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class).getMonthClient(Constants.projectId, levelType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<MonthClientEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mClientDisposable = d;

                    }

                    @Override
                    public void onNext(BaseResponse<MonthClientEntity> monthClientEntityBaseResponse) {
                        // Only a response with code 200 redraws the chart. Any other code leaves
                        // the previous chart in place and tells the user nothing.
                        if (monthClientEntityBaseResponse.getCode() == 200) {
                            List<Entry> entries = new ArrayList<>();
                            // Each count becomes an Entry whose x is its position in the list. The
                            // server's list order therefore decides which month label a count is
                            // drawn under.
                            for (int i = 0; i < monthClientEntityBaseResponse.getData().getClient().size(); i++) {
                                entries.add(new Entry(i, monthClientEntityBaseResponse.getData().getClient().get(i).getCount()));
                            }
                            LineDataSet set1 = new LineDataSet(entries, "客户统计");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setColor(ColorTemplate.REPORT_COLORS[0]);
                            set1.setCircleColor(Color.BLUE);
                            set1.setLineWidth(1f);
                            set1.setDrawCircleHole(false);
                            set1.setCircleRadius(3f);
                            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                            // create a data object with the data sets
                            LineData data = new LineData(set1);
                            data.setValueTextSize(10);
                            // Values drawn above the points are cast to int. A count of 3.7 shows
                            // as "3". IndexAxisValueFormatter is subclassed here only for this
                            // override.
                            data.setValueFormatter(new IndexAxisValueFormatter(){

                                @Override
                                public String getFormattedValue(float value) {
                                    return String.valueOf((int) value);
                                }
                            });
                            // set data
                            lineChart_client.setData(data);
                            // don't forget to refresh the drawing
                            lineChart_client.invalidate();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the chart is emptied, so it no longer shows data for an
                        // earlier level, and a toast reports that the client statistics failed.
                        lineChart_client.clear();
                        Toast.makeText(MonthReportActivity.this, "客户统计加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载月度合同统计
     */
    private void loadCon(String type) {
        if (mConDisposable != null) {
            mConDisposable.dispose();
        }
        // type comes from the selected tab ("1" to "3"). Cancel-then-request works here as it does
        // in loadClient.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class).getMonthContract(Constants.projectId,type)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<MonthContractEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mConDisposable = d;

                    }

                    @Override
                    public void onNext(BaseResponse<MonthContractEntity> monthContractEntityBaseResponse) {
                        // Builds the entries the same way as loadClient but sets no value
                        // formatter, so point values keep the chart's default formatting.
                        if (monthContractEntityBaseResponse.getCode() == 200) {
                            List<Entry> entries = new ArrayList<>();
                            for (int i = 0; i < monthContractEntityBaseResponse.getData().getContract().size(); i++) {
                                entries.add(new Entry(i, monthContractEntityBaseResponse.getData().getContract().get(i).getCount()));
                            }
                            LineDataSet set1 = new LineDataSet(entries, "销售统计");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setColor(ColorTemplate.REPORT_COLORS[0]);
                            set1.setCircleColor(Color.BLUE);
                            set1.setLineWidth(1f);
                            set1.setDrawCircleHole(false);
                            set1.setCircleRadius(3f);
                            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

                            // create a data object with the data sets
                            LineData data = new LineData(set1);
                            data.setValueTextSize(10);
                            // set data
                            lineChart_contract.setData(data);
                            // don't forget to refresh the drawing
                            lineChart_contract.invalidate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        lineChart_contract.clear();
                        Toast.makeText(MonthReportActivity.this, "合同统计加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Only the contract request calls hideLoading, on completion or on
                        // error.
                        hideLoading();
                    }
                });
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
    public void onTabSelected(XTabLayout.Tab tab) {
        // Only positions 0 to 2 exist, and each loads its own contract type. Tapping the tab that
        // is already selected goes to onTabReselected, which does nothing, so that tap does not
        // reload.
        switch (tab.getPosition()) {
            case 0:
                loadCon("1");
                break;
            case 1:
                loadCon("2");
                break;
            case 2:
                loadCon("3");
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
