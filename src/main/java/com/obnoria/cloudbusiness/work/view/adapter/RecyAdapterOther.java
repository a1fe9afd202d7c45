/*
 * Shows a list of BeneficiaryBean names in a RecyclerView, inflating the layout id passed by the
 * caller for each row. Each name's selected look follows the bean's selected flag. A delete icon
 * appears on every row except the first, and on no row when root is set. Tapping the icon reports
 * the beneficiary id to the registered DeleteClient, removes the item from the list and redraws
 * all rows. Tapping the name reports its position. The list is kept as passed, so deletes change
 * the caller's list and getDataList returns that same list.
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

public class RecyAdapterOther extends RecyclerView.Adapter<RecyAdapterOther.ViewHolder> {
    private List<BeneficiaryBean> mDataList;   // 数据源
    private int item_layout;  // item的布局id
    private boolean isFirstSpecial;
    /**
     * When true, every row hides its delete icon, including rows after the first.
     */
    private boolean root;

    public RecyAdapterOther(int item_layout, List<BeneficiaryBean> mDataList) {
        this.item_layout = item_layout;
        this.mDataList = mDataList;
    }
    public RecyAdapterOther(int item_layout, List<BeneficiaryBean> mDataList,boolean isFirstSpecial,boolean root) {
        this(item_layout, mDataList);
        this.root = root;
        this.isFirstSpecial = isFirstSpecial;
    }

    // 创建视图, 填充 item 布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(item_layout, viewGroup, false);
        return new ViewHolder(view);
    }


    // 绑定数据源,会被多次调用
    @Override
    public void onBindViewHolder(RecyAdapterOther.ViewHolder holder, int postion) {
        // The position is stored on the holder and is also captured by both click listeners set
        // below.
        holder.postion = postion;
        BeneficiaryBean bean = mDataList.get(postion);
        // The background is reset on each bind, so a recycled row starts from the same drawable
        // whatever it showed before.
        holder.mTextView.setBackgroundResource(R.drawable.album_lb_bg);

        holder.mTextView.setSelected(bean.isSelected());

        holder.mTextView.setText(bean.getName());
        // Row 0 never shows the icon, whatever root is; INVISIBLE keeps the icon's space, so names
        // stay aligned across rows.
        if (postion == 0){
            holder.mImageView.setVisibility(View.INVISIBLE);
        }else if (root){
            holder.mImageView.setVisibility(View.INVISIBLE);
        }else {
            holder.mImageView.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on each bind, so a recycled view acts on the item it
        // currently shows.
        holder.mImageView.setOnClickListener(view -> {
            if(deleteClient!=null) {
                // The id is read before the item is removed. notifyDataSetChanged then rebinds
                // every row, so the remaining rows capture their new positions.
                deleteClient.delete(mDataList.get(postion).getBeneficiary_id());
            }
            mDataList.remove(postion);
            notifyDataSetChanged();
        });

        holder.mTextView.setOnClickListener(view -> {
            if(deleteClient!=null) {
                deleteClient.onClic(postion);
            }
        });

    }

    public interface DeleteClient{
        void delete(int id);
        void onClic(int position);
    }

    DeleteClient deleteClient;

    public void setDeleteClientListener(DeleteClient deleteClient){
        this.deleteClient = deleteClient;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImageView;
        public int postion;

        ViewHolder(View view) {
            super(view);
            // 从 item 布局文件中获取控件
            mTextView =  view.findViewById(R.id.tv_group_user_name);
            mImageView = view.findViewById(R.id.iv_delete_group);
        }
    }

    public List<BeneficiaryBean> getDataList(){
        return mDataList;
    }
}
