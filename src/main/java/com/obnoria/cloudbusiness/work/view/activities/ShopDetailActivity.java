/*
 * Shows the shops of a building unit as a seat grid, one row per floor and one cell per shop, and
 * passes the chosen shop back out. initData registers the activity with the application, reads the
 * title and a list of shop ids from the intent, and requests the unit's shops. setTable turns the
 * response into row labels, cell labels and a checker that marks the listed ids as ordered.
 * Tapping a cell fetches that shop's detail and, unless the cell is marked, posts it on the
 * default EventBus and calls the application's exit().
 */
package com.obnoria.cloudbusiness.work.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.RetrofitManager;
import com.obnoria.cloudbusiness.app.common.BaseResponse;
import com.obnoria.cloudbusiness.house.ety.UnitInfo;
import com.obnoria.cloudbusiness.house.view.HouseService;
import com.obnoria.cloudbusiness.utils.LoadingUtils;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.utils.widget.SeatTable;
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

public class ShopDetailActivity extends AppActivity {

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
     * Shop ids passed in under "list"; a cell whose shop id is in here counts as ordered and
     * cannot be picked.
     */
    ArrayList<Integer> shopIds = new ArrayList<>();

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with addActivity in initData so the application's activity list does not keep this
        // instance after it is destroyed.
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getIntent().getStringExtra("title"));
        BaseApplication.getInstance().addActivity(this);
        setToobarHasBack(true);
        // The extra is optional; without the null check addAll would throw when no list was
        // passed.
        if (getIntent().getIntegerArrayListExtra("list") != null){
            shopIds.addAll(getIntent().getIntegerArrayListExtra("list"));
        }
        getBuildInfo();

    }

    private void getBuildInfo() {
        // Either id is null if the caller omitted it, and it is passed to the request unchanged.
        String buildId = getIntent().getStringExtra("buildId");
        String unitId = getIntent().getStringExtra("unitId");

        // AutoDispose ends the subscription at the lifecycle event matching the one it was
        // subscribed in, so callbacks do not reach a destroyed screen.
        RetrofitManager.getInstance().getRetrofit()
                .create(HouseService.class)
                .getShopListSearch(buildId, unitId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<List<UnitInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<UnitInfo>> response) {
                       // Only code 200 fills the grid; any other code leaves it empty with no
                       // message.
                       if (response.getCode() == 200){

                         setTable(response.getData());

                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getBuildInfo onError: ", e);
                        showMessage("加载失败，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds the grid from data in order: row i is data[i], and column j is that floor's j-th
     * shop. Example: floors with 3 and 5 shops give two rows and maxSeat 5.
     */
    private void setTable(List<UnitInfo> data){
        int maxSeat = 0;
        ArrayList<ArrayList<String>> names = new ArrayList<>();
        ArrayList<String> floorNames = new ArrayList<>();
        // row index -> column indexes, as strings
        Map<String, List<String>> sold = new HashMap<>();
        Map<String, List<String>> order = new HashMap<>();

        for (int i = 0; i < data.size(); i++) {
            ArrayList<String> shopNames = new ArrayList<>();
            List<String> sellsArr = new ArrayList<>();
            List<String> orderArr = new ArrayList<>();
            for (int j = 0; j < data.get(i).getShopList().size(); j++) {
                shopNames.add(data.get(i).getShopList().get(j).getName());
                // Each shop id is compared against every listed id, so a duplicate in shopIds adds
                // the same column twice, which only repeats a match in isOrder. Example: if the
                // third shop on row 1 is listed, order gets key "1" with ["2"].
                for (int k = 0; k < shopIds.size(); k++) {
                    if (data.get(i).getShopList().get(j).getShop_id() == shopIds.get(k)){
                        orderArr.add("" + j);

                    }
                }

            }

            if (sellsArr.size() > 0){
                sold.put("" + i, sellsArr);
            }
            if (orderArr.size() > 0){
                order.put("" + i, orderArr);
            }
            // maxSeat ends as the longest shop list, so the grid is wide enough for every floor.
            if (data.get(i).getShopList().size() > maxSeat){
                maxSeat = data.get(i).getShopList().size();
            }
            floorNames.add("" + data.get(i).getFloor_num());
            names.add(shopNames);

        }




        seatTable.setSeatChecker(new SeatTable.SeatChecker() {

            @Override
            public boolean isValidSeat(int row, int column) {
                return true;
            }

            @Override
            public boolean isSold(int row, int column) {

                // Keys are parsed back to ints on every call, so each check scans the whole map;
                // Integer.valueOf(...) == row unboxes and compares values.
                for (Map.Entry<String, List<String>> next : sold.entrySet()) {
                    List<String> strings = next.getValue();
                    for (String columnIndex : strings) {
                        if (Integer.valueOf(next.getKey()) == row && column == Integer.valueOf(columnIndex)){
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean isOrder(int row, int column) {

                // Same scan over order; for the example above, isOrder(1, 2) returns true.
                for (Map.Entry<String , List<String>> next:order.entrySet()){
                    List<String> strings = next.getValue();
                    for (String columnIndex:strings){
                        if (Integer.valueOf(next.getKey()) == row && column == Integer.valueOf(columnIndex)){
                            return true;
                        }
                    }
                }



                return false;
            }

            @Override
            public void checked(int row, int column) {
                // Row and column index straight into data, so they must lie within that floor's
                // shop list; the ordered flag is then passed as isSold, so a listed shop is
                // refused in showHouseInfo.
                UnitInfo.ShopListBean shopListBean = data.get(row).getShopList().get(column);

                showHouseInfo(shopListBean.getShop_id() + "", isOrder(row, column));
            }



        });

        // Rows equal the floor count and columns equal the widest floor; floor numbers then label
        // the rows and shop names the cells, both in data order.
        seatTable.setData(names.size(), maxSeat);

        seatTable.setLineNumbers(floorNames);
        seatTable.setText(names);
    }

    /**
     * Fetches one shop's detail, then either passes it on or refuses it when isSold is true.
     */
    private void showHouseInfo(String shopId, boolean isSold) {
        // showLoading runs on subscribe, and doFinally hides the dialog after success, error or
        // disposal, so it does not stay open.
        RetrofitManager.getInstance()
                .getRetrofit()
                .create(HouseService.class)
                .getShopDetail(shopId)
                .compose(RxSchedulers.io_main())
                .doFinally(() -> hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<BaseResponse<ShopHouseDetail>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ShopHouseDetail> response) {
                        if (response.getCode() == 200) {
                            Log.e(TAG, "onNext: " + isSold );
                            if (!isSold){
                                // Takes only the first entry of shop_list, so the response must
                                // hold at least one shop.
                                ShopHouseDetail.ShopListBean shopListBean
                                    = response.getData().getShop_list().get(0);
                                // The company id from the outer response is copied onto the bean
                                // as a string, so the receiver, which gets only this bean, also
                                // has it.
                                shopListBean.setCharge_company_id(""+ response.getData().getCharge_company_id());
                                EventBus.getDefault().post(shopListBean);
                                BaseApplication instance = BaseApplication.getInstance();
                                instance.exit();
                            }else {
                                showMessage("请选择未售房源！");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showHouseInfo onError: ", e);
                        showMessage("加载失败，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void showLoading() {
        LoadingUtils.createLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.closeDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showShortToast(message);
    }

    @Override
    protected int initView() {
        return R.layout.activity_shop_detail2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate and needs the views to be in the window by
        // then, or the required lookups throw.
        ButterKnife.bind(this);
    }
    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }


}
