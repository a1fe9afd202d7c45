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
import com.obnoria.cloudbusiness.work.entity.Finance;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Lists the payments received (支付凭证) for a subscription or contract, passed in as the
 * ArrayList of Finance under "data": one row per bill with its code, type, way, amount, time and
 * handler, and the total received.
 */
public class PayInfoActivity extends AppActivity {
    TextView tvTotal;
    RecyclerView rvList;

    BaseQuickAdapter<Finance, BaseViewHolder> mAdapter;
    ArrayList<Finance> mDatas = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_pay_info;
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
        setTitle("支付凭证");
        setToobarHasBack(true);
        ArrayList<Finance> list = (ArrayList<Finance>) getIntent().getSerializableExtra("data");
        if (list != null) {
            mDatas.addAll(list);
        }
        // This screen has no generated view binding, so its views are looked up directly.
        tvTotal = findViewById(R.id.tv_total);
        rvList = findViewById(R.id.rv_list);
        BigDecimal total = BigDecimal.ZERO;
        for (Finance finance : mDatas) {
            try {
                if (!TextUtils.isEmpty(finance.getReceive_num_total())) {
                    total = total.add(new BigDecimal(finance.getReceive_num_total().trim()));
                }
            } catch (NumberFormatException e) {
                // A total that is not a number is shown on its row but left out of the sum.
            }
        }
        tvTotal.setText("合计收款：" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<Finance, BaseViewHolder>(R.layout.listitem_discount, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Finance item) {
                helper.setText(R.id.tv_name, "票据编号：" + item.getBill_code())
                        .setText(R.id.tv_type, "收款类型：" + item.getType() + "    收款方式：" + item.getReceive_type_list())
                        .setText(R.id.tv_state, "收款金额：" + item.getReceive_num_total() + "元    收款时间：" + item.getReceive_time()
                                + "    经办人：" + item.getSign_agent_name());
                helper.setGone(R.id.iv_delete, false);
            }
        });
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) rvList.getParent(), false));
    }
}
