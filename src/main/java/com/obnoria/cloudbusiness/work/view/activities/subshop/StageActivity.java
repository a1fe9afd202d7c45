/*
 * Lets the user review and change the rent payment stages of a lease, then returns the edited list
 * to the calling screen. initData builds the list in one of two ways: it rebuilds a list passed as
 * JSON in "stage_list", or it generates "stage" periods from the start and end dates, the months
 * per period ("pay"), the area ("size") and the unit price ("price") extras. stageDatas backs the
 * list adapter and is the shared store. Row deletes, the rate dialog and Stage objects arriving
 * over EventBus all change it, and after each change total_rent and free_day are recomputed. The
 * field tag tells the EventBus handler whether an incoming Stage replaces a row or is appended.
 * Leaving through the back key or the toolbar icon returns the totals, the JSON list and the
 * lowest unit price as the result.
 */
package com.obnoria.cloudbusiness.work.view.activities.subshop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.Stage;
import com.obnoria.module_core.base.BaseModel;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StageActivity extends AppActivity {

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
     * Created in initRent over stageDatas itself, so every change to that list must be followed by
     * a notify call before the rows redraw.
     */
    BaseQuickAdapter<Stage, BaseViewHolder> stageAdapter;
    ArrayList<Stage> stageDatas = new ArrayList<>();
    @BindView(R.id.tv_total_rent)
    TextView tv_total_rent;
    /**
     * Set only by the rate dialog as intent price × entered rate ÷ 100, kept to two decimals and
     * rounded half up; a price of 40 and a rate of 105 give 42.00.
     */
    private BigDecimal curUnitPrice;
    @BindView(R.id.tv_free_day)
    TextView tv_free_day;
    private int tag = -1;//标志正在修改哪个item


    @Override
    public void onBackPressed() {
        // Starts from the first row's unit rent, or 0 when the list is empty, then keeps the
        // lowest value, which is returned as "minUnit".
        float minValue = stageDatas.size() > 0 ? stageDatas.get(0).getUnit_rent() : 0.0f;
        for (Stage item : stageDatas) {
            if (item.getUnit_rent() < minValue) {
                minValue = item.getUnit_rent();
            }
        }

        // Gson skips null fields by default, so clearing the check marks keeps them out of the
        // returned JSON.
        for (Stage item : stageDatas) {
            item.setIsCheck(null);
        }
        Intent intent = new Intent();
        // The raw double is returned as text, not rounded like the on-screen total.
        intent.putExtra("total", total_rent + "");
        intent.putExtra("free", free_day);
        intent.putExtra("data", new Gson().toJson(stageDatas));
        intent.putExtra("minUnit", minValue);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected int initView() {
        return R.layout.activity_stage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep delivering
        // events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a Stage on the main thread. When tag holds a row index (set by the edit button),
     * the Stage replaces that row; when tag is -1 (set by the add button), it is appended. tag is
     * not reset here, so it keeps pointing at the last edited row until add is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Stage stage) {
        if (tag != -1) {
            stageDatas.set(tag, stage);
            stageAdapter.notifyDataSetChanged();
        } else {
            stageDatas.add(stage);
            stageAdapter.notifyDataSetChanged();
        }
        showTotal();
    }

    /** Sums the amounts paid and the free days of all stages into the two totals below the list. */
    private void showTotal() {
        // Both totals are rebuilt from scratch over the whole list, so they must be zeroed first.
        total_rent = 0;
        free_day = 0;
        for (Stage item : stageDatas) {
            // Each row adds its calculated amount minus its free rent, and both strings must parse
            // as numbers; 12000 and 1000 add 11000.
            total_rent = total_rent + Double.valueOf(item.getTotal_rent()) - Double.valueOf(item.getFree_rent());
            // Free days count only when both free dates are present, and both are read as
            // yyyy-MM-dd.
            if (item.getFree_start_time() != null && item.getFree_start_time().length() > 0 && item.getFree_end_time() != null && item.getFree_end_time().length() > 0) {
                free_day = free_day + DateUtil.getTimeDistance(DateUtil.stringToDate(item.getFree_start_time(), "yyyy-MM-dd"), DateUtil.stringToDate(item.getFree_end_time(), "yyyy-MM-dd"));
            }
        }
        // The label rounds half up to whole yuan, so 11000.5 shows as 11001.
        tv_total_rent.setText("合计总实付金额：" + new BigDecimal(total_rent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
        tv_free_day.setText("合计免租天数：" + free_day + "天");
    }

    /**
     * Shared by showTotal, initData, the rate dialog and both exit paths. They hold the unrounded
     * amount paid and the free-day count.
     */
    double total_rent = 0;
    int free_day = 0;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("租金详情");
        EventBus.getDefault().register(this);

        setToobarHasBack(true);
        // Must run before the list is filled, because both branches below call
        // stageAdapter.notifyDataSetChanged.
        initRent();
        // Without a saved list, the stages are generated from the lease terms, so the "stage",
        // "pay", "size", "price" and "start_time" extras must all be present, and the parsed ones
        // must be numeric.
        if (TextUtils.isEmpty(getIntent().getStringExtra("stage_list"))) {
            for (int i = 0; i < Integer.valueOf(getIntent().getStringExtra("stage")); i++) {
                Stage stage = new Stage();
                // Stage i starts pay × i months after start_time; with pay 3, the third stage (i =
                // 2) starts six months in.
                stage.setStage_start_time(DateUtil.addMonth1(getIntent().getStringExtra("start_time"), Integer.valueOf(getIntent().getStringExtra("pay")) * i));
                // The last stage ends exactly at the lease end date, whatever the month count
                // would give.
                if (i == Integer.valueOf(getIntent().getStringExtra("stage")) - 1) {
                    stage.setStage_end_time(getIntent().getStringExtra("end_time"));
                } else {
                    // Every other stage ends (i + 1) × pay months after start_time, computed
                    // through DateUtil.addMonth.
                    stage.setStage_end_time(DateUtil.addMonth(getIntent().getStringExtra("start_time"), (i + 1) * Integer.valueOf(getIntent().getStringExtra("pay")), false));
                }
                // A zero free rent keeps the actual-amount subtraction valid, both in the totals
                // and in the row view.
                stage.setFree_rent("0");
                stage.setComment("");

                BigDecimal size = new BigDecimal(getIntent().getStringExtra("size"));
                BigDecimal pay = new BigDecimal(getIntent().getStringExtra("pay"));
                BigDecimal price = new BigDecimal(getIntent().getStringExtra("price"));
                // setScale(2) is given no rounding mode, so a price with more than two decimals
                // throws ArithmeticException here.
                stage.setUnit_rent(price.setScale(2).floatValue());

                // The last stage is charged by its own date span rather than by pay. Price × size
                // is rounded to whole yuan, multiplied by the span from DateUtil.getDayAndMonth at
                // two decimals, then rounded again. Price 50, size 100 and a span of 2.5 give 5000
                // × 2.5 = 12500.
                if (i == Integer.valueOf(getIntent().getStringExtra("stage")) - 1) {
                    BigDecimal p1 = price.setScale(2);
                    BigDecimal p2 = new BigDecimal(DateUtil.getDayAndMonth(stage.getStage_start_time(), stage.getStage_end_time()));
                    p2 = p2.setScale(2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal total = p1.multiply(size).setScale(0, BigDecimal.ROUND_HALF_UP);
                    total = total.multiply(p2).setScale(0, BigDecimal.ROUND_HALF_UP);
                    stage.setTotal_rent(total.toString());
                } else {
                    // Full stages are price × size rounded to whole yuan, then × pay months; price
                    // 50.5 and size 80 give 4040, and × 3 gives 12120.
                    BigDecimal total = price.multiply(size).setScale(0, BigDecimal.ROUND_HALF_UP);
                    total = total.multiply(pay).setScale(0, BigDecimal.ROUND_HALF_UP);
                    stage.setTotal_rent(total.toString());
                }
                // Payment and reminder dates default to the stage's start date.
                stage.setPay_time(stage.getStage_start_time());
                stage.setRemind_time(stage.getStage_start_time());
                stageDatas.add(stage);
            }
            stageAdapter.notifyDataSetChanged();
        } else {
            // The TypeToken keeps the List<Stage> element type, which Gson needs in order to build
            // Stage objects instead of maps.
            Type type = new TypeToken<List<Stage>>() {
            }.getType();
            stageDatas.addAll(new Gson().fromJson(getIntent().getStringExtra("stage_list"), type));
            stageAdapter.notifyDataSetChanged();
        }
        // The same sum as showTotal; it works without zeroing only because the fields start at 0
        // on a new activity.
        for (Stage item : stageDatas) {
            total_rent = total_rent + Double.valueOf(item.getTotal_rent()) - Double.valueOf(item.getFree_rent());
            if (item.getFree_start_time() != null && item.getFree_start_time().length() > 0 && item.getFree_end_time() != null && item.getFree_end_time().length() > 0) {
                free_day = free_day + DateUtil.getTimeDistance(DateUtil.stringToDate(item.getFree_start_time(), "yyyy-MM-dd"), DateUtil.stringToDate(item.getFree_end_time(), "yyyy-MM-dd"));
            }
        }
        tv_total_rent.setText("合计总实付金额：" + new BigDecimal(total_rent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
        tv_free_day.setText("合计免租天数：" + free_day + "天");
    }

    //初始化列表
    private void initRent() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter holds stageDatas itself, not a copy, so list edits made elsewhere show after
        // notify calls.
        rvList.setAdapter(stageAdapter = new BaseQuickAdapter<Stage, BaseViewHolder>(R.layout.listiem_num, stageDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Stage item) {
                helper.setVisible(R.id.checkbox, true);
                helper.setText(R.id.tv_se_time, "本期起止时间：" + item.getStage_start_time() + "至" + item.getStage_end_time());
                String freeStr = "";
                // The free period is shown only when both of its dates are set.
                if (!TextUtils.isEmpty(item.getFree_start_time()) && !TextUtils.isEmpty(item.getFree_end_time())) {
                    freeStr = item.getFree_start_time() + "-" + item.getFree_end_time();
                }
                helper.setText(R.id.tv_free_time, "本期免租时间：" + freeStr);
                helper.setText(R.id.tv_unit_price, "计算单价：" + item.getUnit_rent() + "元/月/㎡");
                helper.setText(R.id.tv_cal_price, "计算金额：" + item.getTotal_rent() + "元");
                try {
                    // The actual amount is calculated minus free rent. setScale(0) without a
                    // rounding mode throws on a fractional result, and that or an unparsable value
                    // falls back to showing the calculated amount.
                    helper.setText(R.id.tv_actual_price, "实际金额：" + new BigDecimal(item.getTotal_rent()).subtract(new BigDecimal(item.getFree_rent())).setScale(0).toString() + "元");
                } catch (Exception e) {
                    helper.setText(R.id.tv_actual_price, "实际金额：" + item.getTotal_rent() + "元");
                }
                helper.setText(R.id.tv_pay_time, "付款时间：" + item.getPay_time());
                helper.setText(R.id.tv_tip_time, "催缴提醒时间：" + item.getRemind_time());
                helper.setText(R.id.tv_comment, "备注：" + item.getComment());
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_edit);
                CheckBox checkBox = helper.getView(R.id.checkbox);
                // Only the string "1" counts as checked; null or any other value clears the box.
                if (item.getIsCheck() != null && item.getIsCheck().equals("1")) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The row is looked up by the holder's current adapter position at
                            // toggle time, so it stays correct after deletions shift the rows.
                            stageDatas.get(helper.getAdapterPosition()).setIsCheck("1");
                        } else {
                            stageDatas.get(helper.getAdapterPosition()).setIsCheck(null);
                        }
                    }
                });
            }
        });
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The lambda's tag parameter is the clicked row position and shadows the field; this.tag
        // below stores it in the field for Event.
        stageAdapter.setOnItemChildClickListener((adapter, view, tag) -> {
            if (view.getId() == R.id.tv_delete) {
                // remove(int) drops the row by index, and the range notify then rebinds the
                // following rows so their positions refresh.
                stageDatas.remove(tag);
                stageAdapter.notifyItemRemoved(tag);
                stageAdapter.notifyItemRangeChanged(tag, stageDatas.size() - tag);
                // Totals are recomputed so the removed row's amounts leave them.
                showTotal();
            } else {
                this.tag = tag;
                // The edited Stage comes back through Event, which replaces row tag.
                startActivity(new Intent(this, EditRentActivity.class).putExtra("data", stageDatas.get(tag)).putExtra("size", getIntent().getStringExtra("size")));
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.tv_incremental, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns the same result as onBackPressed, without the super call.
            case R.id.toolbar_back:
                float minValue = stageDatas.size() > 0 ? stageDatas.get(0).getUnit_rent() : 0.0f;
                for (Stage item : stageDatas) {
                    if (item.getUnit_rent() < minValue) {
                        minValue = item.getUnit_rent();
                    }
                }
                for (Stage item : stageDatas) {
                    item.setIsCheck(null);
                }
                Intent intent = new Intent();
                intent.putExtra("total", total_rent + "");
                intent.putExtra("free", free_day);
                intent.putExtra("data", new Gson().toJson(stageDatas));
                intent.putExtra("minUnit", minValue);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_add:
                // -1 makes the next Stage from the bus append rather than replace.
                tag = -1;
                startActivity(new Intent(this, EditRentActivity.class).putExtra("size", getIntent().getStringExtra("size")));
                break;
            case R.id.tv_incremental:
                // The dialog shows the lease's starting price from the intent, not any row's
                // current unit rent.
                BigDecimal initialPrice = new BigDecimal(getIntent().getStringExtra("price"));
                View contentView = getLayoutInflater().inflate(R.layout.view_incremental, null);
                TextView submitView = contentView.findViewById(R.id.tv_submit);
                EditText et_incremental = contentView.findViewById(R.id.et_incremental);
                TextView unitPriceView = contentView.findViewById(R.id.tv_unit_price);
                unitPriceView.setText("初始单价：" + initialPrice.toString() + "元/月/㎡");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(contentView);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty rate is rejected with a toast, and the dialog stays open.
                        if (TextUtils.isEmpty(et_incremental.getText().toString().trim())) {
                            ToastUtil.getInstance().showShortToast("递增率不能为空");
                            return;
                        }
                        // The new price is always based on the intent price, so applying a rate a
                        // second time replaces the first result rather than compounding it.
                        curUnitPrice = new BigDecimal(getIntent().getStringExtra("price")).multiply(new BigDecimal(et_incremental.getText().toString().trim())).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);


                        // Only checked rows get the new price, and their amounts are rebuilt with
                        // the same rounding used during generation in initData.
                        for (int i = 0; i < stageDatas.size(); i++) {
                            if (stageDatas.get(i).getIsCheck() != null && stageDatas.get(i).getIsCheck().equals("1")) {
                                BigDecimal sizeB = new BigDecimal(getIntent().getStringExtra("size"));
                                BigDecimal payB = new BigDecimal(getIntent().getStringExtra("pay"));
                                // The final row of the current list is charged by its date span
                                // instead of pay months, even if it is not the last generated
                                // stage.
                                if (i == stageDatas.size() - 1) {
                                    BigDecimal p2 = new BigDecimal(DateUtil.getDayAndMonth(stageDatas.get(i).getStage_start_time(), stageDatas.get(i).getStage_end_time())).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    BigDecimal total = curUnitPrice.multiply(sizeB).setScale(0, BigDecimal.ROUND_HALF_UP);
                                    total = total.multiply(p2).setScale(0, BigDecimal.ROUND_HALF_UP);
                                    stageDatas.get(i).setUnit_rent(curUnitPrice.floatValue());
                                    stageDatas.get(i).setTotal_rent(total.toString());
                                } else {
                                    BigDecimal total = curUnitPrice.multiply(sizeB).setScale(0, BigDecimal.ROUND_HALF_UP);
                                    total = total.multiply(payB).setScale(0, BigDecimal.ROUND_HALF_UP);
                                    stageDatas.get(i).setUnit_rent(curUnitPrice.floatValue());
                                    stageDatas.get(i).setTotal_rent(total.toString());
                                }
                            }
                        }
                        // Unchecked rows keep their amounts, and the totals below are rebuilt from
                        // every row, as in showTotal.
                        stageAdapter.notifyDataSetChanged();
                        total_rent = 0;
                        free_day = 0;
                        for (Stage item : stageDatas) {
                            total_rent = total_rent + Double.valueOf(item.getTotal_rent()) - Double.valueOf(item.getFree_rent());
                            if (item.getFree_start_time() != null && item.getFree_start_time().length() > 0 && item.getFree_end_time() != null && item.getFree_end_time().length() > 0) {
                                free_day = free_day + DateUtil.getTimeDistance(DateUtil.stringToDate(item.getFree_start_time(), "yyyy-MM-dd"), DateUtil.stringToDate(item.getFree_end_time(), "yyyy-MM-dd"));
                            }
                        }
                        tv_total_rent.setText("合计总实付金额：" + new BigDecimal(total_rent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "元");
                        tv_free_day.setText("合计免租天数：" + free_day + "天");
                        // The dialog closes only after a non-empty rate has been applied.
                        alertDialog.dismiss();

                    }
                });
                break;
        }
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }
}
