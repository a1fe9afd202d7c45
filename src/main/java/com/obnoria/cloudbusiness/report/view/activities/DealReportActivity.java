/*
 * Shows a deal report screen made of bar charts that are all filled from one network response.
 * initData adds the period tabs and the level tabs, then calls loadData. loadData requests a
 * DealEntity for the current type and passes the body of a code-200 response to setData. Picking a
 * period tab changes type and loads again. setData rebuilds every chart on each call: the first
 * chart switches between listen ways and their details through the level tabs, the second shows
 * property counts, and a column of inflated charts shows the options of the selected group tab.
 * The type string, the pending request and the level-tab listener persist across loads, and each
 * is replaced rather than added to.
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the tab listener only for the period tab layout; the level and group tab layouts
 * get anonymous listeners built inside setData.
 */
public class DealReportActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {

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
     * Period query value sent with every request: "1" for the tab at position 0 and "2" for the
     * tab at position 1.
     */
    private String type = "1";

    /**
     * Subscription of the request in flight; loadData disposes it before starting a new one, so an
     * older response cannot reach setData after a newer tab choice.
     */
    private Disposable loadDisposable;

    /**
     * Listener currently attached to the level tabs, kept so that setData can detach the one built
     * for the previous response before it attaches a new one.
     */
    private XTabLayout.OnTabSelectedListener rztjListener;


    /**
     * No model is used; requests go straight through Retrofit in loadData.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * No presenter is created, because this screen does its own loading and drawing.
     */
    @Override
    protected void createPresenter() {
    }

    /**
     * Returns the layout resource for this screen, whose views the ViewBinding class binds to the
     * fields above.
     */
    @Override
    protected int initView() {
        return R.layout.activity_deal_report;
    }

    /**
     * Left empty, like showMessage and hideLoading, so requests show no loading indicator and no
     * message.
     */
    @Override
    public void showLoading() {

    }

