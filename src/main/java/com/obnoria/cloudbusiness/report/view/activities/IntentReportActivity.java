/*
 * Shows a report screen of pie charts, one card for each item the server returns. The title and
 * type extras set the heading and the sale state, and these are sent to getNeed with the project
 * id and config_id. For each NeedEntity a card is inflated, initPieChart sets the chart's look,
 * and bindData fills the chart with that entity's option counts. bindData also adds a legend row
 * for every option, including zero ones, showing its count and its share of the total. Non-200
 * codes and errors show a toast.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.NeedEntity;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class IntentReportActivity extends AppActivity {


    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int initView() {
        return R.layout.activity_intent_report;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The title extra only sets the heading; the type extra becomes the sale_state query
        // value.
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        loadData(getIntent().getStringExtra("type"));
    }

    private void loadData(String sale_state) {
        // Removing old cards first keeps a second call from stacking a new set under the old one.
        ll_container.removeAllViews();
        String config_id = getIntent().getStringExtra("config_id");
        RetrofitManager.getInstance().getRetrofit()
                .create(ReportService.class)
                .getNeed(Constants.projectId, config_id, sale_state)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<NeedEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<NeedEntity>> response) {
                        if (response.getCode()==200){
                            // Each NeedEntity becomes one card appended to ll_container, in the
                            // order the server returns them.
                            for (NeedEntity need:response.getData()){//item循环
                                View itemView = getLayoutInflater().inflate(R.layout.view_visit_form, null);
                                ll_container.addView(itemView);
                                // This local shadows the field and is looked up inside itemView,
                                // so it finds the card's own title, not the screen heading.
                                TextView tv_title = itemView.findViewById(R.id.tv_title);
                                PieChart pieChart = itemView.findViewById(R.id.pieChart);
                                LinearLayout llContainer = itemView.findViewById(R.id.ll_container);
                                //圆饼图相关
                                tv_title.setText(need.getConfig_name());
                                initPieChart(pieChart);
                                //新建实体集合
                                ArrayList<PieEntry> entries = new ArrayList<>();
                                //添加实体到集合
                                for (NeedEntity.Option option:need.getOption()){
                                    // The option count becomes the slice value and the option name
                                    // becomes its label.
                                    entries.add(new PieEntry(option.getCount(),option.getOption_name()));
                                }
                                //绑定数据
                                bindData(entries,pieChart,llContainer);//饼图集合等

                            }
                        }else {
                            ToastUtil.getInstance().showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the throwable has no message, so the toast
                        // is never given a null.
                        ToastUtil.getInstance().showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(value = {R.id.iv_back})
    public void OnViewVlick(View view) {
        // Bound to iv_back through the binding class, which calls this with the clicked view.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * 对饼状图的一些操作
     *
     * @param pieChart
     */
    private void initPieChart(PieChart pieChart) {
        // Slices are valued as percentages of the total, which PercentFormatter in bindData then
        // labels with a percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // The 20-unit left and right offsets leave room for the value labels drawn outside the
        // slices.
        pieChart.setExtraOffsets(20, 0, 20, 0);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * 根据传入集合显示饼图区域
     *
     * @param entries           数据集
     * @param pieChart          饼图
     * @param ll_grid_container Y值
     */
    private void bindData(ArrayList<PieEntry> entries, PieChart pieChart, LinearLayout ll_grid_container) {
        //过滤掉不大于0的数据，有些饼图某个区域为0
        ArrayList<PieEntry> data = new ArrayList<>();
        for (PieEntry entry : entries) {
            // Zero and negative counts are dropped from the chart only; the legend loop below
            // still walks the unfiltered entries.
            if (entry.getValue() > 0) {
                data.add(entry);
            }
        }
        //为饼状图的每个部分设置不同的颜色
        PieDataSet dataSet = new PieDataSet(data, "1");
        //构造颜色的集合
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are given to the remaining slices by position, repeating from the start when
        // there are more slices than colors.
        for (int c : ColorTemplate.REPORT_COLORS) {
            colors.add(c);
        }
        //添加颜色
        dataSet.setColors(colors);
        //获取所有数据总和
        float allCount = 0;
        // The total sums the unfiltered entries, so a negative count would lower it.
        for (PieEntry entry : entries) {
            allCount += entry.getValue();
        }
        //显示每条数据
        int colorIndex = 0;
        for (int i = 0; i < entries.size(); i++) {
            View yView = getLayoutInflater().inflate(R.layout.view_report_yvalue, null);
            View head = yView.findViewById(R.id.head);
            TextView tv_name = yView.findViewById(R.id.tv_name);
            TextView tv_value = yView.findViewById(R.id.tv_value);
            TextView tv_percent = yView.findViewById(R.id.tv_percent);
            // colorIndex advances only for positive entries, matching the order of the filtered
            // slices, so each swatch gets its slice's color; zero entries get light gray. With
            // counts 3, 0, 5, the swatches are colors 0, gray and 1.
            head.setBackgroundColor(entries.get(i).getValue() > 0 ? dataSet.getColor(colorIndex++) : Color.LTGRAY);
            tv_name.setText(entries.get(i).getLabel());
            // The cast drops any fraction of the count.
            tv_value.setText(((int) entries.get(i).getValue()) + "");
            // This guard avoids dividing by a zero total, which would make BigDecimal.divide
            // throw.
            if (allCount == 0) {
                tv_percent.setText("0%");
            } else {
                float value = entries.get(i).getValue();
                BigDecimal multiply = new BigDecimal(value).multiply(new BigDecimal(100));
                // Divides to one decimal place: for a count of 1 out of 3, 100 divided by 3 gives
                // 33.3, and for 2 out of 3, 200 divided by 3 gives 66.7.
                BigDecimal divide = multiply.divide(new BigDecimal(allCount), 1, RoundingMode.HALF_DOWN);
                tv_percent.setText(divide + "%");
            }
            ll_grid_container.addView(yView);
        }
        //设置连接线长度
        dataSet.setValueLinePart1Length(0.3f);
        // These set the two segments of the line that joins each slice to its outside label.
        dataSet.setValueLinePart2Length(0.6f);
        //指定连接线的位置在图形之外
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //设置饼状图的各部分的数据
        PieData pieData = new PieData(dataSet);
        //按百分比显示数值
        pieData.setValueFormatter(new PercentFormatter());
        //设置数据的显示区域字体
        pieData.setValueTextSize(11f);
        //文字颜色
        pieData.setValueTextColor(Color.BLACK);
        //将设置的数据加入图形中
        pieChart.setData(pieData);
        //新数据的重新加载
        pieChart.invalidate();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }
}
