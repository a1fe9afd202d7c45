/*
 * Keeps an editable list of "other fee" items and returns it to the caller. The list starts from
 * the JSON array in the "other_list" extra. New or edited items come back from
 * AddOtherMoneyActivity as Property events on EventBus, and the shared tag field tells the handler
 * whether to append or replace. Delete works in place. Both the toolbar back arrow and the system
 * back button finish with RESULT_OK and two extras: "total", the summed cost as a string, and
 * "data", the list as JSON. When the "type" extra is 1 the screen is read-only: the add button and
 * the per-row edit and delete buttons are hidden.
 */
package com.obnoria.cloudbusiness.work.view.activities.contractshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.Property;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherMoneyActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_other_money;
    }

    /**
     * The same list object backs the adapter, so each change here must be followed by a notify
     * call for the rows to update.
     */
    ArrayList<Property> stageDatas = new ArrayList<>();
    private BaseQuickAdapter<Property, BaseViewHolder> stageAdapter;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setTitle("其他费项详情");

        setToobarHasBack(true);
        // A missing "type" extra defaults to 0, which means editable mode.
        if(getIntent().getIntExtra("type",0) == 1){
            setToobarHasMore(false);
        }else {
            setToobarHasMore(true);
            setToolbarRightText("新增");
        }
        initList();

        // initList must run first because this block calls notifyDataSetChanged on the adapter it
        // creates.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("other_list"))) {
            stageDatas.addAll(new Gson().fromJson(getIntent().getStringExtra("other_list"), new TypeToken<List<Property>>() {
            }.getType()));
            stageAdapter.notifyDataSetChanged();
            showTotal();
        }

        // The back arrow returns the same result as onBackPressed. For items costing "100" and
        // "50.5", "total" is "150.5"; for an empty list it is "0.0".
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double total = 0.00D;
                for (int i = 0; i < stageDatas.size(); i++) {
                    total += Double.valueOf(stageDatas.get(i).getTotal_cost());
                }
                Intent intent = new Intent();
                intent.putExtra("total", total + "");
                intent.putExtra("data", new Gson().toJson(stageDatas));

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so leaving the screen always delivers the list,
        // even if nothing was changed.
        double total = 0.00D;
        for (int i = 0; i < stageDatas.size(); i++) {
            total += Double.valueOf(stageDatas.get(i).getTotal_cost());
        }
        Intent intent = new Intent();
        intent.putExtra("total", total + "");
        intent.putExtra("data", new Gson().toJson(stageDatas));

        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.toolbar_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_right) {
            // Resetting tag to -1 makes the next Property event append a new item rather than
            // overwrite the item last edited.
            tag = -1;
            startActivity(new Intent(this, AddOtherMoneyActivity.class)
                    .putExtra("area", getIntent().getStringExtra("area"))
                    .putExtra("house", getIntent().getSerializableExtra("data")));
        }
    }


    /**
     * -1 means the next event adds an item; any other value is the index of the item opened for
     * editing.
     */
    private int tag = -1;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Property referStageData) {

        // Runs on the main thread because of ThreadMode.MAIN, so changing the list and adapter
        // here is in step with the UI.
        if (tag != -1) {
            stageDatas.set(tag, referStageData);
            stageAdapter.notifyDataSetChanged();
        } else {
            stageDatas.add(referStageData);
            stageAdapter.notifyDataSetChanged();
        }
        showTotal();
    }

    /**
     * Shows the sum of every item's total. Every getTotal_cost must parse as a double, or
     * Double.valueOf throws. For example, "100" and "50.5" display "合计费用：150.5元".
     */
    private void showTotal() {
        double zj = 0.00;
        for (Property p : stageDatas) {
            zj += Double.valueOf(p.getTotal_cost());
        }
        tv_total.setText("合计费用："+zj+"元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(stageAdapter = new BaseQuickAdapter<Property, BaseViewHolder>(R.layout.listiem_num, stageDatas) {

            @Override
            protected void convert(BaseViewHolder helper, Property item) {
                helper.setGone(R.id.tv_tip_time, true);
                helper.setGone(R.id.tv_comment, true);
                helper.setText(R.id.tv_se_time, "费项名称：" + item.getName());
                helper.setText(R.id.tv_free_time, "费项类别：" + item.getConfig_name());
                helper.setText(R.id.tv_cal_price, "实际金额：" + item.getTotal_cost() + "元");
                helper.setText(R.id.tv_unit_price, "交款时间：" + item.getPay_time());
                helper.setText(R.id.tv_pay_time, "提醒时间：" + item.getRemind_time());
                helper.setText(R.id.tv_comment, "备注：" + item.getComment());
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_edit);
                // In this library setGone(id, false) hides the view, so type 1 removes the delete
                // and edit buttons from every row.
                if(getIntent().getIntExtra("type",0) == 1){

                    helper.setGone(R.id.tv_delete,false);
                    helper.setGone(R.id.tv_edit,false);
                }else {
                    helper.setGone(R.id.tv_delete,true);
                    helper.setGone(R.id.tv_edit,true);
                }
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Child clicks reach this handler only for tv_delete and tv_edit, because those are the
        // only ids registered with addOnClickListener.
        stageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.tv_delete) {
                stageDatas.remove(position);
                stageAdapter.notifyItemRemoved(position);
                // Rebinds the rows after the removed one, so the positions they pass to this
                // handler match the shortened list.
                stageAdapter.notifyItemRangeChanged(position,
                        stageDatas.size() - position);
                showTotal();
            } else {
                // Remembers which row is being edited, so the Property sent back by
                // AddOtherMoneyActivity replaces that row.
                tag = position;
                startActivity(new Intent(this, AddOtherMoneyActivity.class)
                        .putExtra("data", stageDatas.get(position))
                        .putExtra("house", getIntent().getSerializableExtra("data"))
                        .putExtra("area", getIntent().getStringExtra("area"))
                );
            }
        });

    }
}