    /**
     * The level tabs get no listener here; setData attaches one only once data with details
     * exists.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        xtablayout.addTab(xtablayout.newTab().setText("今日统计"));
        xtablayout.addTab(xtablayout.newTab().setText("累计统计"));
        // Only the period tabs use this activity as listener; see onTabSelected.
        xtablayout.addOnTabSelectedListener(this);

        xtablayout_rztj.addTab(xtablayout_rztj.newTab().setText("一级"));
        xtablayout_rztj.addTab(xtablayout_rztj.newTab().setText("二级"));

        // The first load uses the initial type "1".
        loadData();

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Maps the period tab position to the type query value and reloads; reselecting the current
     * tab does nothing because onTabReselected is empty.
     */
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {

        switch (tab.getPosition()) {
            case 0:
                type = "1";
                loadData();
                break;
            case 1:
                type = "2";
                loadData();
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
     * Requests the deal report for Constants.projectId and the current type, and binds the
     * subscription to this activity's lifecycle through AutoDispose, so it is also dropped when
     * that scope ends.
     */
    private void loadData() {
        // Stops delivery from the previous request so that only the latest type can draw.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        retrofit.create(ReportService.class)
                .getDeal(Constants.projectId, type)
                .compose(RxSchedulers.<BaseResponse<DealEntity>>io_main())
                .as(AutoDispose.<BaseResponse<DealEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<DealEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so the next loadData call can cancel this request.
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<DealEntity> dealEntityBaseResponse) {
                        // Only code 200 draws; any other code, like an error in onError, leaves
                        // the charts as they were.
                        if (dealEntityBaseResponse.getCode() == 200) {
                            setData(dealEntityBaseResponse.getData());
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
     * Builds all charts from one response and rewires the level and group tabs around the new
     * data; it runs again after every successful load.
     */
    private void setData(DealEntity dealEntity) {

        barChar_cognitive_approach.getDescription().setEnabled(false);
        barChar_cognitive_approach.getLegend().setEnabled(false);
        // Holds the x scale at 3 or more, so the first chart opens zoomed in horizontally and is
        // scrolled to see all bars.
        barChar_cognitive_approach.setScaleMinima(3f, 0);

        ArrayList<String> xAxis_listenWay = new ArrayList<>();
        // Index 0 is a blank so that label index i lines up with bar x position i, since bars
        // start at x = 1; listen ways A (5) and B (3) give entries (1,5), (2,3) and labels ["", A,
        // B].
        xAxis_listenWay.add("");
        List<String> xAxis_listenWay_one = new ArrayList<>();
        List<String> xAxis_rztj_two = new ArrayList<>();
        ArrayList<BarEntry> values_listenWay_one = new ArrayList<>();
        // The data set wraps this list, so the level listener swaps its contents in place instead
        // of building a new data set.
        ArrayList<BarEntry> values_listenWay = new ArrayList<>();
        ArrayList<BarEntry> values_rztj_two = new ArrayList<>();

        // Builds both levels in one pass: a first-level bar per listen way, and a second-level bar
        // per detail of every listen way, concatenated; A with details a1, a2 and B with b1 gives
        // labels [a1, a2, b1] at x 1, 2, 3.
        for (int i = 0; i < dealEntity.getListen_way().size(); i++) {
            DealEntity.Listen_way listen_way = dealEntity.getListen_way().get(i);
            values_listenWay_one.add(new BarEntry(i + 1, listen_way.getCount()));
            xAxis_listenWay_one.add(listen_way.getListen_way());
            if (listen_way.getDetail().size() > 0) {
                for (int j = 0; j < listen_way.getDetail().size(); j++) {
                    xAxis_rztj_two.add(listen_way.getDetail().get(j).getListen_way());
                    // x position matches the label's 1-based index across all details
                    values_rztj_two.add(new BarEntry(xAxis_rztj_two.size(), listen_way.getDetail().get(j).getCount()));
                }
            }
        }

        xAxis_listenWay.addAll(xAxis_listenWay_one);
        values_listenWay.addAll(values_listenWay_one);

        BarDataSet set;
        // The empty label does not show, because the legend is disabled.
        set = new BarDataSet(values_listenWay, "");
        set.setColor(ColorTemplate.REPORT_COLORS[0]);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Prints bar values as whole numbers by truncating, so 4.0 shows as "4".
        data.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // One-element holder for the x-axis formatter, shared by the level listener and the x axis
        // so that both work on the same label array.
        final IndexAxisValueFormatter[] listenways = {new IndexAxisValueFormatter()};
        // Detaches the previous load's listener, which still holds that load's lists.
        if (rztjListener != null) {
            xtablayout_rztj.removeOnTabSelectedListener(rztjListener);
            rztjListener = null;
        }
        // Level switching is wired only when some listen way has details; otherwise the level tabs
        // have no listener and selecting them changes nothing.
        if (xAxis_rztj_two.size() > 0) {
            rztjListener = new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            // Restores the first-level labels and bars in the lists the chart
                            // already holds, then notifies the data set so its bounds are
                            // recomputed before redrawing.
                            xAxis_listenWay.clear();
                            xAxis_listenWay.add("");
                            xAxis_listenWay.addAll(xAxis_listenWay_one);
                            values_listenWay.clear();
                            values_listenWay.addAll(values_listenWay_one);
                            set.notifyDataSetChanged();
                            data.notifyDataChanged();
                            listenways[0].setValues(xAxis_listenWay.toArray(new String[xAxis_listenWay.size()]));
                            barChar_cognitive_approach.setData(data);
                            barChar_cognitive_approach.invalidate();

                            break;
                        case 1:
                            // The same swap with the concatenated detail labels and bars; the
                            // blank first label keeps label index equal to x.
                            xAxis_listenWay.clear();
                            xAxis_listenWay.add("");
                            xAxis_listenWay.addAll(xAxis_rztj_two);
                            values_listenWay.clear();
                            values_listenWay.addAll(values_rztj_two);
                            set.notifyDataSetChanged();
                            data.notifyDataChanged();
                            listenways[0].setValues(xAxis_listenWay.toArray(new String[xAxis_listenWay.size()]));
                            barChar_cognitive_approach.setData(data);
                            barChar_cognitive_approach.invalidate();
                            break;
                    }
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            };
            xtablayout_rztj.addOnTabSelectedListener(rztjListener);
        }
        // The chart shows the first level again, and so does the level tab.
        xtablayout_rztj.getTabAt(0).select();


        // Only the left axis is drawn, starting at 0 so bar heights stay proportional to counts.
        YAxis left = barChar_cognitive_approach.getAxisLeft();
        barChar_cognitive_approach.getAxisRight().setEnabled(false);
        left.setDrawGridLines(false);
        left.setAxisMinimum(0f);

        XAxis xAxis = barChar_cognitive_approach.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole x values, where the bars and their label
        // indices are.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        // Initial labels are whatever xAxis_listenWay holds at this point.
        listenways[0].setValues(xAxis_listenWay.toArray(new String[xAxis_listenWay.size()]));
        xAxis.setValueFormatter(listenways[0]);

        barChar_cognitive_approach.setData(data);
        barChar_cognitive_approach.invalidate();


        //意向价格
        List<String> xAxis_intent = new ArrayList<>();
        // Property bars start at x = 1, and the x formatter below subtracts 1 to index the names,
        // so x = 1 shows the first config name.
        ArrayList<BarEntry> values_intent = new ArrayList<>();
        for (int i = 0; i < dealEntity.getProperty().size(); i++) {
            xAxis_intent.add(dealEntity.getProperty().get(i).getConfig_name());
            values_intent.add(new BarEntry(i + 1, dealEntity.getProperty().get(i).getCount()));
        }


        BarDataSet set_intent;
        set_intent = new BarDataSet(values_intent, "");
        set_intent.setColor(ColorTemplate.REPORT_COLORS[0]);
        ArrayList<IBarDataSet> dataSets_intent = new ArrayList<>();
        dataSets_intent.add(set_intent);

        BarData data_intent = new BarData(dataSets_intent);
        data_intent.setValueTextSize(10f);
        data_intent.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        barChar_intent.getDescription().setEnabled(false);
        barChar_intent.getLegend().setEnabled(false);
        barChar_intent.getAxisRight().setEnabled(false);
        YAxis left_intent = barChar_intent.getAxisLeft();
        left_intent.setDrawGridLines(false);
        left_intent.setAxisMinimum(0f);

        XAxis xAxis_intent_ = barChar_intent.getXAxis();
        xAxis_intent_.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis_intent_.setGranularity(1f);
        xAxis_intent_.setDrawGridLines(false);
        xAxis_intent_.setTextSize(11f);
        xAxis_intent_.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Converts the bar position back to a 0-based name index, for example x = 3 gives
                // the third config name.
                return xAxis_intent.get((int) value - 1);
            }
        });

        barChar_intent.setData(data_intent);
        barChar_intent.invalidate();


        // setData runs on every load, so the previous group listener is detached and old group
        // tabs and charts are removed before adding the new ones.
        xtablayout_intent.setOnTabSelectedListener(null);
        xtablayout_intent.removeAllTabs();
        // Removes the previous group's charts before this load's are built.
        ll_other.removeAllViews();

        // One tab per group in response order, so a tab position is an index into getOther().
        for (int i = 0; i < dealEntity.getOther().size(); i++) {
            xtablayout_intent.addTab(xtablayout_intent.newTab().setText(dealEntity.getOther().get(i).getProperty_name()));
        }

        // Charts for group 0 are built up front to match the first tab; each entry of the group's
        // list becomes one inflated chart, titled with the group name, a dash and the select name.
        if (dealEntity.getOther().size() > 0) {
            for (int i = 0; i < dealEntity.getOther().get(0).getList().size(); i++) {
                View inflate = getLayoutInflater().inflate(R.layout.view_barchart, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                BarChart mBarChar = inflate.findViewById(R.id.mBarChar);
                tv_title.setText(dealEntity.getOther().get(0).getProperty_name() + "-" + dealEntity.getOther().get(0).getList().get(i).getSelect_name());

                List<String> xAxis_type = new ArrayList<>();

                ArrayList<BarEntry> values_type = new ArrayList<>();

                for (int j = 0; j < dealEntity.getOther().get(0).getList().get(i).getList().size(); j++) {
                    xAxis_type.add(dealEntity.getOther().get(0).getList().get(i).getList().get(j).getOption_name());
                    // Option bars start at x = 0, so the plain IndexAxisValueFormatter maps x
                    // straight to the option name without the blank pad used by the first chart.
                    values_type.add(new BarEntry(j, dealEntity.getOther().get(0).getList().get(i).getList().get(j).getCount()));
                }

                BarDataSet set_type;
                set_type = new BarDataSet(values_type, "");
                set_type.setColor(ColorTemplate.REPORT_COLORS[0]);
                ArrayList<IBarDataSet> dataSets_type = new ArrayList<>();
                dataSets_type.add(set_type);

                BarData data_type = new BarData(dataSets_type);
                data_type.setValueTextSize(10f);
                data_type.setValueFormatter(new IndexAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) value);
                    }
                });

