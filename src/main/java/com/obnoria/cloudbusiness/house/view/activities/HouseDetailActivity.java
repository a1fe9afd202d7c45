/*
 * Shows one building unit as a grid of floors and houses, and opens details for a tapped house.
 * initData reads the intent extras and calls getBuildInfo, whose result setTable turns into row
 * labels, cell texts and state lookups for the SeatTable. A tapped cell goes through
 * showHouseInfo, which picks by house state either another activity or ShowHouseDialog.
 * ShowHouseDialog fetches the house and either posts it over EventBus or shows a popup. The extras
 * title, buildId, unitId, fromType and fromWork steer these steps, and the activity registers with
 * BaseApplication in initData and is removed again in onDestroy.
 */
package com.obnoria.cloudbusiness.house.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.view.HouseService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;
import com.obnoria.cloudbusiness.work.entity.BuildInfoEntity;
import com.obnoria.cloudbusiness.work.entity.HouseInfoEntity;
import com.obnoria.cloudbusiness.work.view.activities.buy.BuyDetailActivity;
import com.obnoria.cloudbusiness.work.view.activities.contract.ContractDetailActivity;
import com.obnoria.module_core.base.BaseApplication;
import com.obnoria.module_core.base.BaseModel;
import com.obnoria.module_core.net.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HouseDetailActivity extends AppActivity {

    /**
     * Views filled in by ButterKnife.bind in onCreate; seatTable is the only one this class reads.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.seatTable)
    SeatTable seatTable;

    /**
     * Layout id returned to AppActivity; it must contain every id bound above, since each binding
     * is required.
     */
    @Override
    protected int initView() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HouseDetailActivity_ViewBinding; seatTable stays null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration made in initData, so BaseApplication no longer holds
        // this finished activity.
        BaseApplication.getInstance().removeActivity(this);
    }

    /**
     * This screen has no presenter or model; its network calls are made directly in the methods
     * below.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Title comes from the caller's intent extra named title.
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        BaseApplication.getInstance().addActivity(this);
        setToobarHasBack(true);
        getBuildInfo();
    }

    /**
     * Requests the floors of the unit named by the buildId and unitId extras. AutoDispose ties the
     * subscription to this activity's lifecycle, so a response arriving after the screen is gone
     * is not delivered.
     */
    private void getBuildInfo() {
        String build_id = getIntent().getStringExtra("buildId");
        String unit_id = getIntent().getStringExtra("unitId");
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getBuildInfo(build_id, unit_id)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<BuildInfoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BuildInfoEntity>> response) {
                        // Only code 200 fills the grid; other codes and errors change nothing on
                        // screen.
                        if (response.getCode() == 200) {
                            setTable(response.getData());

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
     * Builds the grid model. Each BuildInfoEntity is one row (a floor), and its house list
     * supplies that row's cells from left to right, so a cell's (row, column) is the pair of
     * indexes into datas and getHouseList. Example: floors with 3, 5 and 4 houses give
     * houses.size() 3 and count 5, so the table is 3 by 5.
     */
    private void setTable(List<BuildInfoEntity> datas) {
        // Cell labels per row, as house names in list order.
        ArrayList<ArrayList<String>> houses = new ArrayList<>();
        // Row labels, one floor name per row.
        ArrayList<String> lines = new ArrayList<>();
        // 行号 -> 该行中已成交房源的列号
        Map<String, List<String>> sold=new HashMap<>();
        // 行号 -> 该行中审核中/失效/优先人行使中房源的列号
        Map<String, List<String>> order=new HashMap<>();
        // Widest row seen so far; it becomes the column count, so shorter floors have fewer labels
        // than columns.
        int count = 0;
        for (int j = 0; j < datas.size(); j++) {
            ArrayList<String> list = new ArrayList<>();
            List<String> sold_list=new ArrayList<>();
            List<String> order_list=new ArrayList<>();
            for (int i = 0; i < datas.get(j).getHouseList().size(); i++) {
                list.add(datas.get(j).getHouseList().get(i).getHouse_name());
                // State 4 cells are recorded as sold, with the column index stored as a string
                // that isSold parses back.
                if(datas.get(j).getHouseList().get(i).getState()==4){
                    sold_list.add(""+i);

                }
                // States 2, 3, 5 and 6 share the order marking; states 0 and 1 get neither mark.
                if(datas.get(j).getHouseList().get(i).getState()==2||
                        datas.get(j).getHouseList().get(i).getState()==3||
                        datas.get(j).getHouseList().get(i).getState()==5||
                        datas.get(j).getHouseList().get(i).getState()==6){
                    order_list.add(""+i);

                }
            }
            // Rows with no marked cells get no map entry, so lookups find nothing for them.
            if(sold_list.size()>0){
                sold.put(j+"",sold_list);
            }
            if(order_list.size()>0){
                order.put(j+"",order_list);
            }

            if (datas.get(j).getHouseList().size() > count) {
                count = datas.get(j).getHouseList().size();
            }
            // Index j names the same floor in lines and in houses, since both get one entry per
            // pass.
            lines.add(datas.get(j).getFloor_name());
            houses.add(list);
        }
        // The checker answers SeatTable's per-cell questions from the maps built above. It
        // captures datas, so taps index into the same list that drew the grid.
        seatTable.setSeatChecker(new SeatTable.SeatChecker() {
            @Override
            public boolean isValidSeat(int row, int column) {
                // Every cell in the rows-by-count grid is treated as valid.
                return true;
            }

            @Override
            public boolean isSold(int row, int column) {
                // Linear scan over each recorded row and column, parsing the strings back to ints;
                // for example sold {"2": ["0","3"]} makes (2,3) sold and (2,1) not.
                for (String rowx : sold.keySet()) {
                    List<String> columns= sold.get(rowx);
                    for (String clumnx : columns) {
                        if(Integer.valueOf(rowx)==row&&column==Integer.valueOf(clumnx)){
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean isOrder(int row, int column) {
                // Same scan as isSold but over the order map, so a cell is order-marked exactly
                // when its state is 2, 3, 5 or 6.
                for (String rowx : order.keySet()) {
                    List<String> columns= order.get(rowx);
                    for (String clumnx : columns) {
                        if(Integer.valueOf(rowx)==row&&column==Integer.valueOf(clumnx)){
                            return true;
                        }
                    }
                }

                return false;
            }


            // Called for a tapped cell; it looks up the house by the same indexes setTable used
            // and passes its id, state and sold flag on.
            @Override
            public void checked(int row, int column) {
                //房屋状态 0：锁定，1：正常， 2：录入认购书审核中，3：认购审核中，4：已成交， 5：自然失效，6：优先人行使中',
                BuildInfoEntity.HouseList houseListBean = datas.get(row).getHouseList().get(column);
                // The sold flag is recomputed from the map, so it agrees with what the grid shows
                // for that cell.
                showHouseInfo(houseListBean.getHouse_id(), houseListBean.getState(), isSold(row, column));
            }
        });
        // Size is floors by widest floor; row labels and cell texts follow in the same order as
        // datas.
        seatTable.setData(houses.size(), count);
        seatTable.setLineNumbers(lines);
        seatTable.setText(houses);
    }

    /**
     * Chooses what a tap does from the house state. State 1 always opens the info popup. States 2,
     * 5 and 6 open the popup, and 3 and 4 open BuyDetailActivity or ContractDetailActivity, only
     * when the fromType extra is 1; an absent extra reads as -1. State 0 and any unlisted state do
     * nothing.
     */
    private void showHouseInfo(String house_id, int state, boolean isSold) {
        switch (state) {
            case 1://正常
                ShowHouseDialog(house_id, isSold);
                break;
            case 2://录入认购书审核中
            case 5://自然失效
            case 6://优先人行使中
                if (getIntent().getIntExtra("fromType", -1) == 1) {
                    ShowHouseDialog(house_id, isSold);
                }
                break;
            case 3://认购审核中
                if (getIntent().getIntExtra("fromType", -1) == 1) {
                    startActivity(new Intent(HouseDetailActivity.this, BuyDetailActivity.class)
                            .putExtra("house_id", house_id));
                }
                break;
            case 4://已成交
                if (getIntent().getIntExtra("fromType", -1) == 1) {
                    startActivity(new Intent(HouseDetailActivity.this, ContractDetailActivity.class)
                            .putExtra("house_id", house_id));
                }
                break;
        }
    }


    /**
     * Fetches one house and, depending on the fromWork extra, either hands it to another screen or
     * shows it in a popup. The loading dialog opens in onSubscribe and closes in doFinally, so it
     * is dismissed on success, error or disposal alike.
     */
    private void ShowHouseDialog(String house_id, boolean isSold) {
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getHouseInfo(house_id)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<HouseInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<HouseInfoEntity> response) {
                        if (response.getCode() == 200) {
                            // When fromWork is 1007, the house is posted as a HouseInfoEntity
                            // event and BaseApplication.exit is called instead of showing the
                            // popup.
                            if (getIntent().getIntExtra("fromWork", 0) == 1007) {
                                //选择房源
                                if (!isSold) {
                                    HouseInfoEntity infoEntity = response.getData();
                                    EventBus.getDefault().post(infoEntity);
                                    BaseApplication.getInstance().exit();
                                } else {
                                    showMessage("请选择未售房源！");
                                }
                                // Returning here keeps the popup from also being built in this
                                // mode.
                                return;
                            }

                            HouseInfoEntity infoEntity = response.getData();
                            AlertDialog.Builder builder = new AlertDialog.Builder(HouseDetailActivity.this);
                            View view = LayoutInflater.from(HouseDetailActivity.this).inflate(R.layout.dialog_house_info, null);
                            ImageButton ibtnClose = view.findViewById(R.id.ibtn_close);
                            TextView tv_project = view.findViewById(R.id.tv_project);
                            TextView tvHouseName = view.findViewById(R.id.tv_house_name);
                            TextView tvPrice = view.findViewById(R.id.tv_price);
                            TextView tvPriceWay = view.findViewById(R.id.tv_price_way);
                            TextView tvCriterionUnitPrice = view.findViewById(R.id.tv_criterion_unit_price);
                            TextView tvTotalPrice = view.findViewById(R.id.tv_total_price);
                            TextView tvPropertyType = view.findViewById(R.id.tv_property_type);
                            TextView tvPropertyDetail = view.findViewById(R.id.tv_property_detail);
                            Button btn_pic = view.findViewById(R.id.btn_pic);
                            // The project name comes from the shared Constants field, not from
                            // this response.
                            tv_project.setText(Constants.projectName);
                            tvHouseName.setText("房号：" + infoEntity.getHouse_name());
                            tvPrice.setText("价格：" + infoEntity.getTotal_price());
                            tvPriceWay.setText("计价规则：" + infoEntity.getPrice_way_name());
                            tvCriterionUnitPrice.setText("单价：" + infoEntity.getCriterion_unit_price());
                            tvTotalPrice.setText("总价：" + infoEntity.getTotal_price());
                            tvPropertyType.setText("物业：" + infoEntity.getProperty_type());
                            // With no image URLs the picture button is hidden. Otherwise it passes
                            // the whole list as an ArrayList extra named url, which PicActivity
                            // reads as a list and shows the first entry.
                            if (infoEntity.getImg_url().isEmpty()) {
                                btn_pic.setVisibility(View.GONE);
                            } else {
                                btn_pic.setOnClickListener(v -> startActivity(new Intent(HouseDetailActivity.this, PicActivity.class).putStringArrayListExtra("url", infoEntity.getImg_url())));
                            }
                            // Every property detail line ends with a newline, including the last;
                            // for example [a, b] becomes a, newline, b, newline.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String s : infoEntity.getPropertyDetail()) {
                                stringBuffer.append(s + "\n");
                            }
                            tvPropertyDetail.setText(stringBuffer.toString());
                            // The dialog is created before the close listener is set, so the
                            // lambda can dismiss that same instance.
                            AlertDialog mDialog = builder.setView(view).create();
                            ibtnClose.setOnClickListener(view1 -> mDialog.dismiss());

                            mDialog.show();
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
     * closeDialog takes no argument, so this pair relies on LoadingUtils tracking the dialog it
     * created.
     */
    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    /**
     * Short toast through the shared ToastUtil instance; used for the sold-house warning above.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().showShortToast(msg);
    }
}
