/*
 * Lists building batches, each with a four-column grid of its buildings, and opens
 * HouseDetailActivity for the chosen building or unit. A building without units opens by build id.
 * A building with units first shows a dialog of unit names, then opens by the chosen unit id. Both
 * paths forward the batch id, the constructor's fromType and the host intent's fromWork.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.house.view.activities.HouseDetailActivity;
import com.obnoria.cloudbusiness.work.entity.BuildListEntity;

import java.util.ArrayList;
import java.util.List;

public class BuildListAdapter extends BaseQuickAdapter<BuildListEntity, BaseViewHolder> {

    /**
     * Starts activities and builds the dialog; mContext, inherited from the adapter, is cast to
     * Activity separately to read the host's intent, so the list must be shown inside an Activity.
     */
    private Context context;
    private int fromType;

    public BuildListAdapter(int layoutResId, @Nullable List<BuildListEntity> data, Context context,int fromType) {
        super(layoutResId, data);
        this.context = context;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuildListEntity buildListEntity) {
        baseViewHolder.setText(R.id.tv_title, "新房：" + buildListEntity.getBatch_name());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_list);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // drops the previous batch's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        BuildeItemAdapter buildeItemAdapter = new BuildeItemAdapter(R.layout.item_builde_list_item, buildListEntity.getBuildList());
        recyclerView.setAdapter(buildeItemAdapter);
        buildeItemAdapter.setOnItemClickListener((adapter, view, position) -> {

            BuildListEntity.BuildListBean buildListBean = buildListEntity.getBuildList().get(position);
            // getUnitList must not be null here; an empty list means the whole building opens by
            // buildId, with no unitId extra.
            if (buildListBean.getUnitList().isEmpty()) {
                context.startActivity(new Intent(context, HouseDetailActivity.class)
                        .putExtra("fromWork", ((Activity) mContext).getIntent().getIntExtra("fromWork", 0))
                        .putExtra("title",buildListBean.getBuild_name() + "详情")
                        .putExtra("batch_id", buildListEntity.getBatch_id())
                        .putExtra("fromType", fromType)
                        .putExtra("buildId", buildListBean.getBuild_id()));

            } else {
                // Unit names are copied in list order, so the dialog index which maps straight
                // back to getUnitList().get(which).
                List<String> list = new ArrayList<>();
                for (int i = 0; i < buildListBean.getUnitList().size(); i++) {
                    list.add(buildListBean.getUnitList().get(i).getUnit_name());
                }
                String[] items = list.toArray(new String[list.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择单元");
                builder.setItems(items, (dialog, which) -> {
                    // The title joins building and unit name, e.g. building "B1" and unit "U2"
                    // give "B1U2详情", while the no-unit path gives "B1详情".
                    context.startActivity(new Intent(context, HouseDetailActivity.class)
                            .putExtra("fromWork", ((Activity) mContext).getIntent().getIntExtra("fromWork", 0))
                            .putExtra("batch_id", buildListEntity.getBatch_id())
                            .putExtra("fromType", fromType)
                            .putExtra("title", buildListBean.getBuild_name()+  buildListBean.getUnitList().get(which).getUnit_name() + "详情")
                            .putExtra("unitId", buildListBean.getUnitList().get(which).getUnit_id()));
                });
                builder.show();

            }

        });
    }
}
