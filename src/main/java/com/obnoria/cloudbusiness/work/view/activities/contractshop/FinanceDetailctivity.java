/*
 * Shows a read-only list of payment records passed in by the caller as a JSON array in the "data"
 * intent extra. initData parses that string with Gson and sets a titled toolbar with a back
 * button. Each record is shown as one row with its bill code, fee name, payment method, date,
 * amount and payee. The screen has no model or presenter.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.Finance;
import com.obnoria.module_core.base.BaseModel;

import java.util.List;

public class FinanceDetailctivity extends AppActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Nullable
    @Override
    protected BaseModel createModel() {
        // No model is needed because all data comes from the intent.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_finance_detailctivity;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToobarHasBack(true);
        setTitle("付款信息");
        // The TypeToken keeps the List<Finance> element type for Gson; the extra must hold a JSON
        // array of Finance objects.
        List<Finance>financeDatas = new Gson().fromJson(getIntent().getStringExtra("data"),new TypeToken<List<Finance>>(){}.getType());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // DividerItemDecoration.VERTICAL draws a line between stacked rows.
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The list is handed to the adapter once and never changed afterwards, so the screen does
        // no refresh.
        rvList.setAdapter(new BaseQuickAdapter<Finance, BaseViewHolder>(R.layout.item_finance,financeDatas) {

            @Override
            protected void convert(BaseViewHolder helper, Finance item) {
                helper.setText(R.id.tv_code, item.getBill_code());
                helper.setText(R.id.tv_name, "费项名称：" + item.getType());
                helper.setText(R.id.tv_type, "收款方式：" + item.getReceive_type_list());
                helper.setText(R.id.tv_date, "收款日期：" + item.getReceive_time());
                // The amount is concatenated as returned, so a value of 200 shows as "收款金额：200元".
                helper.setText(R.id.tv_amount, "收款金额：" + item.getReceive_num_total() + "元");
                helper.setText(R.id.tv_payee, "收款人：" + item.getSign_agent_name());


            }
        });
    }
}
