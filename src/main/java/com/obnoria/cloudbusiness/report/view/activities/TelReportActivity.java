/*
 * Shows a report screen for the current project: loadData requests report data from
 * ReportService.getTel using the project id and the current type, and a 200 response is passed to
 * setData, which fills every chart on the screen. The top tabs set type to "1" or "2", clear the
 * dynamic charts and reload. loadData disposes the previous subscription first, so only the latest
 * request stays active. setData builds one chart whose bars can switch between first-level and
 * second-level rows, one chart of property counts, and a column of charts for the first "other"
 * group. It then wires two tab rows whose listeners keep the lists and entity from that load.
 */
package com.obnoria.cloudbusiness.report.view.activities;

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
import com.obnoria.cloudbusiness.report.entity.DealEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the listener for the top tab row; setData installs separate listeners for the other
 * two tab rows.
 */
public class TelReportActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.xtablayout_rztj)
    XTabLayout xtablayout_rztj;
    @BindView(R.id.barChar_cognitive_approach)
    BarChart barChar_cognitive_approach;
    @BindView(R.id.barChar_intent)
    BarChart barChar_intent;
    @BindView(R.id.xtablayout_intent)
    XTabLayout xtablayout_intent;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    /**
     * Second argument sent to getTel: "1" for the first top tab and "2" for the second. The
     * initial "1" matches the first tab added in initData.
     */
    private String type = "1";
    /**
     * Subscription of the latest request, set in onSubscribe. loadData disposes it before starting
     * another, so an earlier, slower response cannot redraw the charts after a tab switch.
     */
    private Disposable mDisposable;
    @Override
    protected int initView() {
        // Layout whose view ids the generated binding class looks up.
        return R.layout.activity_tel_report;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both tabs are added before the listener is registered, so adding them does not call
        // loadData. The first load comes from the explicit call at the end of this method.
        xtablayout.addTab(xtablayout.newTab().setText("今日统计"));
        xtablayout.addTab(xtablayout.newTab().setText("累计统计"));
        xtablayout.addOnTabSelectedListener(this);

        // No listener is attached here; setData wires this row on each load, and only when
        // second-level rows exist.
        xtablayout_rztj.addTab(xtablayout_rztj.newTab().setText("一级"));
        xtablayout_rztj.addTab(xtablayout_rztj.newTab().setText("二级"));

        loadData();
    }

    @Override
    protected BaseModel createModel() {
        // No model or presenter is used; loadData calls the service directly.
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

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Positions match the two tabs added in initData. Clearing ll_other before the reload
        // removes the previous type's charts while the new request is still pending.
        switch (tab.getPosition()){
            case 0:
                ll_other.removeAllViews();
                type = "1";
                loadData();
                break;
            case 1:
                ll_other.removeAllViews();
                type = "2";
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }


    /**
     * Issues one report request for the current type and renders it on the main screen when it
     * answers.
     */
    private void loadData(){
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Creates the service from the shared Retrofit instance and applies the module's scheduler
        // transformer. AutoDispose then ties the subscription to this activity's lifecycle, so it
        // is disposed when the activity goes away.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class).getTel(Constants.projectId,
                type).compose(RxSchedulers.io_main()).as(AutoDispose.<BaseResponse<DealEntity>>autoDisposable
                (AndroidLifecycleScopeProvider.from(TelReportActivity.this)))
                .subscribe(new Observer<BaseResponse<DealEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next loadData call can cancel this request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<DealEntity> response) {
                        // Only code 200 is rendered. Other codes and errors leave the charts as
                        // they are, because onError does nothing.
                        if(response.getCode() == 200){
                            setData(response.getData());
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
     * Fills the listen-way chart, the property chart and the "other" charts, and rebinds the level
     * and "other" tab listeners to this response's data.
     */
    private void setData(DealEntity dealEntity){
        //获取认知途径数据
        barChar_cognitive_approach.getDescription().setEnabled(false);
        barChar_cognitive_approach.getLegend().setEnabled(false);
        // A minimum horizontal scale of 3 keeps this chart zoomed in on x, so the user scrolls to
        // see more bars; the vertical minimum is left free.
        barChar_cognitive_approach.setScaleMinima(3f,0f);
        final List<String> xAxis_listenWay = new ArrayList<>();
        // Index 0 holds a blank label because the bars start at x = 1. The index formatter maps x
        // to list position, so with names A and B the labels are ["", A, B] and the bars sit at x
        // = 1 and x = 2.
        xAxis_listenWay.add("");
        // This is the live list behind set_listenWay. Level switches refill it in place and notify
        // the set, rather than building a new set.
        final List<BarEntry> values_listenWay = new ArrayList<>();
        BarData data_listenWay = new BarData();
        BarDataSet set_listenWay = new BarDataSet(values_listenWay,"");
        set_listenWay.setColor(ColorTemplate.REPORT_COLORS[0]);
        data_listenWay.addDataSet(set_listenWay);
        data_listenWay.setValueTextSize(10f);
        // Shows each bar's count as an integer, so 12.0 prints as "12".
        data_listenWay.setValueFormatter(new IndexAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        // One axis formatter is shared by the setup below and the level listener, which replaces
        // its labels through setValues.
        final IndexAxisValueFormatter indexAxisValueFormatter = new IndexAxisValueFormatter();
        final List<String> xAxis_listenWay1 = new ArrayList<>();
        final List<BarEntry> values_listenWay1 = new ArrayList<>();
        final List<String> xAxis_listenWay2 = new ArrayList<>();
        final List<BarEntry> values_listenWay2 = new ArrayList<>();
        // First-level lists get one bar per listen way. Second-level lists get every detail row of
        // every listen way, flattened in order.
        for (int j = 0; j < dealEntity.getListen_way().size(); j++) {
            DealEntity.Listen_way listen_way = dealEntity.getListen_way().get(j);
            values_listenWay1.add(new BarEntry(j+1,listen_way.getCount()));
            xAxis_listenWay1.add(listen_way.getListen_way());
            if(listen_way.getDetail().size()>0){
                for (int d = 0; d < listen_way.getDetail().size(); d++) {
                    xAxis_listenWay2.add(listen_way.getDetail().get(d).getListen_way());
                    // Detail x values use the running list size plus one, so numbering continues
                    // across parents. For example, parent A with two details and parent B with one
                    // give x = 1, 2, 3.
                    values_listenWay2.add(new BarEntry(values_listenWay2.size()+1,listen_way.getDetail().get(d).getCount()));
                }
            }
        }
        // The chart starts on the first level.
        xAxis_listenWay.addAll(xAxis_listenWay1);
        values_listenWay.addAll(values_listenWay1);
        // Both notify calls follow the change to the entry list, so the set and the data recompute
        // their ranges from the new entries.
        set_listenWay.notifyDataSetChanged();
        data_listenWay.notifyDataChanged();
        // Without any detail rows, the level tabs stay unwired and the chart keeps the first-level
        // view. The previous load's listener holds that load's lists, so it is dropped first.
        xtablayout_rztj.setOnTabSelectedListener(null);
        if(xAxis_listenWay2.size()>0){
            xtablayout_rztj.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // Each case rebuilds the labels with the leading blank so that label indexes
                    // still match bar x values. Case 0 restores the first level and case 1 shows
                    // the flattened second level.
                    switch (tab.getPosition()){
                        case 0:
                            xAxis_listenWay.clear();
                            xAxis_listenWay.add("");
                            xAxis_listenWay.addAll(xAxis_listenWay1);
                            values_listenWay.clear();
                            values_listenWay.addAll(values_listenWay1);
                            set_listenWay.notifyDataSetChanged();
                            data_listenWay.notifyDataChanged();
                            // Labels are replaced before setData and invalidate, so the redraw
                            // reads the matching names.
                            indexAxisValueFormatter.setValues(xAxis_listenWay.toArray(new String[xAxis_listenWay.size()]));
                            barChar_cognitive_approach.setData(data_listenWay);
                            barChar_cognitive_approach.invalidate();
                            break;
                        case 1:
                            xAxis_listenWay.clear();
                            xAxis_listenWay.add("");
                            xAxis_listenWay.addAll(xAxis_listenWay2);
                            values_listenWay.clear();
                            values_listenWay.addAll(values_listenWay2);
                            set_listenWay.notifyDataSetChanged();
                            data_listenWay.notifyDataChanged();
                            indexAxisValueFormatter.setValues(xAxis_listenWay.toArray(new String[xAxis_listenWay.size()]));
                            barChar_cognitive_approach.setData(data_listenWay);
                            barChar_cognitive_approach.invalidate();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }
        // The code after this line sets the labels and data itself, so the chart shows the first
        // level whether or not this selection reaches a listener.
        xtablayout_rztj.getTabAt(0).select();
        barChar_cognitive_approach.getAxisRight().setEnabled(false);
        YAxis leftAxis = barChar_cognitive_approach.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // A y minimum of 0 makes bars rise from the baseline instead of from the smallest count.
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = barChar_cognitive_approach.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole values. The index formatters truncate x to an
        // int, so fractional ticks would repeat names.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        // At this point the list holds the first-level labels.
        indexAxisValueFormatter.setValues(xAxis_listenWay.toArray(new String[xAxis_listenWay.size()]));
        xAxis.setValueFormatter(indexAxisValueFormatter);
        barChar_cognitive_approach.setData(data_listenWay);
        barChar_cognitive_approach.invalidate();

        //获取意向特征数据
        final List<String> xAxis_intent = new ArrayList<>();
        List<BarEntry> values = new ArrayList<>();
        // One bar per property, placed at x = i + 1.
        for (int i = 0; i<dealEntity.getProperty().size();i ++){
            xAxis_intent.add(dealEntity.getProperty().get(i).getConfig_name());
            values.add(new BarEntry(i+1,dealEntity.getProperty().get(i).getCount()));
        }

        BarDataSet set1 = new BarDataSet(values,"");
        set1.setColor(ColorTemplate.REPORT_COLORS[0]);
        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        data.setValueFormatter(new IndexAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        barChar_intent.getDescription().setEnabled(false);
        barChar_intent.getLegend().setEnabled(false);
        barChar_intent.getAxisRight().setEnabled(false);
        YAxis leftAxis_intent = barChar_intent.getAxisLeft();
        leftAxis_intent.setDrawGridLines(false);
        leftAxis_intent.setAxisMinimum(0f);
        XAxis xAxisIntent = barChar_intent.getXAxis();
        xAxisIntent.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisIntent.setGranularity(1f);
        xAxisIntent.setDrawGridLines(false);
        xAxisIntent.setTextSize(11f);
        xAxisIntent.setValueFormatter(new IndexAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                // Subtracts 1 to turn x back into a list index, so x = 1 shows the first config
                // name. This chart has no leading blank label.
                return xAxis_intent.get(((int)value)-1);
            }
        });
        barChar_intent.setData(data);
        barChar_intent.invalidate();

        // Tabs are rebuilt on each load, so clearing first keeps a reload from appending a second
        // set.
        xtablayout_intent.removeAllTabs();
        for (int j = 0;j<dealEntity.getOther().size();j++){
            xtablayout_intent.addTab(xtablayout_intent.newTab().setText(dealEntity.getOther().get(j).getProperty_name()));
        }
        //其他
        ll_other.removeAllViews();
        if(dealEntity.getOther().size() > 0) {
            // One chart is added per entry in the first group's list. Bars here start at x = 0, so
            // the label list maps directly without a blank entry.
            for (int j = 0; j < dealEntity.getOther().get(0).getList().size(); j++) {
                // Inflated without a parent and attached to ll_other once it is configured.
                View view = getLayoutInflater().inflate(R.layout.view_barchart,null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                BarChart mBarChart = view.findViewById(R.id.mBarChar);

                // The title joins the group's property name and the entry's select name with "-".
                tv_title.setText(dealEntity.getOther().get(0).getProperty_name()+"-"+dealEntity.getOther().get(0).getList().get(j).getSelect_name());
                final List<String> xAxisLabels = new ArrayList<>();
                List<BarEntry> yEntrys = new ArrayList<>();
                for (int k = 0; k < dealEntity.getOther().get(0).getList().get(j).getList().size(); k++) {
                    xAxisLabels.add(dealEntity.getOther().get(0).getList().get(j).getList().get(k).getOption_name());
                    yEntrys.add(new BarEntry(k, dealEntity.getOther().get(0).getList().get(j).getList().get(k).getCount()));
                }
                BarDataSet dataSet = new BarDataSet(yEntrys, "");
                dataSet.setColor(ColorTemplate.REPORT_COLORS[0]);
                BarData barData = new BarData(dataSet);
                barData.setValueTextSize(10f);
                barData.setValueFormatter(new IndexAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) value);
                    }
                });
                mBarChart.getDescription().setEnabled(false);
                mBarChart.getLegend().setEnabled(false);
                mBarChart.getAxisRight().setEnabled(false);
                YAxis leftAxis_other = mBarChart.getAxisLeft();
                leftAxis_other.setDrawGridLines(false);
                leftAxis_other.setAxisMinimum(0f);
                XAxis xAxis_other = mBarChart.getXAxis();
                xAxis_other.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis_other.setGranularity(1f);
                xAxis_other.setDrawGridLines(false);
                xAxis_other.setTextSize(11f);
                xAxis_other.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels));
                mBarChart.setData(barData);
                mBarChart.invalidate();
                ll_other.addView(view);
            }
        }

        // The listener holds this load's dealEntity. Selecting tab p rebuilds ll_other from group
        // p, in the same way as the block above builds group 0.
        xtablayout_intent.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ll_other.removeAllViews();
                // Tabs exist only when the "other" list is non-empty, so this guard mirrors the
                // one used for the initial charts.
                if(dealEntity.getOther().size() > 0) {
                    for (int j = 0; j < dealEntity.getOther().get(tab.getPosition()).getList().size(); j++) {
                        View view = getLayoutInflater().inflate(R.layout.view_barchart,null);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        BarChart mBarChart = view.findViewById(R.id.mBarChar);

                        tv_title.setText(dealEntity.getOther().get(tab.getPosition()).getProperty_name()+"-"+dealEntity.getOther().get(tab.getPosition()).getList().get(j).getSelect_name());
                        final List<String> xAxisLabels = new ArrayList<>();
                        List<BarEntry> yEntrys = new ArrayList<>();
                        for (int k = 0; k < dealEntity.getOther().get(tab.getPosition()).getList().get(j).getList().size(); k++) {
                            xAxisLabels.add(dealEntity.getOther().get(tab.getPosition()).getList().get(j).getList().get(k).getOption_name());
                            yEntrys.add(new BarEntry(k, dealEntity.getOther().get(tab.getPosition()).getList().get(j).getList().get(k).getCount()));
                        }
                        BarDataSet dataSet = new BarDataSet(yEntrys, "");
                        dataSet.setColor(ColorTemplate.REPORT_COLORS[0]);
                        BarData barData = new BarData(dataSet);
                        barData.setValueTextSize(10f);
                        barData.setValueFormatter(new IndexAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                return String.valueOf((int) value);
                            }
                        });
                        mBarChart.getDescription().setEnabled(false);
                        mBarChart.getLegend().setEnabled(false);
                        mBarChart.getAxisRight().setEnabled(false);
                        YAxis leftAxis_other = mBarChart.getAxisLeft();
                        leftAxis_other.setDrawGridLines(false);
                        leftAxis_other.setAxisMinimum(0f);
                        XAxis xAxis_other = mBarChart.getXAxis();
                        xAxis_other.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis_other.setGranularity(1f);
                        xAxis_other.setDrawGridLines(false);
                        xAxis_other.setTextSize(11f);
                        xAxis_other.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels));
                        mBarChart.setData(barData);
                        mBarChart.invalidate();
                        ll_other.addView(view);
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
}