                mBarChar.getDescription().setEnabled(false);
                mBarChar.getLegend().setEnabled(false);
                mBarChar.getAxisRight().setEnabled(false);
                YAxis left_type = mBarChar.getAxisLeft();
                left_type.setDrawGridLines(false);
                left_type.setAxisMinimum(0f);

                XAxis xAxis_type_ = mBarChar.getXAxis();
                xAxis_type_.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis_type_.setGranularity(1f);
                xAxis_type_.setDrawGridLines(false);
                xAxis_type_.setTextSize(11f);
                xAxis_type_.setValueFormatter(new IndexAxisValueFormatter(xAxis_type));


                mBarChar.setData(data_type);
                mBarChar.invalidate();

                // Charts stack in ll_other in list order.
                ll_other.addView(inflate);
            }
        }

        // Attached only after the new tabs exist, so building the tabs does not trigger it; it
        // captures this call's dealEntity and rebuilds the charts for the group at the selected
        // tab's position.
        xtablayout_intent.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Clears the previous group's charts so that only the selected group is shown.
                ll_other.removeAllViews();
                if (dealEntity.getOther().size() > 0) {
                    for (int i = 0; i < dealEntity.getOther().get(tab.getPosition()).getList().size(); i++) {
                        View inflate = getLayoutInflater().inflate(R.layout.view_barchart, null);
                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                        BarChart mBarChar = inflate.findViewById(R.id.mBarChar);
                        tv_title.setText(dealEntity.getOther().get(tab.getPosition()).getProperty_name() + "-" + dealEntity.getOther().get(tab.getPosition()).getList().get(i).getSelect_name());

                        List<String> xAxis_type = new ArrayList<>();

                        ArrayList<BarEntry> values_type = new ArrayList<>();

                        for (int j = 0; j < dealEntity.getOther().get(tab.getPosition()).getList().get(i).getList().size(); j++) {
                            xAxis_type.add(dealEntity.getOther().get(tab.getPosition()).getList().get(i).getList().get(j).getOption_name());
                            values_type.add(new BarEntry(j, dealEntity.getOther().get(tab.getPosition()).getList().get(i).getList().get(j).getCount()));
                        }


                        BarDataSet set_type;
                        set_type = new BarDataSet(values_type, "");
                        set_type.setColor(ColorTemplate.REPORT_COLORS[0]);
                        ArrayList<IBarDataSet> dataSets_type = new ArrayList<>();
                        dataSets_type.add(set_type);

                        BarData data_type = new BarData(dataSets_type);
                        data_type.setValueTextSize(10f);
                        data_type.setValueFormatter(new IndexAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                return String.valueOf((int) value);
                            }
                        });

                        mBarChar.getDescription().setEnabled(false);
                        mBarChar.getLegend().setEnabled(false);
                        mBarChar.getAxisRight().setEnabled(false);
                        YAxis left_type = mBarChar.getAxisLeft();
                        left_type.setDrawGridLines(false);
                        left_type.setAxisMinimum(0f);

                        XAxis xAxis_type_ = mBarChar.getXAxis();
                        xAxis_type_.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis_type_.setGranularity(1f);
                        xAxis_type_.setDrawGridLines(false);
                        xAxis_type_.setTextSize(11f);
                        xAxis_type_.setValueFormatter(new IndexAxisValueFormatter(xAxis_type));


                        mBarChar.setData(data_type);
                        mBarChar.invalidate();

                        ll_other.addView(inflate);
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
