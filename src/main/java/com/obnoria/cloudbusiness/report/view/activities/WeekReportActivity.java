/*
 * Fetches one week's sales report for the current project and draws it, with six counts as bars in
 * a chart and six amounts as rows in a list container. initData styles the chart once, loads the
 * week the switcher starts on, and reloads each time the switcher moves to another week. loadData
 * sends the switcher's start and end time to ReportService, and AutoDispose drops the subscription
 * at the matching lifecycle event of this activity. Each successful reply passes through setData,
 * which replaces both the chart data and the rows, while an error empties both.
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
import com.obnoria.cloudbusiness.report.entity.WeekEntity;
import com.obnoria.cloudbusiness.utils.widget.dateswitcher.DateWeekSwitcher;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售周汇总表: the counts of the chosen Monday-to-Sunday week as bars, and its amounts as rows.
 */
public class WeekReportActivity extends AppActivity {

    @BindView(R.id.week_switcher)
    DateWeekSwitcher week_switcher;
    @BindView(R.id.barChar_week)
    BarChart barChar_week;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * Index i labels bar i, so this order must match the counts array built in setData.
     */
    private static final String[] COUNT_NAMES = {"来电", "来访", "回访", "排号", "认购", "签约"};

    @Override
    protected int initView() {
        return R.layout.activity_week_report;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Description, legend and right axis are turned off, leaving only the bars and the left
        // axis.
        barChar_week.getDescription().setEnabled(false);
        barChar_week.getLegend().setEnabled(false);
        barChar_week.getAxisRight().setEnabled(false);
        YAxis leftAxis = barChar_week.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Fixes the bottom of the scale at 0, so bars are measured from zero even when all six
        // counts are close to each other.
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = barChar_week.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A step of 1 keeps x labels on whole positions, so each label index matches exactly one
        // bar instead of repeating at fractional positions.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        // Turns an x position into a name by index: x = 2 shows the third entry of COUNT_NAMES.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(COUNT_NAMES));

        // The switcher calls back before it stores the new week's bounds, so the load is posted to
        // run after it has.
        week_switcher.setOnDateChangedListener((oldCalendar, newCalendar) -> week_switcher.post(this::loadData));
        // The first load uses whatever week the switcher shows on creation.
        loadData();
    }

    /**
     * Reads the week bounds from the switcher at call time, which is why the listener defers this
     * call until the switcher has stored them.
     */
    private void loadData() {
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getWeekReport(Constants.projectId, week_switcher.getStartTime(), week_switcher.getEndTime())
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<WeekEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WeekEntity> response) {
                        // Only code 200 with a non-null body redraws; any other code leaves the
                        // previous chart and rows on screen.
                        if (response.getCode() == 200 && response.getData() != null) {
                            setData(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both the chart and the rows are emptied, so figures from an
                        // earlier week are not left showing under the new week.
                        barChar_week.clear();
                        ll_container.removeAllViews();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setData(WeekEntity week) {
        // A missing section is replaced by a fresh empty instance, so the getters below return
        // that class's defaults instead of throwing NullPointerException.
        WeekEntity.Client client = week.getClient() != null ? week.getClient() : new WeekEntity.Client();
        WeekEntity.Sale row = week.getRow() != null ? week.getRow() : new WeekEntity.Sale();
        WeekEntity.Sale sub = week.getSub() != null ? week.getSub() : new WeekEntity.Sale();
        WeekEntity.Sale contract = week.getContract() != null ? week.getContract() : new WeekEntity.Sale();

        // Order is tel, visit, re_visit, then the counts of row, sub and contract, matching
        // COUNT_NAMES entry by entry.
        int[] counts = {client.getTel(), client.getVisit(), client.getRe_visit(), row.getCount(), sub.getCount(), contract.getCount()};
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < counts.length; i++) {
            // Bar i sits at x = i; for example the sub count goes to x = 4 and takes the fifth
            // label.
            values.add(new BarEntry(i, counts[i]));
        }
        // The label stays empty because the legend is disabled and nothing shows it.
        BarDataSet set = new BarDataSet(values, "");
        set.setColor(ColorTemplate.REPORT_COLORS[0]);
        BarData data = new BarData(set);
        data.setValueTextSize(10f);
        // Prints each bar's value as a whole number: 12.0f becomes "12". The int cast truncates
        // any fraction.
        data.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        // New data only appears after invalidate triggers a redraw.
        barChar_week.setData(data);
        barChar_week.invalidate();

        // Old rows are removed first, so repeated loads replace the rows instead of stacking new
        // ones below them.
        ll_container.removeAllViews();
        // Two rows for each of row, sub and contract: the down_pay amount, then the finance_sum
        // amount.
        addRow("排号金额", row.getDown_pay());
        addRow("排号回款", row.getFinance_sum());
        addRow("认购金额", sub.getDown_pay());
        addRow("认购回款", sub.getFinance_sum());
        addRow("合同金额", contract.getDown_pay());
        addRow("合同回款", contract.getFinance_sum());
    }

    /**
     * Inflates with the container as parent so layout params apply, but without attaching; addView
     * then attaches the row. A null value is shown as "0".
     */
    private void addRow(String name, String value) {
        View row = getLayoutInflater().inflate(R.layout.item_report_row, ll_container, false);
        ((TextView) row.findViewById(R.id.tv_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_value)).setText(value == null ? "0" : value);
        ll_container.addView(row);
    }

    /**
     * Wired to the back image by the generated binding and closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void OnViewClick(View v) {
        finish();
    }

    /**
     * The base class's model, presenter, loading and message hooks are left empty; this screen
     * calls ReportService directly in loadData.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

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
}
