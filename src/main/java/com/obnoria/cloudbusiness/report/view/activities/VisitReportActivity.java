/*
 * Fetches getVisitForm for the period of the selected tab and draws it in two ways. setSource
 * builds a pie and a list of rows from the natural and channel counts, and setProperty builds one
 * bar per question. initData sets up the tabs and both charts, then calls loadData; each tab
 * change updates type and calls loadData again. mProperties is shared by the bar builder, the
 * x-axis labels and the bar click handler, so bar x-values must stay equal to list indexes.
 * loadData disposes the previous request first, so a response for the old tab is not drawn.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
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
import com.obnoria.cloudbusiness.report.entity.VisitFormEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 来访客户分析表: visiting clients of today or in total, split into natural visits and channel
 * visits (pie), and counted per intention question (bars). The natural-visit row opens its source
 * breakdown, a bar opens that question's answers.
 */
public class VisitReportActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.barChar_intent)
    BarChart barChar_intent;

    /**
     * "1" today, "2" in total, as the first and second tab. Sent to getVisitForm and passed on to
     * the screens opened from here.
     */
    private String type = "1";
    /**
     * Questions in bar order: index i is the bar at x = i and also the label under it.
     */
    private final List<VisitFormEntity.Property> mProperties = new ArrayList<>();
    /**
     * The request that is still running, disposed before a new one starts.
     */
    private Disposable mDisposable;

    @Override
    protected int initView() {
        return R.layout.activity_visit_report;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        iv_back.setOnClickListener(v -> finish());
        xtablayout.addTab(xtablayout.newTab().setText("今日统计"));
        xtablayout.addTab(xtablayout.newTab().setText("累计统计"));
        // The listener is attached only after the tabs exist. The first load comes from the
        // explicit loadData call at the end of initData, with type still "1".
        xtablayout.addOnTabSelectedListener(this);

        // In percent mode the chart turns each slice into its share of the slices drawn, and
        // PercentFormatter adds the sign.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // The side offsets leave room for the value labels drawn outside the slices.
        pieChart.setExtraOffsets(20, 0, 20, 0);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationEnabled(false);
        // Slice labels and the legend are off, because the rows in ll_source act as the key.
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);

        barChar_intent.getDescription().setEnabled(false);
        barChar_intent.getLegend().setEnabled(false);
        barChar_intent.getAxisRight().setEnabled(false);
        YAxis leftAxis = barChar_intent.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars start from zero so that their heights compare directly.
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = barChar_intent.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole numbers, which map to list indexes.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        // Bars sit at x = 0..n-1, the index of their question in mProperties.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates. Any value outside 0 to size - 1 gets an empty label instead
                // of an index error.
                int index = (int) value;
                return index >= 0 && index < mProperties.size() ? mProperties.get(index).getConfig_name() : "";
            }
        });
        barChar_intent.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // getX() is the index that setProperty assigned, so it maps back to the tapped
                // question.
                int index = (int) e.getX();
                if (index < 0 || index >= mProperties.size()) {
                    return;
                }
                VisitFormEntity.Property property = mProperties.get(index);
                // The extras carry the question name as title, the current period type, and the id
                // converted with String.valueOf.
                startActivity(new Intent(VisitReportActivity.this, IntentReportActivity.class)
                        .putExtra("title", property.getConfig_name())
                        .putExtra("type", type)
                        .putExtra("config_id", String.valueOf(property.getConfig_id())));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The first load uses the default type "1".
        loadData();
    }

    private void loadData() {
        // Disposing the previous request keeps a slow answer for the old tab from drawing over the
        // new one.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getVisitForm(Constants.projectId, type)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<VisitFormEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<VisitFormEntity> response) {
                        // On a non-200 code or null data, both charts and the rows keep what they
                        // showed before.
                        if (response.getCode() == 200 && response.getData() != null) {
                            setSource(response.getData());
                            setProperty(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the charts and rows are emptied, and mProperties is cleared so
                        // that labels and clicks have nothing left to map to.
                        mProperties.clear();
                        pieChart.clear();
                        barChar_intent.clear();
                        ll_source.removeAllViews();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both sources are built in a fixed order, natural then channel. Index i picks the same colour
     * for a slice and for its row, so each row's head matches its slice.
     */
    private void setSource(VisitFormEntity entity) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(entity.getNatural(), "自然来访"));
        entries.add(new PieEntry(entity.getChannel(), "渠道来访"));
        // Empty slices are left out of the pie only; the rows below list both sources.
        ArrayList<PieEntry> slices = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            // The colour is chosen by the entry's index i, not by its position among the slices.
            // So when natural is 0, the channel slice still gets colour 1, like its row.
            if (entries.get(i).getValue() > 0) {
                slices.add(entries.get(i));
                colors.add(ColorTemplate.REPORT_COLORS[i % ColorTemplate.REPORT_COLORS.length]);
            }
        }
        // When both counts are 0, the data set gets no entries.
        PieDataSet dataSet = new PieDataSet(slices, "");
        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieChart.setData(pieData);
        pieChart.invalidate();

        ll_source.removeAllViews();
        // all sums both counts for the row percentages, which are worked out here rather than by
        // the chart.
        int all = entity.getNatural() + entity.getChannel();
        for (int i = 0; i < entries.size(); i++) {
            View yView = getLayoutInflater().inflate(R.layout.view_report_yvalue, null);
            View head = yView.findViewById(R.id.head);
            TextView tv_name = yView.findViewById(R.id.tv_name);
            TextView tv_value = yView.findViewById(R.id.tv_value);
            TextView tv_percent = yView.findViewById(R.id.tv_percent);
            head.setBackgroundColor(ColorTemplate.REPORT_COLORS[i % ColorTemplate.REPORT_COLORS.length]);
            tv_name.setText(entries.get(i).getLabel());
            // The float from PieEntry is cast back to int, so counts show as whole numbers.
            tv_value.setText((int) entries.get(i).getValue() + "");
            // A total of 0 would make BigDecimal.divide throw, so that case shows "0%" directly.
            if (all == 0) {
                tv_percent.setText("0%");
            } else {
                // The percentage is count × 100 / all, to one decimal, rounded HALF_DOWN. Example:
                // 1 of 3 gives 33.333… → 33.3, 2 of 3 gives 66.666… → 66.7, and 1 of 16 gives
                // 6.25, which HALF_DOWN rounds to 6.2.
                BigDecimal percent = new BigDecimal((int) entries.get(i).getValue()).multiply(new BigDecimal(100))
                        .divide(new BigDecimal(all), 1, RoundingMode.HALF_DOWN);
                tv_percent.setText(percent + "%");
            }
            // Only row 0 is clickable. Its intent carries type, so the breakdown matches the
            // current tab.
            if (i == 0) {
                // 自然来访 breaks down further by how the clients heard of the project.
                yView.setOnClickListener(v -> startActivity(new Intent(VisitReportActivity.this, NaturalVisitActivity.class)
                        .putExtra("type", type)));
            }
            // Rows are added in entries order, natural first, whether or not their slice was
            // drawn.
            ll_source.addView(yView);
        }
    }

    private void setProperty(VisitFormEntity entity) {
        // Refilled in place, because the axis formatter and the click listener read this same list
        // object.
        mProperties.clear();
        if (entity.getProperty() != null) {
            mProperties.addAll(entity.getProperty());
        }
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < mProperties.size(); i++) {
            // x is the list index, which both the axis labels and the click handler depend on.
            values.add(new BarEntry(i, mProperties.get(i).getCount()));
        }
        BarDataSet set = new BarDataSet(values, "");
        set.setColor(ColorTemplate.REPORT_COLORS[0]);
        BarData data = new BarData(set);
        data.setValueTextSize(10f);
        // The cast to int truncates, so bar values print as whole numbers.
        data.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        barChar_intent.setData(data);
        barChar_intent.invalidate();
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Tab 0 maps to "1" and every other tab to "2". The new type is set before loadData reads
        // it.
        type = tab.getPosition() == 0 ? "1" : "2";
        loadData();
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    protected BaseModel createModel() {
        // No model or presenter is used; the data comes straight from ReportService.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * This screen shows no loading indicator and no messages; on failure, onError only clears the
     * charts.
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
}
