/*
 * Plain RecyclerView adapter that shows BeneficiaryBean names as selectable chips using a layout
 * id supplied by the caller. The adapter holds the caller's list itself, so removals inside it
 * change that list, and getDataList returns the same instance. A tap on a name is forwarded to an
 * optional DeleteClient as the row position. The delete icon is hidden on every row, yet it still
 * carries a handler that removes its row.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.BeneficiaryBean;

import java.util.List;

/**
 * RecyclerView
 * Adapter
 */
public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.ViewHolder> {
    /**
     * Layout resource inflated for every row in onCreateViewHolder.
     */
    private int item_layout;
    private List<BeneficiaryBean> mDataList;
    /**
     * Optional. Stays null until setDeleteClientListener is called, and taps are then ignored.
     */
    DeleteClient deleteClient;
    /**
     * Both flags are stored by the four-argument constructor only.
     */
    private boolean isFirstSpecial;
    private boolean root;

    /**
     * 构造方法，传入布局id和数据源
     *
     * @param item_layout item的布局id
     * @param dataList    数据源
     */
    public RecyAdapter(int item_layout, List<BeneficiaryBean> dataList) {
        this.item_layout = item_layout;
        this.mDataList = dataList;
    }

    public RecyAdapter(int item_layout, List<BeneficiaryBean> dataList, boolean isFirstSpecial, boolean root) {
        this(item_layout, dataList);
        this.root = root;
        this.isFirstSpecial = isFirstSpecial;
    }

    public void setDeleteClientListener(DeleteClient client) {
        deleteClient = client;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 传入布局id
        View view = LayoutInflater.from(parent.getContext())
                .inflate(item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int postion) {
        // The holder remembers the position it was last bound to.
        holder.postion = postion;
        //获取数据
        final BeneficiaryBean data = mDataList.get(postion);

        //设置数据
        holder.mTextView.setBackgroundResource(R.drawable.album_lb_bg);
        // Selected state comes from the model, so the album_lb_bg background can show the chip as
        // chosen.
        holder.mTextView.setSelected(data.isSelected());
        holder.mTextView.setText(data.getName());

        // The icon is INVISIBLE on every row, so it keeps its space in the layout.
        holder.mImageView.setVisibility(View.INVISIBLE);
        // Removes the row at the position captured when it was bound. notifyDataSetChanged rebinds
        // every row, so each click handler captures its new position again.
        holder.mImageView.setOnClickListener(view -> {
            mDataList.remove(postion);
            notifyDataSetChanged();
        });
        // Sends the position captured at bind time to onClic.
        holder.mTextView.setOnClickListener(view -> {
            if (null != deleteClient) {
                deleteClient.onClic(postion);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Returns the live list, not a copy, so it includes any removals made by the delete icon.
     */
    public List<BeneficiaryBean> getDataList() {
        return mDataList;
    }

    /**
     * Callback for row actions: delete receives a client id and onClic a row position. This
     * adapter calls only onClic.
     */
    public interface DeleteClient {
        void delete(int clientId);

        void onClic(int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mImageView;
        public int postion;

        ViewHolder(View itemView) {
            super(itemView);
            //初始化控件
            mTextView = itemView.findViewById(R.id.tv_group_user_name);
            mImageView = itemView.findViewById(R.id.iv_delete_group);
        }
    }
}
