/*
 * Shows and edits an installment schedule of property-fee entries, then hands the list and its sum
 * back to the calling screen as its result. In initData the list is either generated from intent
 * extras (stage count, start and end time, months per stage, size, unit price) or parsed from a
 * JSON extra, and rendered by a RecyclerView adapter bound to stageDatas. Edit and add open
 * EditPropertyActivity, whose entry comes back through the EventBus subscriber, using tag to pick
 * replace or append. Registration happens in initData and unregistration in onDestroy, so events
 * only arrive while the screen exists.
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
import com.obnoria.cloudbusiness.utils.DateUtil;
import com.obnoria.cloudbusiness.work.entity.Property;
import com.obnoria.module_core.base.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
分期详情
* */
public class AutoPropertyActivity extends AppActivity {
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
    /**
     * The adapter renders stageDatas directly, so any change to the list must be followed by a
     * notify call.
     */
    BaseQuickAdapter<Property, BaseViewHolder> stageAdapter;
    ArrayList<Property> stageDatas = new ArrayList<>();
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Index of the row being edited, or -1 when the next incoming entry should be appended.
     */
    private int tag = -1;


    @Override
    public void onBackPressed() {
        // Each total_cost must parse as a double, and the result carries the unrounded double's
        // string form.
        double t = 0;
        for (int i = 0; i < stageDatas.size(); i++) {
            t += Double.valueOf(stageDatas.get(i).getTotal_cost());
        }
        Intent intent = new Intent();
        intent.putExtra("total", t + "");
        intent.putExtra("data", new Gson().toJson(stageDatas));
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Property data) {
        // The config_id always comes from this screen's intent, overriding whatever the incoming
        // entry carried.
        data.setConfig_id(getIntent().getStringExtra("config_id"));
        if (tag != -1) {
            stageDatas.set(tag, data);
            stageAdapter.notifyDataSetChanged();
        } else {
            stageDatas.add(data);
            stageAdapter.notifyDataSetChanged();
        }
        showTotal();
    }

    /**
     * The running total, shown with 2 decimals here but with 0 decimals after initData.
     */
    private void showTotal() {
        // Recomputes the sum from every row, so it stays correct after edits, adds and deletes.
        double a = 0;
        for (Property item : stageDatas) {
            a += Double.valueOf(item.getTotal_cost());
        }
        tv_total.setText("合计物业费：" + new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "元");
    }

