/*
 * Fetches a source report for the project in Constants.projectId and shows it in three read-only
 * tables, one each for the yes, no and all data sets of SourceEntity. initData wires the back
 * button and then calls loadData. loadData subscribes to ReportService.getSource through
 * RxSchedulers.io_main() and an AutoDispose scope tied to this activity. On a response with code
 * 200, onNext builds each table the same way: four columns, each holding a header cell, one cell
 * per entry and a closing total cell. Each table is then handed to its TableLayout through
 * setupData.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.SourceEntity;
import com.obnoria.cloudbusiness.utils.widget.TableBodyLayout;
import com.obnoria.cloudbusiness.utils.widget.TableColumnLayout;
import com.obnoria.cloudbusiness.utils.widget.TableLayout;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SourceReportActivity extends AppActivity {

    /**
     * Holds the table for the no data set; the other two TableLayout fields hold the yes and all
     * data sets.
     */
    @BindView(R.id.mTableLayout_no)
    TableLayout mTableLayout_no;

    @BindView(R.id.mTableLayout_yes)
    TableLayout mTableLayout_yes;

    @BindView(R.id.mTableLayout_all)
    TableLayout mTableLayout_all;

    /**
     * Back arrow; initData makes a click close this screen.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Does nothing, so any message passed here is not shown to the user.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Layout resource for this screen; the view lookups for the four bound fields resolve their
     * ids inside it.
     */
    @Override
    protected int initView() {
        return R.layout.activity_source_report;
    }

    /**
     * No presenter is created; all loading is done directly in loadData.
     */
    @Override
    protected void createPresenter() {

    }

    /**
     * Returns no model, since the report comes straight from ReportService.
     */
    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * No loading indicator is shown while the request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sets up the back button before requesting data, and requests the report each time this
     * method runs.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadData();
    }

    private void loadData() {

        // A new ReportService proxy is built from the shared Retrofit instance on every call.
        ReportService reportService = RetrofitManager.getInstance().getRetrofit().create(ReportService.class);

        // The request is scoped to the project id held statically in Constants.
        reportService.getSource(Constants.projectId)
                .compose(RxSchedulers.<BaseResponse<SourceEntity>>io_main())
                .as(AutoDispose.<BaseResponse<SourceEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<SourceEntity>>() {
                    // The Disposable is not kept, because AutoDispose already handles disposal.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Only code 200 fills the tables; any other code leaves all three tables as
                    // they were.
                    @Override
                    public void onNext(BaseResponse<SourceEntity> response) {
                        if (response.getCode() == 200) {

                            {
                                // Each braced block builds one table with its own local lists, so
                                // all three blocks can reuse the same variable names. This block
                                // builds the yes table. Each cell list is one column: type, unit
                                // count, floor area, amount.
                                ArrayList<TableBodyLayout.Column> columns = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList1 = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList2 = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList3 = new ArrayList<>();

                                //表头
                                cellArrayList.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "类型"));
                                // Header cells share one color pair, set apart from the data cells
                                // below them.
                                cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "套数"));
                                cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "建面"));
                                cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "金额"));

                                //循环 row
                                for (int j = 0; j < response.getData().getYes().size(); j++) {
                                    // Entry j adds one cell to each of the four lists, so it
                                    // becomes row j + 1 of every column, just under the header.
                                    // Numeric values go through String.valueOf. The type cell uses
                                    // the same color pair as the total label.
                                    cellArrayList.add(new TableColumnLayout.Cell(R.color.white, R.color.color_1b98ff, response.getData().getYes().get(j).getType()));
                                    cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getYes().get(j).getNum())));
                                    cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getYes().get(j).getSize())));
                                    cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getYes().get(j).getPrint())));

                                }

                                //合计
                                cellArrayList.add(new TableColumnLayout.Cell(R.color.white, R.color.color_1b98ff, "合计"));
                                // Totals are read ready-made from SourceEntity and passed as
                                // returned, without String.valueOf; nothing is summed here.
                                cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfNumYes()));
                                cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfSizeYes()));
                                cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfPrintYes()));

                                // The order of adds sets the left-to-right column order. Only the
                                // first column is built with the true flag. Example: with 2
                                // entries in getYes(), each column holds 4 cells: header, 2
                                // entries, total.
                                columns.add(new TableBodyLayout.Column(true, cellArrayList));
                                columns.add(new TableBodyLayout.Column(cellArrayList1));
                                columns.add(new TableBodyLayout.Column(cellArrayList2));
                                columns.add(new TableBodyLayout.Column(cellArrayList3));
                                // The first argument is null; the whole table, header row
                                // included, travels in the columns.
                                mTableLayout_yes.setupData(null, columns);
                            }


                            {
                                // Same construction as the yes table, fed from getNo() and shown
                                // in mTableLayout_no.
                                ArrayList<TableBodyLayout.Column> columns = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList1 = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList2 = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList3 = new ArrayList<>();

                                //表头
                                cellArrayList.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "类型"));
                                cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "套数"));
                                cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "建面"));
                                cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "金额"));

                                //循环 row
                                for (int j = 0; j < response.getData().getNo().size(); j++) {
                                    cellArrayList.add(new TableColumnLayout.Cell(R.color.white, R.color.color_1b98ff, response.getData().getNo().get(j).getType()));
                                    cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getNo().get(j).getNum())));
                                    cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getNo().get(j).getSize())));
                                    cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getNo().get(j).getPrint())));

                                }

                                //合计
                                cellArrayList.add(new TableColumnLayout.Cell(R.color.white, R.color.color_1b98ff, "合计"));
                                // Totals for the no data set; the amount total comes from
                                // getAllOfNumPrintNo.
                                cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfNumNo()));
                                cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfSizeNo()));
                                cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfNumPrintNo()));

                                columns.add(new TableBodyLayout.Column(true, cellArrayList));
                                columns.add(new TableBodyLayout.Column(cellArrayList1));
                                columns.add(new TableBodyLayout.Column(cellArrayList2));
                                columns.add(new TableBodyLayout.Column(cellArrayList3));
                                mTableLayout_no.setupData(null, columns);
                            }


                            //全部
                            {
                                // Same construction again, fed from getall() and shown in
                                // mTableLayout_all.
                                ArrayList<TableBodyLayout.Column> columns = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList1 = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList2 = new ArrayList<>();
                                ArrayList<TableColumnLayout.Cell> cellArrayList3 = new ArrayList<>();

                                //表头
                                cellArrayList.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "类型"));
                                cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "套数"));
                                cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "建面"));
                                cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.color_e8e8e8, "金额"));

                                //循环 row
                                for (int j = 0; j < response.getData().getall().size(); j++) {
                                    cellArrayList.add(new TableColumnLayout.Cell(R.color.white, R.color.color_1b98ff, response.getData().getall().get(j).getType()));
                                    cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getall().get(j).getNum())));
                                    cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getall().get(j).getSize())));
                                    cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, String.valueOf(response.getData().getall().get(j).getPrint())));

                                }

                                //合计
                                cellArrayList.add(new TableColumnLayout.Cell(R.color.white, R.color.color_1b98ff, "合计"));
                                // Totals for the all data set; the amount total comes from
                                // getAllOfNumPrintall.
                                cellArrayList1.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfNumall()));
                                cellArrayList2.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfSizeall()));
                                cellArrayList3.add(new TableColumnLayout.Cell(R.color.primaryTextColor, R.color.white, response.getData().getAllOfNumPrintall()));

                                columns.add(new TableBodyLayout.Column(true, cellArrayList));
                                columns.add(new TableBodyLayout.Column(cellArrayList1));
                                columns.add(new TableBodyLayout.Column(cellArrayList2));
                                columns.add(new TableBodyLayout.Column(cellArrayList3));
                                // With an empty getall() list, each column still gets two cells:
                                // header and total.
                                mTableLayout_all.setupData(null, columns);
                            }
                        }
                    }

                    // A failed request shows nothing to the user and leaves the tables as they
                    // were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // Nothing to do on completion, because onNext has already filled the tables.
                    @Override
                    public void onComplete() {

                    }

                });
    }
}
