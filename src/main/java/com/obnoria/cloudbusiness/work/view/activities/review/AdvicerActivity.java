/*
 * Shows a read-only list of AdvicerBean entries that the launching Intent supplies under the key
 * "data". initView supplies the layout id. initData sets the title and back arrow, reads the list
 * and gives it to an adapter that writes each bean's name, property and comment into a row. No
 * model or presenter is created, and the loading and message callbacks do nothing.
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.AdvicerBean;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;

public class AdvicerActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cloud)
    ImageView cloud;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Comes from the Intent extra and is never filled or changed here; it is null when the extra
     * "data" is absent.
     */
    ArrayList<AdvicerBean> mDatas;

    BaseQuickAdapter<AdvicerBean, BaseViewHolder> mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BaseModel createModel() {
        // No model is needed because the screen loads nothing and shows only what the Intent
        // carries.
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("归属人信息");
        setToobarHasBack(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Casting to ArrayList checks only the outer type, so a value of another type throws here,
        // while wrong element types fail only when convert reads them.
        mDatas = (ArrayList<AdvicerBean>) getIntent().getSerializableExtra("data");
        mAdapter = new BaseQuickAdapter<AdvicerBean, BaseViewHolder>(R.layout.listitem_discount, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, AdvicerBean item) {
                helper.setText(R.id.tv_name, "归属人：" + item.getName());
                // A percent sign is appended to the property, so a property of 30 is shown as the
                // label followed by 30%.
                helper.setText(R.id.tv_type, "比重：" + item.getProperty() + "%");
                helper.setText(R.id.tv_state, "备注：" + item.getComment());
                // Hides the row's delete icon; no click handler is attached, so rows cannot be
                // removed from this screen.
                helper.setGone(R.id.iv_delete, false);
            }
        };
        rvList.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both turned off because the whole list arrives at once
        // in the Intent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_advicer;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
