/*
 * Shows a pie chart and a table of client sources for the current project, for the type given in
 * the intent extra "type". loadData fetches a list of entries and inflates one form holding a
 * title, a pie chart and a row container. initPieChart styles the chart and bindData fills both
 * the chart and the rows. A row whose entity has details becomes clickable: a click replaces that
 * form's rows with a nested form built from the details by calling bindData again. The nested call
 * passes no entity list, so drilling down stops after one level.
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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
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
import com.obnoria.cloudbusiness.report.entity.NaturalVisitEntity;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NaturalVisitActivity extends AppActivity {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_natural_visit;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is missing, getStringExtra returns null and that null is sent as the type.
        String type = getIntent().getStringExtra("type");
        loadData(type);
    }

    private void loadData(String type) {
        // 移除全部子视图
        ll_container.removeAllViews();
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getNaturalVisit(Constants.projectId,type)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<NaturalVisitEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<NaturalVisitEntity>> listBaseResponse) {
                        // Only code 200 builds the form. Other codes and errors leave the
                        // container empty and show no message.
                        if (listBaseResponse.getCode() == 200) {

                            // 增加子视图
                            View visit_layout = getLayoutInflater().inflate(R.layout.view_visit_form,null);
                            ll_container.addView(visit_layout);
                            TextView tv_title = visit_layout.findViewById(R.id.tv_title);
                            PieChart pieChart = visit_layout.findViewById(R.id.pieChart);
                            // The lookup runs inside the inflated form, so it finds the form's own
                            // row container and not the activity's container that shares this id.
                            LinearLayout primary_layout = visit_layout.findViewById(R.id.ll_container);
                            tv_title.setText("客户来源-自然来访");

                            // 设置图饼
                            initPieChart(pieChart);

                            // 填充数据
                            ArrayList<PieEntry> yVals1 = new ArrayList<>();
                            for (NaturalVisitEntity entity : listBaseResponse.getData()) {
                                // Entries keep the server's order. bindData relies on index i here
                                // matching index i in the entity list.
                                yVals1.add(new PieEntry(entity.getCount(), entity.getListen_way()));
                            }
                            bindData(yVals1, pieChart, primary_layout,listBaseResponse.getData());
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
     * 设置图饼
     */
    private void initPieChart(PieChart pieChart) {
        // With percent values on, the chart turns slice values into shares of their sum.
        // PercentFormatter in bindData then labels them with a percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // The left and right offsets of 20 leave room for the values that bindData places outside
        // the slices.
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.animateY(800, Easing.EaseInOutQuad);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawEntryLabels(false);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * yVals1 holds one entry per table row. When entities is not null it must be in the same order
     * and at least as long, because entities.get(i) is read for every row index. Only entries
     * above zero become slices, but every entry gets a row.
     */
    private void bindData(ArrayList<PieEntry> yVals1, PieChart pieChart, LinearLayout layout, List<NaturalVisitEntity> entities) {

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // A slice of zero would have no area. Because zero entries are dropped, the slice list can
        // be shorter than the row list, which is why rows track a separate slice index below.
        for (PieEntry entry : yVals1) {
            if (entry.getValue()>0) {
                pieEntries.add(entry);
            }
        }

        // The label "1" is never shown, because initPieChart disables the legend.
        PieDataSet dataSet = new PieDataSet(pieEntries, "1");

        ArrayList<Integer> colors = new ArrayList<>();

        for (int i:ColorTemplate.REPORT_COLORS) {
            colors.add(i);
        }

        dataSet.setColors(colors);

        float total = 0;

        // The total adds every entry, zeros included. When no value is negative it equals the sum
        // of the drawn slices.
        for (PieEntry pieEntry :yVals1){
            total += pieEntry.getValue();
        }

        // Percentages use the total of all entries. For example, a value of 3 out of a total of 8
        // shows "37.5%", rounded half up to one decimal place.
        // Index of the slice that the current row matches, counting only entries drawn as slices;
        // a row without a slice is grey.
        int slice = 0;
        for (int i = 0; i < yVals1.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.view_report_yvalue, null);
            View head = view.findViewById(R.id.head);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            TextView tv_percent = view.findViewById(R.id.tv_percent);
            // PieDataSet.getColor wraps around its color list, so the row colors repeat once there
            // are more slices than REPORT_COLORS.
            head.setBackgroundColor(yVals1.get(i).getValue() > 0 ? dataSet.getColor(slice++) : Color.LTGRAY);
            tv_name.setText(yVals1.get(i).getLabel());
            tv_value.setText("" + (int) yVals1.get(i).getValue());
            // The BigDecimal division would throw on a zero divisor, for example when every count
            // is 0, so this case is handled first.
            if (total == 0) tv_percent.setText("0%");
            else tv_percent.setText(new BigDecimal(yVals1.get(i).getValue()).multiply(new BigDecimal(100)).divide(new BigDecimal(total), 1, BigDecimal.ROUND_HALF_UP)+"%");
            // A row becomes clickable only when an entity list was passed and the entity at this
            // index has a non-empty detail list. Nested calls pass null, so none of their rows
            // qualify.
            if (entities != null && entities.get(i).getDetail() != null && entities.get(i).getDetail().size() != 0) {
                NaturalVisitEntity visitEntity = entities.get(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout.removeAllViews();
                        // 增加子视图
                        View visit_layout = getLayoutInflater().inflate(R.layout.view_visit_form,null);
                        layout.addView(visit_layout);
                        TextView tv_title = visit_layout.findViewById(R.id.tv_title);
                        PieChart pieChart = visit_layout.findViewById(R.id.pieChart);
                        LinearLayout primary_layout = visit_layout.findViewById(R.id.ll_container);
                        tv_title.setText("客户来源-自然来访-"+visitEntity.getListen_way());

                        // 设置图饼
                        initPieChart(pieChart);

                        // 填充数据
                        ArrayList<PieEntry> yVals1 = new ArrayList<>();
                        for (NaturalVisitEntity.Detail ent : visitEntity.getDetail()) {
                            yVals1.add(new PieEntry(ent.getCount(), ent.getListen_way()));
                        }
                        // The nested form's percentages use the total of the detail counts, not
                        // the parent's total. Passing null entities keeps its rows from drilling
                        // further.
                        bindData(yVals1, pieChart, primary_layout, null);
                    }
                });
            }
            layout.addView(view);
        }

        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.6f);
        // Values are drawn outside the slices on lines sized by the two lengths above. The extra
        // offsets set in initPieChart give those labels room.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);

        pieChart.invalidate();
    }

    /**
     * Bound to the back button through NaturalVisitActivity_ViewBinding, and closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void OnViewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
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
