/*
 * Shows the rent stages of one fixed-rent record as a list, then two totals below it. The stages
 * arrive as a serialized list under the "data" extra. initData sets up the toolbar and has
 * initRent attach stageAdapter to the still-empty stageDatas list. It then fills that same list
 * and notifies the adapter, so the rows render from the shared list. A single loop over the stages
 * then sums the paid amounts and the free-rent days, which are shown in tvRent and tv_free.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.work.entity.StageListBean;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class StageDetailActivity extends AppActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through StageDetailActivity_ViewBinding, which looks the
        // views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        return R.layout.activity_stage_detail;
    }

    /**
     * Created in initRent, and it reads stageDatas directly, so changes to that list appear only
     * after notifyDataSetChanged.
     */
    BaseQuickAdapter<StageListBean, BaseViewHolder> stageAdapter;
    ArrayList<StageListBean> stageDatas = new ArrayList<>();

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("租金详情");
        setToobarHasBack(true);
        initRent();
        // The extra must hold a collection of StageListBean. If it is absent, the cast gives null
        // and addAll throws a NullPointerException. initRent runs first, so stageAdapter is not
        // null on the next line.
        stageDatas.addAll((Collection<? extends StageListBean>) getIntent().getSerializableExtra("data"));
        stageAdapter.notifyDataSetChanged();
        BigDecimal total = BigDecimal.ZERO;
        int freeDays = 0;
        for (StageListBean item : stageDatas) {
            // The amount paid for a stage is total rent minus free rent; for example, "3000" and
            // "500" give 2500.0. The total rent must parse as a number; an empty or missing free
            // rent counts as zero.
            BigDecimal free = TextUtils.isEmpty(item.getFree_rent()) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.valueOf(item.getFree_rent()));
            BigDecimal count = BigDecimal.valueOf(Double.valueOf(item.getTotal_rent())).subtract(free);
            total = total.add(count);
            // Free days are counted only when both dates are non-empty. Each such stage adds
            // whatever DateUtil.getTimeDistance returns for the two dates, parsed with the
            // yyyy-MM-dd pattern.
            if (!TextUtils.isEmpty(item.getFree_start_time()) && !TextUtils.isEmpty(item.getFree_end_time())) {
                freeDays += DateUtil.getTimeDistance(DateUtil.stringToDate(item.getFree_start_time(), "yyyy-MM-dd")
                        , DateUtil.stringToDate(item.getFree_end_time(), "yyyy-MM-dd"));
            }
        }
        tv_free.setText("合计免租天数："+freeDays + "天");
        // total is summed in decimal, so the text shows the exact amount, for example "2500.0元".
        tvRent.setText("合计总实付金额：" + total.toPlainString()+"元");
    }

    @BindView(R.id.tv_free)
    TextView tv_free;

    /**
     * Sets rvList up as a vertical list with dividers, with one listitem_stage row for each entry
     * in stageDatas.
     */
    private void initRent() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(stageAdapter = new BaseQuickAdapter<StageListBean, BaseViewHolder>(R.layout.listitem_stage, stageDatas) {
            @Override
            protected void convert(BaseViewHolder helper, StageListBean item) {
                helper.setText(R.id.tv_se_time, "本期起止时间：" + item.getStage_start_time() + "至" + item.getStage_end_time());
                // The free-rent period shows as empty text unless both its start and its end are
                // non-empty.
                helper.setText(R.id.tv_free_time, "本期免租时间：" + (!TextUtils.isEmpty(item.getFree_start_time()) && !TextUtils.isEmpty(item.getFree_end_time()) ?
                        item.getFree_start_time() + "至" + item.getFree_end_time() : ""));
                helper.setText(R.id.tv_unit_price, "总租金：" + item.getTotal_rent() + "元");
                helper.setText(R.id.tv_cal_price, "免租金额：" + item.getFree_rent() + "元");

                // Uses plain double subtraction, so "3000" and "500" give "实际金额：2500.0元". If
                // either value is null, empty or not a number, Double.valueOf throws and the catch
                // shows the total rent unchanged. For example, "3000" with an empty free rent
                // shows 3000.
                try {
                    helper.setText(R.id.tv_actual_price, "实际金额：" + (Double.valueOf(item.getTotal_rent()) - Double.valueOf(item.getFree_rent())) + "元");

                } catch (Exception ex) {
                    helper.setText(R.id.tv_actual_price, "实际金额：" + item.getTotal_rent() + "元");
                }

                helper.setText(R.id.tv_pay_time, "付款时间：" + item.getPay_time());
                helper.setText(R.id.tv_tip_time, "催缴提醒时间：" + item.getRemind_time());


                helper.setText(R.id.tv_comment, "备注：" + item.getComment());

            }
        });

    }
}
