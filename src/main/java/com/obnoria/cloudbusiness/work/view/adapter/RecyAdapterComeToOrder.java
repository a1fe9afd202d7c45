/*
 * Plain RecyclerView adapter that shows client names as selectable chips, with a delete icon whose
 * visibility depends on the row and the root flag. Deleting a row first tells the optional
 * DeleteClient the client id, then removes the entry from the caller's list and refreshes every
 * row. A tap on a name forwards its position to onClic. getDataList returns the same list instance
 * the adapter changes.
 */
package com.obnoria.cloudbusiness.work.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.work.entity.ComeUserDetailEntity;

import java.util.List;

/**
 * RecyclerView
 * Adapter
 */
public class RecyAdapterComeToOrder extends RecyclerView.Adapter<RecyAdapterComeToOrder.ViewHolder> {
    /**
     * Layout resource inflated for every row.
     */
    private int item_layout;
    private List<ComeUserDetailEntity.ClientInfoBean> mDataList;

    /**
     * Stored by the four-argument constructor. Only root affects binding.
     */
    private boolean isFirstSpecial;
    private boolean root;

    /**
     * 构造方法，传入布局id和数据源
     *
     * @param item_layout item的布局id
     * @param dataList    数据源
     */
    public RecyAdapterComeToOrder(int item_layout, List<ComeUserDetailEntity.ClientInfoBean> dataList) {
        this.item_layout = item_layout;
        this.mDataList = dataList;
    }

    public RecyAdapterComeToOrder(int item_layout, List<ComeUserDetailEntity.ClientInfoBean> dataList, boolean isFirstSpecial, boolean root) {
        this(item_layout, dataList);
        this.root = root;
        this.isFirstSpecial = isFirstSpecial;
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
        final ComeUserDetailEntity.ClientInfoBean data = mDataList.get(postion);

        //设置数据

        holder.mTextView.setBackgroundResource(R.drawable.album_lb_bg);
        // The chip's selected state comes from the model's isSelected().
        holder.mTextView.setSelected(data.isSelected());
        holder.mTextView.setText(data.getName());
        // Row 0 always hides the delete icon, and every row hides it when root is true. Other
        // rows show it.
        if (postion == 0) {
            holder.mImageView.setVisibility(View.INVISIBLE);

        } else if (root) {
            holder.mImageView.setVisibility(View.INVISIBLE);

        } else {
            holder.mImageView.setVisibility(View.VISIBLE);
        }
        // The listener gets the client id before the entry is removed, because after removal that
        // index points at another client. For example, with [A, B, C], tapping row 1 calls
        // delete(B's client_id), removes B, and the full refresh binds C at position 1.
        holder.mImageView.setOnClickListener(view -> {
            if (null != deleteClient) {
                deleteClient.delete(mDataList.get(postion).getClient_id());
            }
            mDataList.remove(postion);
            // A full refresh is needed because every click handler holds the position captured at
            // bind time, and removal shifts all later rows.
            notifyDataSetChanged();
        });
        holder.mTextView.setOnClickListener(view -> {
            if (null != deleteClient) {
                deleteClient.onClic(postion);
            }
        });

    }

    /**
     * Optional. While null, deletes still change the list but no one is told, and name taps are
     * ignored.
     */
    DeleteClient deleteClient;

    public void setDeleteClientListener(DeleteClient client) {
        deleteClient = client;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Returns the live list, so it includes any deletions made through the icon.
     */
    public List<ComeUserDetailEntity.ClientInfoBean> getDataList() {
        return mDataList;
    }

    /**
     * delete receives the removed entry's client id and onClic the tapped row position.
     */
    public interface DeleteClient {
        void delete(int clientId);

        void onClic(int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mImageView;


        /**
         * Set on each bind to the position of the data shown.
         */
        public int postion;

        ViewHolder(View itemView) {
            super(itemView);
            //初始化控件
            mTextView = itemView.findViewById(R.id.tv_group_user_name);
            mImageView = itemView.findViewById(R.id.iv_delete_group);

        }
    }
}
