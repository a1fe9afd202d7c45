package com.obnoria.cloudbusiness.work.view.activities.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.BackBean;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Lists the instalments (分期) of a subscription or contract, passed in as the ArrayList of
 * BackBean under "data": one row per instalment with its amount, pay date and remind date, and
 * their total.
 */
public class PayFQdetailActivity extends AppActivity {
    TextView tvTotal;
    RecyclerView rvList;

    BaseQuickAdapter<BackBean, BaseViewHolder> mAdapter;
    ArrayList<BackBean> mDatas = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_pay_fqdetail;
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("分期详情");
        setToobarHasBack(true);
        ArrayList<BackBean> list = (ArrayList<BackBean>) getIntent().getSerializableExtra("data");
        if (list != null) {
            mDatas.addAll(list);
        }
        // This screen has no generated view binding, so its views are looked up directly.
        tvTotal = findViewById(R.id.tv_total);
        rvList = findViewById(R.id.rv_list);
        BigDecimal total = BigDecimal.ZERO;
        for (BackBean bean : mDatas) {
            try {
                if (!TextUtils.isEmpty(bean.getMoney())) {
                    total = total.add(new BigDecimal(bean.getMoney().trim()));
                }
            } catch (NumberFormatException e) {
                // An amount that is not a number is shown on its row but left out of the sum.
            }
        }
        tvTotal.setText("分期期数：" + mDatas.size() + "    合计金额：" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<BackBean, BaseViewHolder>(R.layout.listitem_discount, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, BackBean item) {
                helper.setText(R.id.tv_name, "第" + (helper.getAdapterPosition() + 1) + "期")
                        .setText(R.id.tv_type, "分期金额：" + item.getMoney() + "元")
                        .setText(R.id.tv_state, "付款日期：" + item.getPay_date() + "    提醒日期：" + item.getRemind_time());
                helper.setGone(R.id.iv_delete, false);
            }
        });
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false));
    }
}