    @Override
    protected int initView() {
        return R.layout.activity_auto_property;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("物业费详情");
        EventBus.getDefault().register(this);
        setToobarHasBack(true);
        // Type 1 is a read-only view: no add button here, and the adapter hides edit and delete.
        if (getIntent().getIntExtra("type", 0) == 1) {
            setToobarHasMore(false);
        } else {
            setToobarHasMore(true);
            setToolbarRightText("新增");
        }
        setToolbarRightClickListener(v -> {
            // Resetting tag makes the returning entry append instead of overwriting the last
            // edited row.
            tag = -1;
            startActivity(new Intent(this, EditPropertyActivity.class).putExtra("size", getIntent().getStringExtra("size")));
        });
        initList();
        String stage_list = getIntent().getStringExtra("stage_list");
        // With no saved list, "stage", "pay" and "size" must be numeric strings or Integer.valueOf
        // and BigDecimal throw.
        if (TextUtils.isEmpty(stage_list)) {
            for (int i = 0; i < Integer.valueOf(getIntent().getStringExtra("stage")); i++) {
                Property fee = new Property();
                // Stage i starts pay*i months after start_time, e.g. pay 6 gives starts at +0, +6
                // and +12 months for three stages.
                fee.setCost_start_time(DateUtil.addMonth1(getIntent().getStringExtra("start_time"), Integer.valueOf(getIntent().getStringExtra("pay")) * i));

                // The last stage ends exactly at the contract end_time rather than at a computed
                // month boundary.
                if (i == (Integer.valueOf(getIntent().getStringExtra("stage")) - 1)) {
                    fee.setCost_end_time(getIntent().getStringExtra("end_time"));
                } else {
                    fee.setCost_end_time(DateUtil.addMonth(getIntent().getStringExtra("start_time"), Integer.valueOf(getIntent().getStringExtra("pay")) * (i + 1), false));
                }
                fee.setName("物业费");
                fee.setConfig_name("物业费");
                fee.setPay_time(fee.getCost_start_time());
                fee.setRemind_time(fee.getCost_start_time());
                fee.setConfig_id(getIntent().getStringExtra("config_id"));
                if (i == (Integer.valueOf(getIntent().getStringExtra("stage")) - 1)) {
                    // The last stage is priced as size times unit_pay times the value
                    // DateUtil.getDayAndMonth gives for its dates, kept to 2 decimals.
                    fee.setTotal_cost(new BigDecimal(getIntent().getStringExtra("size")).multiply(new BigDecimal(getIntent().getStringExtra("unit_pay"))).multiply(new BigDecimal(DateUtil.getDayAndMonth(fee.getCost_start_time(), fee.getCost_end_time())))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    // Full stages cost size*unit_pay*pay rounded to whole units, e.g. 100 * 2.5 *
                    // 6 = 1500.
                    fee.setTotal_cost(new BigDecimal(getIntent().getStringExtra("size")).multiply(new BigDecimal(getIntent().getStringExtra("unit_pay"))).multiply(new BigDecimal(getIntent().getStringExtra("pay")))
                            .setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                }
                fee.setUnit_cost(getIntent().getStringExtra("unit_pay"));
                fee.setQuantity("0");
                fee.setComment("");
                stageDatas.add(fee);
            }
            stageAdapter.notifyDataSetChanged();
        } else {
            // A non-empty stage_list is the JSON this screen returned earlier, so a reopened
            // schedule keeps its edits.
            stageDatas.addAll(new Gson().fromJson(stage_list, new TypeToken<List<Property>>() {
            }.getType()));
            stageAdapter.notifyDataSetChanged();
        }
        double a = 0;
        for (Property item : stageDatas) {
            a += Double.valueOf(item.getTotal_cost());
        }
        tv_total.setText("合计物业费：" + new BigDecimal(a).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        rvList.setAdapter(stageAdapter = new BaseQuickAdapter<Property, BaseViewHolder>(R.layout.listiem_num, stageDatas) {
            @Override
            protected void convert(BaseViewHolder holder, Property item) {
                // Payment-time and free-time views from the shared row layout are hidden for this
                // list.
                holder.setVisible(R.id.tv_pay_time, false);
                holder.getView(R.id.tv_free_time).setVisibility(View.GONE);

                holder.setText(R.id.tv_se_time, "本期起止时间：" + item.getCost_start_time() + "至" + item.getCost_end_time());
                holder.setText(R.id.tv_unit_price, "单价：" + item.getUnit_cost() + "元/月/㎡");
                // 实际金额
                holder.setText(R.id.tv_cal_price, "实际金额：" + item.getTotal_cost() + "元");
                holder.setText(R.id.tv_actual_price, "交款时间：" + item.getPay_time());
                holder.setText(R.id.tv_tip_time, "提醒时间：" + item.getRemind_time());

                holder.setText(R.id.tv_comment, "备注：" + item.getComment());

                holder.addOnClickListener(R.id.tv_delete);
                holder.addOnClickListener(R.id.tv_edit);
                // setGone with false hides the buttons, so read-only mode has no per-row actions.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    holder.setGone(R.id.tv_edit, false);
                    holder.setGone(R.id.tv_delete, false);
                } else {
                    holder.setGone(R.id.tv_edit, true);
                    holder.setGone(R.id.tv_delete, true);
                }
            }
        });

        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        stageAdapter.setOnItemChildClickListener((adapter, view, pos) -> {

            if (view.getId() == R.id.tv_delete) {
                stageDatas.remove(pos);
                stageAdapter.notifyItemRemoved(pos);
                // Rebinds the rows after the removed one so their positions, used by the click
                // listener, stay current.
                stageAdapter.notifyItemRangeChanged(pos, stageDatas.size() - pos);
                showTotal();
            } else {
                // Remembering the position lets the EventBus handler replace this row when editing
                // finishes.
                tag = pos;
                startActivity(new Intent(this, EditPropertyActivity.class).putExtra("data", stageDatas.get(pos)).putExtra("size", getIntent().getStringExtra("size")));
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        double t = 0;
        for (int i = 0; i < stageDatas.size(); i++) {
            t += Double.valueOf(stageDatas.get(i).getTotal_cost());
        }
        Intent intent = new Intent();
        intent.putExtra("total", new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        intent.putExtra("data", new Gson().toJson(stageDatas));
        setResult(RESULT_OK, intent);
        finish();
    }
}
