/*
 * Shows a read-only list of discounts passed in by the calling screen. The list is read from the
 * intent extra "list" and handed to a quick adapter that fills one row per entry with its name,
 * type and amount. The screen has no model or presenter, and its loading and message callbacks do
 * nothing.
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
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;

public class SincerityActivity  extends AppActivity  {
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
     * Renders mDatas through the listitem_discount row layout; the adapter is built over that same
     * list.
     */
    BaseQuickAdapter<DiscountList, BaseViewHolder> mAdapter;
    ArrayList<DiscountList> mDatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initView() {
        // Layout resource whose views are bound into the fields above.
        return R.layout.activity_sincerity;
    }
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("优惠详情");
        setToobarHasBack(true);
        // The extra must hold a serialized ArrayList of DiscountList; the cast is unchecked, so an
        // extra of another type fails here.
        mDatas = (ArrayList<DiscountList>) getIntent().getSerializableExtra("list");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<DiscountList, BaseViewHolder>(R.layout.listitem_discount, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountList item) {
                // Each row is labelled with a fixed prefix followed by the raw value; a null value
                // is printed as "null".
                helper.setText(R.id.tv_name, "折扣名称：" + item.getName());
                helper.setText(R.id.tv_type,"折扣方式：" +  item.getType());
                helper.setText(R.id.tv_state,"优惠：" +  item.getNum());
                // Passing false hides the delete icon in the shared row layout, so rows can only
                // be viewed and not removed here.
                helper.setGone(R.id.iv_delete, false);
            }
        };
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected BaseModel createModel() {
        // No model is used, because all data arrives through the intent.
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Messages are dropped, so nothing is shown to the user from this callback.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {

    }
}
