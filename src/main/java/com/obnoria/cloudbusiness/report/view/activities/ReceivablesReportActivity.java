/*
 * Shows a receivables report for the current project as a pie chart, six summary figures and a
 * list of category rows, with two tabs that choose the time range. initData wires the back button
 * and the tabs, fills the colors array, then loads the first tab. Each tab change calls loadData,
 * which drops any pending request and fetches a ReceivablesEntity through ReportService. On a 200
 * response it adds up the five payment methods across the five money categories, and those sums
 * feed the pie shares, the text views and the rows, all rebuilt from that one response. colors is
 * read in onNext, so it has to be set before the first load starts, as initData does.
 */
package com.obnoria.cloudbusiness.report.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.report.ReportService;
import com.obnoria.cloudbusiness.report.entity.ReceivablesEntity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.utils.ScreenUtils;
import com.obnoria.cloudbusiness.utils.widget.BaseRowDescriptor;
import com.obnoria.cloudbusiness.utils.widget.DividerRowDescriptor;
import com.obnoria.cloudbusiness.utils.widget.LabelTextRowDescriptor;
import com.obnoria.cloudbusiness.utils.widget.PieChartView;
import com.obnoria.cloudbusiness.utils.widget.RowGroupContainer;
import com.obnoria.cloudbusiness.utils.widget.RowGroupDescriptor;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ReceivablesReportActivity extends AppActivity implements XTabLayout.OnTabSelectedListener {
    /**
     * The views below are assigned by ReceivablesReportActivity_ViewBinding by ID and set to null
     * on unbind, so they can be used only between binding and unbind.
     */
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.mPieChartView)
    PieChartView mPieChartView;
    @BindView(R.id.mRowGroupContainer)
    RowGroupContainer mRowGroupContainer;
    /**
     * Summary figures in order: Tv1 grand total, Tv2 cash, Tv3 POS, Tv4 carryOver, Tv5 other, Tv6
     * change, each as a two-decimal string.
     */
    @BindView(R.id.mReportGatheringTv1)
    TextView mReportGatheringTv1;
    @BindView(R.id.mReportGatheringTv2)
    TextView mReportGatheringTv2;
    @BindView(R.id.mReportGatheringTv3)
    TextView mReportGatheringTv3;
    @BindView(R.id.mReportGatheringTv4)
    TextView mReportGatheringTv4;
    @BindView(R.id.mReportGatheringTv5)
    TextView mReportGatheringTv5;
    @BindView(R.id.mReportGatheringTv6)
    TextView mReportGatheringTv6;
    /**
     * Color resource IDs, one per pie piece in the order cash, POS, carryOver, other, change;
     * onNext reads indexes 0 to 4, so the array needs all five entries.
     */
    private int[] colors;
    /**
     * Handle of the latest request, set in onSubscribe; loadData disposes it before starting
     * another, so an older response cannot overwrite a newer tab.
     */
    private Disposable mLoadDisposable;


    @Override
    protected int initView() {
        return R.layout.activity_receivables_report;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tab positions follow insertion order, with 0 for today's figures and 1 for the
        // cumulative ones, and onTabSelected relies on that order.
        xtablayout.addTab(xtablayout.newTab().setText("今日统计"));
        xtablayout.addTab(xtablayout.newTab().setText("累计统计"));
        xtablayout.addOnTabSelectedListener(this);
        colors = new int[]{R.color.colorPiece1, R.color.colorPiece2, R.color.colorPiece3,
                R.color.colorPiece4, R.color.colorPiece5};
        // The first load is started directly here with DateUtil.getNowNN() as the end time, the
        // same call tab 0 makes when it is selected.
        loadData(DateUtil.getNowNN());
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Positions other than 0 and 1 are ignored; tab 1 passes an empty string as endTime
        // instead of a date.
        switch (tab.getPosition()) {
            case 0:
                loadData(DateUtil.getNowNN());
                break;
            case 1:
                loadData("");
                break;
        }
    }

    /**
     * Fetches receivables for the current project up to endTime and redraws the whole report.
     * Switching tabs disposes an earlier request that is still pending, so only the latest tab's
     * response reaches the screen.
     */
    private void loadData(String endTime) {
        // Disposing stops the older subscription, so its onNext never runs even if its response
        // arrives later; disposing one that has already finished has no effect.
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
        // AutoDispose ties the subscription to this activity's lifecycle and ends it at the
        // matching lifecycle event, so no callback reaches the views after the activity is torn
        // down.
        RetrofitManager.getInstance().getRetrofit().create(ReportService.class)
                .getSReceivables(Constants.projectId, endTime)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ReceivablesEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when the subscription starts, before any response, so the next
                        // loadData call can always cancel this request.
                        mLoadDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<ReceivablesEntity> response) {
                        // A non-200 code changes nothing: the previous figures stay visible.
                        // A failed request also leaves the figures as they were; onError only
                        // shows a short notice.
                        if (response.getCode() == 200) {
                            // The lists are created fresh for each response, so the chart and rows
                            // show only this response's data.
                            ArrayList<PieChartView.Piece> pieces = new ArrayList<>();
                            ArrayList<RowGroupDescriptor> groups = new ArrayList<>();
                            ArrayList<BaseRowDescriptor> datas1 = new ArrayList<>();
                            // Cash summed over the five categories; pos, carryOver, other and
                            // change below follow the same pattern, and the five together make up
                            // countMoney.
                            double cash = response.getData().getEarnestMoney().getCash() + response.getData().getFrontMoney().getCash()
                                    + response.getData().getGenerationCharge().getCash() + response.getData().getRoomMoney().getCash()
                                    + response.getData().getRoomMoneyMortgage().getCash();
                            // BigDecimal.valueOf(double) uses the shortest decimal form of the
                            // value, and only then is it rounded half-up to two places. For example, 0.1 + 0.2 is
                            // 0.30000000000000004 and is shown as "0.30".
                            String strCash = BigDecimal.valueOf(cash).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            double pos = response.getData().getEarnestMoney().getPos() + response.getData().getFrontMoney().getPos()
                                    + response.getData().getGenerationCharge().getPos() + response.getData().getRoomMoney().getPos()
                                    + response.getData().getRoomMoneyMortgage().getPos();
                            // new BigDecimal(double) keeps the exact binary value before rounding,
                            // unlike the valueOf used for cash, so half-cent cases can round
                            // differently: 2.675 is held as 2.67499999… and becomes "2.67", while
                            // valueOf(2.675) gives "2.68".
                            String strPos = new BigDecimal(pos).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            double carryOver = response.getData().getEarnestMoney().getCarryOver() + response.getData().getFrontMoney().getCarryOver()
                                    + response.getData().getGenerationCharge().getCarryOver() + response.getData().getRoomMoney().getCarryOver()
                                    + response.getData().getRoomMoneyMortgage().getCarryOver();
                            String strCarryOver = new BigDecimal(carryOver).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            double other = response.getData().getEarnestMoney().getOther() + response.getData().getFrontMoney().getOther()
                                    + response.getData().getGenerationCharge().getOther() + response.getData().getRoomMoney().getOther()
                                    + response.getData().getRoomMoneyMortgage().getOther();
                            String strOther = new BigDecimal(other).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            double change = response.getData().getEarnestMoney().getChange() + response.getData().getFrontMoney().getChange()
                                    + response.getData().getGenerationCharge().getChange() + response.getData().getRoomMoney().getChange()
                                    + response.getData().getRoomMoneyMortgage().getChange();
                            String strChange = new BigDecimal(change).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            // The unrounded doubles are summed and then rounded once, so the total
                            // can differ by a cent from the displayed parts: cash 0.005 and pos
                            // 0.005 each show "0.01", yet the total shows "0.01".
                            double countMoney = cash + pos + carryOver + other + change;
                            String strCountMoney = new BigDecimal(countMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                            // Each piece is its method's share of countMoney as a float, paired
                            // with the color at the same index; with cash 300, pos 100 and the
                            // rest 0, countMoney is 400 and the shares are 0.75, 0.25, 0, 0, 0.
                            pieces.add(new PieChartView.Piece((float) (cash / countMoney), colors[0]));
                            pieces.add(new PieChartView.Piece((float) (pos / countMoney), colors[1]));
                            pieces.add(new PieChartView.Piece((float) (carryOver / countMoney), colors[2]));
                            pieces.add(new PieChartView.Piece((float) (other / countMoney), colors[3]));
                            pieces.add(new PieChartView.Piece((float) (change / countMoney), colors[4]));
                            mReportGatheringTv1.setText(strCountMoney);
                            mReportGatheringTv2.setText(strCash);
                            mReportGatheringTv3.setText(strPos);
                            mReportGatheringTv4.setText(strCarryOver);
                            mReportGatheringTv5.setText(strOther);
                            mReportGatheringTv6.setText(strChange);
                            // The chart's centre text is the rounded grand total plus the fixed
                            // label "累计", on both tabs.
                            mPieChartView.setupData(new String[]{strCountMoney, "累计"}, pieces);

                            // Each category header shows that category's five methods summed and
                            // rounded here in the highlight color, while the five rows under it
                            // use the entity's getStr… values directly rather than this code's
                            // rounding.
                            double total0 = response.getData().getEarnestMoney().getCash() + response.getData().getEarnestMoney().getPos() + response.getData().getEarnestMoney().getCarryOver()
                                    + response.getData().getEarnestMoney().getOther() + response.getData().getEarnestMoney().getChange();
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "诚意金：",
                                    new BigDecimal(total0).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), R.color.specialColor, R.color.specialColor));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "现金：", response.getData().getEarnestMoney().getStrCash()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "POS：", response.getData().getEarnestMoney().getStrPos()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "转账：", response.getData().getEarnestMoney().getStrCarryOver()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "其他：", response.getData().getEarnestMoney().getStrOther()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "换票：", response.getData().getEarnestMoney().getStrChange()));
                            // A divider sized by ScreenUtils.dip2px(…, 3.0F) closes each category
                            // block, and every block follows the same pattern of header, five
                            // rows, divider.
                            datas1.add(new DividerRowDescriptor(ReceivablesReportActivity.this, ScreenUtils.dip2px(ReceivablesReportActivity.this, 3.0F), R.color.colorWindowBg));

                            double total10 = response.getData().getFrontMoney().getCash() + response.getData().getFrontMoney().getPos() + response.getData().getFrontMoney().getCarryOver()
                                    + response.getData().getFrontMoney().getOther() + response.getData().getFrontMoney().getChange();
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "定金：",
                                    new BigDecimal(total10).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), R.color.specialColor, R.color.specialColor));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "现金：", response.getData().getFrontMoney().getStrCash()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "POS：", response.getData().getFrontMoney().getStrPos()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "转账：", response.getData().getFrontMoney().getStrCarryOver()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "其他：", response.getData().getFrontMoney().getStrOther()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "换票：", response.getData().getFrontMoney().getStrChange()));
                            datas1.add(new DividerRowDescriptor(ReceivablesReportActivity.this, ScreenUtils.dip2px(ReceivablesReportActivity.this, 3.0F), R.color.colorWindowBg));

                            // Rows list earnest money, front money, room money, mortgage, then
                            // generation charge; this order differs from the order of the sums
                            // above and affects only the display.
                            double total1 = response.getData().getRoomMoney().getCash() + response.getData().getRoomMoney().getPos() + response.getData().getRoomMoney().getCarryOver()
                                    + response.getData().getRoomMoney().getOther() + response.getData().getRoomMoney().getChange();
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "房款：",
                                    new BigDecimal(total1).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), R.color.specialColor, R.color.specialColor));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "现金：", response.getData().getRoomMoney().getStrCash()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "POS：", response.getData().getRoomMoney().getStrPos()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "转账：", response.getData().getRoomMoney().getStrCarryOver()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "其他：", response.getData().getRoomMoney().getStrOther()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "换票：", response.getData().getRoomMoney().getStrChange()));
                            datas1.add(new DividerRowDescriptor(ReceivablesReportActivity.this, ScreenUtils.dip2px(ReceivablesReportActivity.this, 3.0F), R.color.colorWindowBg));

                            double total2 = response.getData().getRoomMoneyMortgage().getCash() + response.getData().getRoomMoneyMortgage().getPos() + response.getData().getRoomMoneyMortgage().getCarryOver()
                                    + response.getData().getRoomMoneyMortgage().getOther() + response.getData().getRoomMoneyMortgage().getChange();
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "按揭：",
                                    new BigDecimal(total2).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), R.color.specialColor, R.color.specialColor));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "现金：", response.getData().getRoomMoneyMortgage().getStrCash()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "POS：", response.getData().getRoomMoneyMortgage().getStrPos()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "转账：", response.getData().getRoomMoneyMortgage().getStrCarryOver()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "其他：", response.getData().getRoomMoneyMortgage().getStrOther()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "换票：", response.getData().getRoomMoneyMortgage().getStrChange()));
                            datas1.add(new DividerRowDescriptor(ReceivablesReportActivity.this, ScreenUtils.dip2px(ReceivablesReportActivity.this, 3.0F), R.color.colorWindowBg));

                            double total3 = response.getData().getGenerationCharge().getCash() + response.getData().getGenerationCharge().getPos() + response.getData().getGenerationCharge().getCarryOver()
                                    + response.getData().getGenerationCharge().getOther() + response.getData().getGenerationCharge().getChange();
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "代收费：",
                                    new BigDecimal(total3).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), R.color.specialColor, R.color.specialColor));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "现金：", response.getData().getGenerationCharge().getStrCash()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "POS：", response.getData().getGenerationCharge().getStrPos()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "转账：", response.getData().getGenerationCharge().getStrCarryOver()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "其他：", response.getData().getGenerationCharge().getStrOther()));
                            datas1.add(new LabelTextRowDescriptor(ReceivablesReportActivity.this, "换票：", response.getData().getGenerationCharge().getStrChange()));
                            datas1.add(new DividerRowDescriptor(ReceivablesReportActivity.this, ScreenUtils.dip2px(ReceivablesReportActivity.this, 3.0F), R.color.colorWindowBg));
                            // All five blocks of seven rows, 35 in all, go into this single group.
                            groups.add(new RowGroupDescriptor(datas1, -1, 0));
                            // Hands the new group list to the container before asking it to
                            // redraw, so the refresh draws this response's rows.
                            mRowGroupContainer.initializeData(groups, null);
                            mRowGroupContainer.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the toast appears and the stream ends; since reselecting the
                        // current tab does nothing, retrying means switching to the other tab.
                        Toast.makeText(ReceivablesReportActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Leaving a tab does nothing; a pending request is dropped only when the next loadData starts.
     */
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected does not reload.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    /**
     * No presenter or model is used here; loadData fetches directly through RetrofitManager.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    /**
     * No loading indicator is shown while a request is pending.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Messages passed here are dropped; loadData shows its own toast on failure.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }
}
