/*
 * Shows the floors of one building, or of one unit, as a seat-style grid of shops and lets the
 * user pick an unsold one. initData copies the intent extras and starts getBuildInfo, whose
 * response setTable turns into row names, floor labels and two maps of blocked cells. It then
 * installs a SeatChecker over those maps. Tapping a cell calls showHouseInfo, which fetches that
 * shop's detail. Depending on the "sale" extra, it either posts the shop on EventBus and calls
 * exit(), or opens a ShopInfoDialog.
 */
package com.obnoria.cloudbusiness.house.view.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.Constants;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.ety.UnitInfo;
import com.obnoria.cloudbusiness.house.view.HouseService;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;
import com.obnoria.cloudbusiness.utils.widget.dialog.ShopInfoDialog;
import com.obnoria.cloudbusiness.work.entity.ShopHouseDetail;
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

/**
 * 选择商业页面
 */
public class ShopListActivity extends AppActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shop ids from the "list" extra. setTable marks every shop whose id matches one of them as
     * ordered, so the user cannot pick it again.
     */
    ArrayList<Integer> selectedShopIds = new ArrayList<>();

    @BindView(R.id.seatTable)
    SeatTable seatTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initView() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToobarHasBack(true);
        setTitle(getIntent().getStringExtra("title"));
        // Adds this activity to BaseApplication's list. onDestroy removes it, and a pick in sale
        // mode calls exit() on the same object.
        BaseApplication.getInstance().addActivity(this);
        // Filled before the request starts: setTable reads the list when the response arrives.
        if (getIntent().getIntegerArrayListExtra("list") != null) {
            selectedShopIds.addAll(getIntent().getIntegerArrayListExtra("list"));
        }
        getBuildInfo();
    }

    private void getBuildInfo() {
        // When MainHouseFragment opens this screen for a building without units, it sends the
        // building id here and "0" as unitId.
        String buildId = getIntent().getStringExtra("buildId");
        String unitId = getIntent().getStringExtra("unitId");
        // io_main runs the request off the main thread and delivers results on it. AutoDispose
        // disposes the subscription at the matching lifecycle end, so callbacks do not reach a
        // finished activity.
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getShopListSearch(buildId, unitId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<UnitInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UnitInfo>> listBaseResponse) {
                        // The table is drawn only when the code is 200. Other codes leave it
                        // empty without any message.
                        if (listBaseResponse.getCode() == 200) {
                            setTable(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a generic retry message and leave the
                        // table empty.
                        showMessage("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each UnitInfo becomes one row and each of its shops one column, in list order. The sold and
     * order maps are keyed by the row index as a string and hold column indexes as strings, so
     * they must match the positions SeatTable reports.
     */
    private void setTable(List<UnitInfo> data) {
        ArrayList<ArrayList<String>> lineNameList = new ArrayList<>();
        ArrayList<String> lineNumbers = new ArrayList<>();
        Map<String, List<String>> sold = new HashMap<>();
        Map<String, List<String>> order = new HashMap<>();
        // Ends as the length of the longest row, which setData uses as the column count for every
        // row.
        int max = 0;
        for (int i = 0; i < data.size(); ++i) {
            ArrayList<String> seatNumbers = new ArrayList<>();
            List<String> soldList = new ArrayList<>();
            List<String> orderList = new ArrayList<>();
            for (int j = 0; j < data.get(i).getShopList().size(); j++) {
                seatNumbers.add(data.get(i).getShopList().get(j).getName());
                // States 4, 5 and 6 go to the sold list and states 2 and 3 to the order list;
                // other states leave the cell free.
                if (data.get(i).getShopList().get(j).getDisabled_state() == 4
                        || data.get(i).getShopList().get(j).getDisabled_state() == 5
                        || data.get(i).getShopList().get(j).getDisabled_state() == 6) {

                    // Example: if row 1 has a shop in state 4 at column 0 and one in state 2 at
                    // column 2, sold becomes {"1":["0"]} and order becomes {"1":["2"]}.
                    soldList.add("" + j);
                }

                if (data.get(i).getShopList().get(j).getDisabled_state() == 2
                        || data.get(i).getShopList().get(j).getDisabled_state() == 3) {
                    orderList.add("" + j);
                }
                // A shop that is in state 2 or 3 and is also selected is added twice. The checker
                // only asks whether a column is present, so the duplicate changes nothing.
                for (int k = 0; k < selectedShopIds.size(); k++) {
                    if (data.get(i).getShopList().get(j).getShop_id() == selectedShopIds.get(k).intValue()) {
                        orderList.add("" + j);
                    }
                }
            }
            // Rows without marked shops get no key, so lookups for them fall through to false.
            if (soldList.size() > 0) {
                sold.put("" + i, soldList);
            }
            if (orderList.size() > 0) {
                order.put("" + i, orderList);
            }
            if (data.get(i).getShopList().size() > max) {
                max = data.get(i).getShopList().size();
            }
            // Row label is the floor number followed by "楼"; it is aligned by index with
            // lineNameList.
            lineNumbers.add(data.get(i).getFloor_num() + "楼");
            lineNameList.add(seatNumbers);
        }

        // The checker closes over data, sold and order from this call. A later setTable installs a
        // new checker with fresh maps rather than updating these.
        seatTable.setSeatChecker(new SeatTable.SeatChecker() {
            @Override
            public boolean isOrder(int row, int column) {
                // Scans every row key and parses the strings on each call, so the cost grows with
                // the number of marked cells.
                for (String key : order.keySet()) {
                    List<String> list = order.get(key);
                    for (String result : list) {
                        if (Integer.valueOf(key) == row && column == Integer.valueOf(result)) {
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean isSold(int row, int column) {
                for (String key : sold.keySet()) {
                    List<String> list = sold.get(key);
                    for (String result : list) {
                        if (Integer.valueOf(key) == row && column == Integer.valueOf(result)) {
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public void checked(int row, int column) {
                // Indexes back into the same data list, which works because rows and columns were
                // built in data and shop-list order. It then passes the cell's sold and ordered
                // flags along so the detail request can reject them.
                UnitInfo.ShopListBean shopListBean = data.get(row).getShopList().get(column);
                showHouseInfo(shopListBean.getShop_id() + "", isSold(row, column), isOrder(row, column));
            }

            @Override
            public boolean isValidSeat(int row, int column) {
                // Every position counts as valid; only isSold and isOrder distinguish cells.
                return true;
            }


        });

        // Row count and the widest row size the grid before the labels and names are set.
        seatTable.setData(lineNameList.size(), max);
        seatTable.setLineNumbers(lineNumbers);
        seatTable.setText(lineNameList);

    }

    /**
     * Fetches one shop's detail and acts on the tap. isSold and isOrder come from the checker, so
     * a blocked cell still triggers a request before it is refused.
     */
    private void showHouseInfo(String house_id, boolean isSold, boolean isOrder) {
        RetrofitManager.getInstance().getRetrofit().create(HouseService.class)
                .getShopDetail(house_id)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ShopHouseDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading shows on subscribe; doFinally hides it after either completion
                        // or error.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ShopHouseDetail> response) {
                        if (response.getCode() == 200) {
                            // The "sale" extra chooses between returning the shop to the caller
                            // and only showing its details. MainHouseFragment does not set it, so
                            // taps from there open the dialog.
                            if (getIntent().getBooleanExtra("sale", false)) {
                                if (isSold || isOrder) {
                                    showMessage("请选择未售房源！");
                                } else {
                                    // Uses the first entry of shop_list and copies the response's
                                    // charge_company_id onto it as a string before posting it on
                                    // EventBus.
                                    ShopHouseDetail.ShopListBean shopListBean = response.getData().getShop_list().get(0);
                                    shopListBean.setCharge_company_id(response.getData().getCharge_company_id() + "");
                                    EventBus.getDefault().post(shopListBean);
                                    BaseApplication.getInstance().exit();
                                }
                            } else {
                                if (isSold || isOrder) {
                                    showMessage("请选择未售房源！");
                                } else {
                                    ShopHouseDetail.ShopListBean shopListBean = response.getData().getShop_list().get(0);
                                    // Title is Constants.projectName plus "（商业）". onCreateView and
                                    // setUiBeforShow run before show.
                                    ShopInfoDialog shopInfoDialog = new ShopInfoDialog(ShopListActivity.this, Constants.projectName + "（商业）", shopListBean);
                                    shopInfoDialog.onCreateView();
                                    shopInfoDialog.setUiBeforShow();
                                    shopInfoDialog.setCanceledOnTouchOutside(true);//外部点击取消
                                    shopInfoDialog.setCancelable(true);

                                    shopInfoDialog.show();
                                }
                            }

                        } else {
                            // For codes other than 200, the server's own message is shown.
                            showMessage(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initData so BaseApplication's list does not keep this
        // destroyed activity.
        BaseApplication.getInstance().removeActivity(this);
    }
}
