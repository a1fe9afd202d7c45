/*
 * Lists companies page by page, filtered by search text and an optional province, city and
 * district, and returns the company the user taps to the calling activity. The refresh layout
 * drives loading. A pull, a search key press or any region choice calls autoRefresh, whose
 * listener resets to page 1 and asks the presenter for data; load-more asks for the current page.
 * The presenter answers through getListSuccess or getListFail, which replace or append rows in the
 * shared list and move pageIndex forward only after a full page. Region choices cascade: a city
 * needs a province, and a district needs a city.
 */
package com.obnoria.cloudbusiness.user.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.app.common.RegionBean;
import com.obnoria.cloudbusiness.user.contract.SelectCompanyContract;
import com.obnoria.cloudbusiness.user.model.SelectCompanyModel;
import com.obnoria.cloudbusiness.user.presenter.SelectCompanyPresenter;
import com.obnoria.cloudbusiness.user.view.adapter.SelectCompanyAdapter;
import com.obnoria.cloudbusiness.utils.PickViewUtils;
import com.obnoria.cloudbusiness.utils.RegionManager;
import com.obnoria.cloudbusiness.utils.ToastUtil;
import com.obnoria.cloudbusiness.work.entity.CompanyListBean;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyActivity extends AppActivity<SelectCompanyPresenter>
        implements SelectCompanyContract.View {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * Next page to request. While it is 1, the next reply replaces the list; any other value
     * appends to it.
     */
    private int pageIndex=1;
    private SelectCompanyAdapter mCompanyAdapter;
    /**
     * The same list is passed to the adapter, and item clicks read positions from it, so it is
     * cleared and appended in place rather than replaced.
     */
    private List<CompanyListBean.DataBean> mDataList;

    private View mEmpty;
    private AnimationDrawable mRefreshDrawable;

    @Override
    protected void createPresenter() {
        mPresenter=new SelectCompanyPresenter();
    }

    @Override
    protected BaseModel createModel() {
        return new SelectCompanyModel();
    }

    @Override
    protected int initView() {

        return R.layout.activity_select_company;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("公司列表");
        setToobarHasBack(true);
        initList();
        initRefresh();

        edtSearch.setOnKeyListener((view, i, keyEvent) ->{
            //修改回车键功能
            if (i ==KeyEvent.KEYCODE_SEARCH||(i==KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()==KeyEvent.ACTION_DOWN)){
                refreshLayout.autoRefresh();
                hideKeyboard(edtSearch);
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the soft keyboard for the window that holds v.
     */
    public void hideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 初始化列表
     */
    private void initList(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataList=new ArrayList<>();
        mCompanyAdapter=new SelectCompanyAdapter(R.layout.item_company_list,mDataList);
        rvList.setAdapter(mCompanyAdapter);

        // Returns the tapped company under result code CompanyVerifyActivity.RESULT_CODE_COMPANY,
        // then closes this screen. The "id" extra is company_id turned into a string with "" +,
        // and "name" is company_name.
        mCompanyAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(CompanyVerifyActivity.RESULT_CODE_COMPANY,
                    new Intent().putExtra("id",""+mDataList.get(position).getCompany_id()).putExtra("name",mDataList.get(position).getCompany_name()));
            finish();
        });
    }
    private void initRefresh(){
        // Inflated once and handed to the adapter as its empty view when a first page comes back
        // short.
        mEmpty=LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        // The cloud image must hold an AnimationDrawable for this cast. It is started on refresh,
        // and stopped on load-more or on a failed refresh.
        mRefreshDrawable=(AnimationDrawable) cloud.getDrawable();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts again from page 1, so getListSuccess clears the list before
            // adding rows.
            pageIndex=1;
            mRefreshDrawable.start();
            mPresenter.getList(edtSearch.getText().toString(),provinceId,cityId,districtId,pageIndex);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mRefreshDrawable.stop();
            // Load-more requests pageIndex as it stands; getListSuccess has already advanced it
            // past the last full page.
            mPresenter.getList(edtSearch.getText().toString(),provinceId,cityId,districtId,pageIndex);
        });
        // Loads the first page as soon as the screen is set up.
        refreshLayout.autoRefresh();
    }
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.getInstance().showLongToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Region codes start null and are passed to getList as they are. Choosing a province clears
     * the city and district codes, and choosing a city clears the district code.
     */
    private String provinceId,cityId,districtId, provinceName,cityName,districtName;
    /**
     * -1 means no province or city has been chosen yet; the city and district pickers check these
     * before opening.
     */
    private int mProvinceIndex=-1;
    private int mCityIndex=-1;
    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                // The chosen province index is kept so that the city picker can ask RegionManager
                // for that province's cities.
                List<RegionBean.DynamicBean> provinceList = RegionManager.getInstance().getProvinceList();
                PickViewUtils.selectRegion(this, "选择省份", provinceList,
                        new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvProvince.setText(provinceList.get(options1).getName());
                        provinceName=provinceList.get(options1).getName();
                        provinceId=provinceList.get(options1).getCode();
                        // Clearing the lower levels keeps a city or district code from one
                        // province filtering results under another; the labels go back to their
                        // placeholders.
                        cityId=null;
                        mCityIndex=-1;
                        districtId=null;
                        tvCity.setText("城市");
                        tvDistrict.setText("区域");
                        mProvinceIndex = options1;
                        refreshLayout.autoRefresh();
                    }
                });
                break;
            case R.id.tv_city:
                if(mProvinceIndex!=-1){
                    // Cities are looked up by the province's index in the list, not by its code.
                    List<RegionBean.DynamicBean.CityBean> cityListByIndex = RegionManager.getInstance().getCityListByIndex(mProvinceIndex);
                    PickViewUtils.selectRegion(this, "选择城市", cityListByIndex,
                            new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvCity.setText(cityListByIndex.get(options1).getName());
                            cityName=cityListByIndex.get(options1).getName();
                            mCityIndex = options1;
                            cityId=cityListByIndex.get(options1).getCode();
                            districtId=null;
                            tvDistrict.setText("区域");
                            refreshLayout.autoRefresh();
                        }
                    });
                }else {
                    showMessage("请先选择省份");
                }
                break;
            case R.id.tv_district:
                if(mCityIndex!=-1){
                    // Districts are looked up by both indices, so a city index only holds under
                    // the province it was chosen with; picking a new province resets it to -1.
                    List<RegionBean.DynamicBean.CityBean.DistrictBean> districtByIndex = RegionManager.getInstance().getDistrictByIndex(mProvinceIndex, mCityIndex);
                    PickViewUtils.selectRegion(this, "选择地区", districtByIndex,
                            new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvDistrict.setText(districtByIndex.get(options1).getName());
                            districtName=districtByIndex.get(options1).getName();
                            districtId=districtByIndex.get(options1).getCode();
                            refreshLayout.autoRefresh();
                        }
                    });
                }else {
                    showMessage("请先选择城市");
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getListSuccess(CompanyListBean bean) {
        // pageIndex is 1 only for a refresh, so this branch ends the refresh and clears old rows
        // before the new ones are added below.
        if(pageIndex==1){
            refreshLayout.finishRefresh(true);
            mDataList.clear();
            // A page of fewer than 15 rows is taken as the last one. Example: a first page of 15
            // rows turns load-more on and moves pageIndex to 2; a first page of 7 rows turns it
            // off and sets the empty view.
            if(bean.getData().size()<15){
                refreshLayout.setNoMoreData(true);
                mCompanyAdapter.setEmptyView(mEmpty);
            }else {
                refreshLayout.setNoMoreData(false);
                pageIndex++;
            }
        }else {
            // On load-more, a short page ends paging, while a full one advances pageIndex so the
            // next load-more asks for the following page.
            if(bean.getData().size()<15){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
                pageIndex++;
            }
        }
        // Rows are appended in both branches; after a refresh the list was cleared first.
        mDataList.addAll(bean.getData());
        mCompanyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListFail(String msg) {
        showMessage(msg);
        // pageIndex is not changed on failure, so the next attempt asks for the same page again.
        if(pageIndex==1){
            refreshLayout.finishRefresh();
            mRefreshDrawable.stop();
        }else {
            refreshLayout.finishLoadMore();
        }
    }
}
