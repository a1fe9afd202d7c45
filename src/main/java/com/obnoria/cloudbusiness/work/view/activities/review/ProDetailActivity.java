/*
 * Shows one approval process with a header of its name, type, creator and creation time, and a
 * divided list of its review steps. initData reads an IntentDetail.ProgressListBean from the
 * Intent extra "data" and builds the adapter over the still-empty mDatas. It then fills the
 * header, adds the steps to mDatas and notifies the adapter. Each step row shows the reviewer,
 * result, time and comment. No model or presenter is created, and the loading and message
 * callbacks do nothing.
 */
package com.obnoria.cloudbusiness.work.view.activities.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.app.AppActivity;
import com.obnoria.cloudbusiness.work.entity.IntentDetail;
import com.obnoria.module_core.base.BaseModel;

import java.util.ArrayList;

public class ProDetailActivity extends AppActivity {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.pro_name)
    TextView proName;
    @BindView(R.id.pro_user)
    TextView proUser;
    @BindView(R.id.pro_time)
    TextView proTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.pro_type)
    TextView proType;
    /**
     * Starts empty so the adapter can be built before the Intent data is read; initData fills it
     * once.
     */
    ArrayList<IntentDetail.ProgressListBean.ListBean> mDatas = new ArrayList<>();

    BaseQuickAdapter<IntentDetail.ProgressListBean.ListBean, BaseViewHolder> mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the BindView fields from the activity's content view.
        ButterKnife.bind(this);

    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setTitle("审核详情");
        setToobarHasBack(true);
        // The caller must put a ProgressListBean under the key "data"; data is used below without
        // a null check.
        IntentDetail.ProgressListBean data= (IntentDetail.ProgressListBean) getIntent().getSerializableExtra("data");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new BaseQuickAdapter<IntentDetail.ProgressListBean.ListBean, BaseViewHolder>(R.layout.listitem_pro, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, IntentDetail.ProgressListBean.ListBean item) {
                // Only states 0, 1 and 2 set a result text. Any other state writes nothing, so the
                // view keeps its layout text, or the text of the item a recycled row showed
                // before.
                switch (item.getState()) {
                    case 0:
                        helper.setText(R.id.pro_result, "审核结果：不通过");
                        break;
                    case 1:
                        helper.setText(R.id.pro_result, "审核结果：审核通过");
                        break;
                    case 2:
                        helper.setText(R.id.pro_result, "审核结果：待审核");
                        break;
                }
                // Each setter returns the holder, which lets the three texts be set in one chain.
                helper.setText(R.id.pro_name, "审核人：" + item.getCheck()).
                        setText(R.id.pro_time, "审核时间：" + item.getUpdate_time())
                        .setText(R.id.pro_comment, "审核意见：" + item.getComment());
            }
        };
        rvList.setAdapter(mAdapter);
        proName.setText("流程名称：" + data.getProgress_name());
        // Check types 1 to 3 each set a type label; any other value leaves proType with its layout
        // text.
        switch (data.getCheck_type()) {
            case 1:
                proType.setText("流程类型：自由流程");
                break;
            case 2:
                proType.setText("流程类型：固定流程");
                break;
            case 3:
                proType.setText("流程类型：混合流程");
                break;
        }
        proTime.setText("创建时间：" + data.getCreate_time());
        proUser.setText("创建人：" + data.getAgent_name());
        // getList must not return null, because addAll throws on a null collection; an empty list
        // simply leaves no rows.
        mDatas.addAll(data.getList());
        // The rows were bound from the empty list at setAdapter, so the adapter must be told the
        // data changed before it shows the added steps.
        mAdapter.notifyDataSetChanged();


    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initView() {
        return R.layout.activity_pro_detail;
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
