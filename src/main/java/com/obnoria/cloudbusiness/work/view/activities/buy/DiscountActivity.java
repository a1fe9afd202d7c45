/*
 * Shows a read-only list of discount plans passed in the starting intent and returns the tapped
 * plan to the caller. initData reads the list from the "datas" extra and hands it to a quick
 * adapter, which renders each plan's name, type and amount. It then disables pull-to-refresh and
 * load-more. Tapping a row puts that plan in the result under "data" with result code 19 and
 * finishes the activity.
 */
package com.obnoria.cloudbusiness.work.view.activities.buy;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.DiscountList;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;

public class DiscountActivity extends AppActivity {

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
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
    private int pageIndex = 1;
    private String search;
    private AnimationDrawable cloudDrawable;
    private View emptyView;
    BaseQuickAdapter<DiscountList, BaseViewHolder> mAdapter;
    ArrayList<DiscountList> mDatas;

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int initView() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("折扣方案");
        setToobarHasBack(true);
        // Inflated with the list's parent only to get its layout params. attachToRoot false leaves
        // the view detached, so the adapter can show it when the list has no items.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) rvList.getParent(), false);
        // The cloud ImageView's drawable must be an AnimationDrawable, or this cast throws.
        cloudDrawable = (AnimationDrawable) cloud.getDrawable();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Unchecked cast: the caller must put an ArrayList of DiscountList under "datas". The
        // adapter shows this same list object, so row positions index mDatas directly.
        mDatas = (ArrayList<DiscountList>) getIntent().getSerializableExtra("datas");
        rvList.setAdapter(mAdapter = new BaseQuickAdapter<DiscountList, BaseViewHolder>(
                R.layout.listitem_discount, mDatas) {

            @Override
            protected void convert(BaseViewHolder holder, DiscountList item) {
                holder.setText(R.id.tv_name, "折扣名称：" + item.getName());
                holder.setText(R.id.tv_type, "折扣方式：" + item.getType());
                holder.setText(R.id.tv_state, "优惠：" + item.getNum());
                // Called with false for every row, so the delete icon is handled the same way in
                // each item.
                holder.setGone(R.id.iv_delete, false);

            }
        });
        mAdapter.setEmptyView(emptyView);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Return the chosen discount plan to the caller
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent();
            // Position i indexes mDatas, the list the adapter was built on. DiscountList must be
            // Serializable or Parcelable for this putExtra overload to accept it.
            intent.putExtra("data", mDatas.get(i));
            // To receive the plan, the caller has to match result code 19 rather than RESULT_OK.
            DiscountActivity.this.setResult(19, intent);
            DiscountActivity.this.finish();
        });
        refreshLayout.autoRefresh();
    }
}
