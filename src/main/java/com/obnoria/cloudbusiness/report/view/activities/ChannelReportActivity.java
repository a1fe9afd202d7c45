/*
 * Shows a channel report as two bar charts, a monthly line chart and a short company list, all
 * built from one network request per chosen period and year. initData sets up the tab bar and the
 * three charts, fills the year picker and makes the first request. Tab taps and the year dialog
 * change the shared sell_count and year fields and call loadData again. loadData fetches on the IO
 * scheduler, delivers on the main thread and hands the result to setData, which rebuilds every
 * chart. initData reads the bound views, so the ButterKnife binding has to happen before it runs.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.ChannelFormEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;

public class ChannelReportActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {

    @BindView(R.id.xtablayout_channel_report)
    XTabLayout xtablayoutChannelReport;
    @BindView(R.id.barChar_customer)
    BarChart barChar_customer;
    @BindView(R.id.barChar_channel)
    BarChart barChar_channel;
    @BindView(R.id.lineChart_year)
    LineChart lineChart_year;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_year)
    TextView tv_year;
    /**
     * Period code sent to the server and used by setData: "1" for the first tab, "2" for the
     * second, "0" for the third. It starts at "1" to match the first tab.
     */
    private String sell_count = "1";
    /**
     * Currently chosen year; a reply in loadData is drawn only if its requested year string equals
     * this value.
     */
    private int year;
    /**
     * Year picker entries, filled in initData with the current year first and then the nine years
     * before it.
     */
    private String[] years = new String[10];

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Tab order must match onTabSelected, which maps positions 0, 1 and 2 to the codes "1",
        // "2" and "0".
        xtablayoutChannelReport.addTab(xtablayoutChannelReport.newTab()
                .setText("今日统计"));
        xtablayoutChannelReport.addTab(xtablayoutChannelReport.newTab()
                .setText("本月统计"));
        xtablayoutChannelReport.addTab(xtablayoutChannelReport.newTab()
                .setText("累计统计"));
        xtablayoutChannelReport.addOnTabSelectedListener(this);

        // The customer chart has a single unlabelled data set, so its description and legend are
        // hidden.
        Description description = barChar_customer.getDescription();
        description.setEnabled(false);
        Legend legend = barChar_customer.getLegend();
        legend.setEnabled(false);

        // The channel chart has one data set per source, labelled with the source name, so its
        // legend stays visible in the top-right corner inside the chart.
        Description channelDescription = barChar_channel.getDescription();
        channelDescription.setEnabled(false);
        Legend channelLegend = barChar_channel.getLegend();
        channelLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        channelLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        channelLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        channelLegend.setDrawInside(true);
        channelLegend.setYOffset(0f);
        channelLegend.setXOffset(10f);
        channelLegend.setYEntrySpace(0f);
        channelLegend.setTextSize(11f);

        YAxis leftAxis = barChar_customer.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        YAxis rightAxis = barChar_customer.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis channelLeftAxis = barChar_channel.getAxisLeft();
        channelLeftAxis.setDrawGridLines(false);
        YAxis channelRightAxis = barChar_channel.getAxisRight();
        channelRightAxis.setEnabled(false);

        // Granularity 1 keeps labels on whole x values. The formatter turns the bar positions 1, 2
        // and 3 into the three customer-status labels.
        XAxis xAxis = barChar_customer.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        xAxis.setValueFormatter(indexAxisValueFormatter);

        XAxis channelXAxis = barChar_channel.getXAxis();
        channelXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        channelXAxis.setGranularity(1f);
        channelXAxis.setDrawGridLines(false);
        channelXAxis.setTextSize(11f);
        channelXAxis.setValueFormatter(indexAxisValueFormatter);

        Description lineDesc = lineChart_year.getDescription();
        lineDesc.setEnabled(false);

        Legend lineChartLegend = lineChart_year.getLegend();
        lineChartLegend.setForm(Legend.LegendForm.LINE);
        lineChartLegend.setTextSize(11f);
        lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChartLegend.setDrawInside(false);

        // Line points sit at x = 0, 1, 2 and so on, and yearAxisValueFormatter turns each index
        // into a month label.
        XAxis lineXAxis = lineChart_year.getXAxis();
        lineXAxis.setDrawGridLines(false);
        lineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineXAxis.setGranularity(1);
        lineXAxis.setValueFormatter(yearAxisValueFormatter);

        YAxis lineLeftAxis = lineChart_year.getAxisLeft();
        lineLeftAxis.setDrawGridLines(false);
        YAxis lineRightAxis = lineChart_year.getAxisRight();
        lineRightAxis.setEnabled(false);

        // Tapping a customer bar opens CustomerListActivity. The bar's x (1, 2 or 3) goes as
        // "type" and the period code current at tap time goes as "date".
        barChar_customer.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                startActivity(new Intent(ChannelReportActivity.this, CustomerListActivity.class)
                        .putExtra("type", (int) e.getX())
                        .putExtra("date", sell_count));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Example: if the calendar year is Y, years becomes {Y, Y-1, …, Y-9}. The first load uses
        // Y and the default period "1".
        year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 10; i++) {
            years[i] = String.valueOf(year - i);
        }
        loadData(String.valueOf(year));
    }

    /**
     * The parameter year shadows the field, so the check in onNext compares the year this request
     * was made for with the field's current value.
     */
    private void loadData(String year) {
        // The period code is captured now, because sell_count may change before the reply arrives.
        final String requestCount = sell_count;
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getChannelForm(Constants.projectId, year, sell_count)
                .compose(RxSchedulers.<BaseResponse<ChannelFormEntity>>io_main())
                .as(AutoDispose.<BaseResponse<ChannelFormEntity>>autoDisposable(AndroidLifecycleScopeProvider.
                        from(this)))
                .subscribe(new Observer<BaseResponse<ChannelFormEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ChannelFormEntity> data) {
                        // Example: the user switches to the second tab while a first-tab request
                        // is pending. requestCount "1" no longer equals sell_count "2", so the
                        // late reply is dropped. Replies whose code is not 200 are ignored too.
                        if (data.getCode() == 200 && requestCount.equals(sell_count)
                                && year.equals(String.valueOf(ChannelReportActivity.this.year))) {
                            ChannelFormEntity channelFormEntity = data.getData();
                            // The period code captured at request time picks which count block is
                            // drawn; responses for a period or year no longer selected are skipped.
                            setData(channelFormEntity, requestCount);
                        }
                    }

                    // Errors are swallowed, so the charts keep whatever they showed before the
                    // request.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps bar x positions to labels by subtracting 1: x = 1 gives index 0 and x = 3 gives index
     * 2. Only x values 1 to 3 fall inside the array.
     */
    IndexAxisValueFormatter indexAxisValueFormatter = new IndexAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            String[] customer_status = new String[]{"报备客户", "到访客户", "成交客户"};
            return customer_status[(int) value - 1];
        }
    };

    /**
     * Uses the x index directly as an array index, so index 0 labels the first month and index 11
     * the twelfth.
     */
    IndexAxisValueFormatter yearAxisValueFormatter = new IndexAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            String[] year_status = new String[]{"01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月", "09月",
                    "10月", "11月", "12月"};
            return year_status[(int) value];
        }
    };

    /**
     * Rebuilds all three charts and the company list from one response. status picks which count
     * block fills the customer chart; the channel chart, company list and yearly line chart do not
     * depend on it.
     */
    private void setData(ChannelFormEntity channelFormEntity, String status) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // "1" selects the current-day counts, "0" the total counts and "2" the current-month
        // counts. Any other code leaves the customer chart with no bars.
        if (status.equals("1")) {
            values.add(new BarEntry(1f, channelFormEntity.getCurrentDayCount().getRecommend()));
            values.add(new BarEntry(2f, channelFormEntity.getCurrentDayCount().getVisit()));
            values.add(new BarEntry(3f, channelFormEntity.getCurrentDayCount().getDeal()));
        } else if (status.equals("0")) {
            values.add(new BarEntry(1f, channelFormEntity.getTotalCount().getRecommend()));
            values.add(new BarEntry(2f, channelFormEntity.getTotalCount().getVisit()));
            values.add(new BarEntry(3f, channelFormEntity.getTotalCount().getDeal()));
        } else if (status.equals("2")) {
            values.add(new BarEntry(1f, channelFormEntity.getCurrentMonthCount().getRecommend()));
            values.add(new BarEntry(2f, channelFormEntity.getCurrentMonthCount().getVisit()));
            values.add(new BarEntry(3f, channelFormEntity.getCurrentMonthCount().getDeal()));
        }

        // One data set holds the three customer bars, all drawn in the first report colour.
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        set1.setColor(ColorTemplate.REPORT_COLORS[0]);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Value labels are cut to whole numbers, for example 12.0 is shown as "12".
        data.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChar_customer.setData(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            barChar_customer.animateY(600);
        }

        // One data set per source, each with its recommend, visit and deal counts at x = 1, 2 and
        // 3. With no sources the chart gets no data sets.
        BarData channelData = new BarData();
        for (int i = 0; i < channelFormEntity.getSource().size(); i++) {
            ArrayList<BarEntry> channelValues = new ArrayList<BarEntry>();
            channelValues.add(new BarEntry(1f, channelFormEntity.getSource().get(i).getCount().getRecommend()));
            channelValues.add(new BarEntry(2f, channelFormEntity.getSource().get(i).getCount().getVisit()));
            channelValues.add(new BarEntry(3f, channelFormEntity.getSource().get(i).getCount().getDeal()));
            BarDataSet channelSet;
            channelSet = new BarDataSet(channelValues, channelFormEntity.getSource().get(i).getName());
            // The modulo makes colours repeat once there are more sources than report colours.
            channelSet.setColor(ColorTemplate.REPORT_COLORS[i % ColorTemplate.REPORT_COLORS.length]);
            channelData.addDataSet(channelSet);
        }
        channelData.setValueTextSize(10f);
        channelData.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        // The bars of a group share a width of 0.7. With groupSpace 0.3 and barSpace 0, each group
        // spans exactly one x unit. Example: with 2 sources each bar is 0.35 wide, and groups
        // starting at 0.5 cover 0.5 to 1.5, 1.5 to 2.5 and 2.5 to 3.5, so they centre on the
        // labels at 1, 2 and 3.
        channelData.setBarWidth(0.7f / channelFormEntity.getSource().size());
        // With a single source there is nothing to place side by side, so the bars stay at x = 1,
        // 2 and 3.
        if (channelFormEntity.getSource().size() > 1) {
            channelData.groupBars(0.5f, 0.3f, 0f);
        }
        barChar_channel.setData(channelData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            barChar_channel.animateY(600);
        }

        // Lists at most the first three company names, each followed by a newline. Example: 5
        // companies show only the first 3.
        StringBuffer sb = new StringBuffer();
        int size;
        if (channelFormEntity.getCompany().size() < 3) {
            size = channelFormEntity.getCompany().size();
        } else {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            sb.append(channelFormEntity.getCompany().get(i).getName() + "\n");
        }
        tv_company.setText(sb.toString());
        // The listener is replaced on every load, so it always carries the latest response. The
        // full company list is passed through Constants.companies rather than through the Intent.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.companies = channelFormEntity.getCompany();
                startActivity(new Intent(ChannelReportActivity.this, CompanyRankActivity.class));
            }
        });

        // Builds one point per entry in the yearly list, with x equal to the list index, so the
        // month formatter can label it.
        ArrayList<Entry> val1 = new ArrayList<>();
        ArrayList<Entry> val2 = new ArrayList<>();
        ArrayList<Entry> val3 = new ArrayList<>();
        for (int i = 0; i < channelFormEntity.getYearCount().getCount().getList().size(); i++) {
            val1.add(new Entry(i, channelFormEntity.getYearCount().getCount().getList().get(i).getCount().getRecommend()));
            val2.add(new Entry(i, channelFormEntity.getYearCount().getCount().getList().get(i).getCount().getVisit()));
            val3.add(new Entry(i, channelFormEntity.getYearCount().getCount().getList().get(i).getCount().getDeal()));
        }
        // All three lines use the left axis, because the right axis is disabled in initData.
        LineDataSet set_1 = new LineDataSet(val1, "报备客户");
        set_1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set_1.setColor(ColorTemplate.REPORT_COLORS[0]);
        set_1.setCircleColor(Color.BLUE);
        set_1.setLineWidth(2f);
        LineDataSet set_2 = new LineDataSet(val2, "来访客户");
        set_2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set_2.setColor(ColorTemplate.REPORT_COLORS[1]);
        set_2.setCircleColor(Color.BLUE);
        set_2.setLineWidth(2f);
        LineDataSet set_3 = new LineDataSet(val3, "成交客户");
        set_3.setAxisDependency(YAxis.AxisDependency.LEFT);
        set_3.setColor(ColorTemplate.REPORT_COLORS[2]);
        set_3.setCircleColor(Color.BLUE);
        set_3.setLineWidth(2f);

        LineData lineData = new LineData(set_1, set_2, set_3);
        lineData.setValueTextSize(10f);
        lineData.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        lineChart_year.setData(lineData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            lineChart_year.animateX(600);
        }

    }

    /**
     * Year label taps open a picker of the ten years in years. Back taps finish the activity.
     */
    @OnClick({R.id.tv_year, R.id.iv_back})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择年份");
                // 指定下拉列表的显示数据
                builder.setItems(years, (dialog, which) -> {
                    // which 下标从0开始
                    year = Integer.valueOf(years[which]);
                    // year is set before loadData so that the year check in onNext accepts the
                    // reply.
                    loadData(String.valueOf(year));
                    tv_year.setText(year + "年");
                });
                builder.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * No model or presenter is created; data is loaded directly through RetrofitManager in
     * loadData.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_channel_report;
    }

    /**
     * The loading and message hooks do nothing here, so a request shows no progress or error
     * feedback.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Every tap on a different tab sets the period code and reloads the current year.
     */
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                sell_count = "1";
                loadData(String.valueOf(year));
                break;
            case 1:
                sell_count = "2";
                loadData(String.valueOf(year));
                break;
            case 2:
                sell_count = "0";
                loadData(String.valueOf(year));
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected does not trigger a reload.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
