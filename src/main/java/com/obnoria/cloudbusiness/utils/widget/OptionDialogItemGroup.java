/*
 * Vertical list of selectable option rows, optionally topped by an icon-and-title header, with
 * thin dividers between entries. Call setHeader before setUpData, which builds the child views. A
 * click on a row hands its Item to the listener and moves the single selected state to that row.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;

import java.util.List;

public class OptionDialogItemGroup extends LinearLayout implements View.OnClickListener {

    private boolean isShowHeader;
    private int headerImg;
    private String headerString;
    private View selectedView;
    private OnItemClickListener listener;


    public OptionDialogItemGroup(Context context) {
        super(context);
        initializeView(context);
    }

    public OptionDialogItemGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public OptionDialogItemGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {

        setOrientation(LinearLayout.VERTICAL);
    }

    public void setHeader(int imgRes, String title) {
        // Only stores the header values; the header is added by the next setUpData call, so a
        // header set afterwards does not appear unless setUpData runs again.
        isShowHeader = true;
        headerImg = imgRes;
        headerString = title;

    }

    /**
     * Appends to the existing children without clearing them, so a second call adds a duplicate
     * header and rows. With null or empty data, only the header (if set) and its divider are
     * added.
     */
    public void setUpData(List<OptionDialogItemView.Item> data, OnItemClickListener listener) {
        this.listener = listener;
        if (isShowHeader) {
            View header = LayoutInflater.from(getContext()).inflate(R.layout.header_option_dialog, null, false);
            ImageView iconIv = header.findViewById(R.id.mOptionDialogHeaderIcon);
            TextView labelTv = header.findViewById(R.id.mOptionDialogHeaderTitleTv);
            iconIv.setImageResource(headerImg);
            labelTv.setText(headerString);
            this.addView(header);
            this.addView(getDivider());
        }
        if (data != null && data.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            for (int i = 0; i < data.size(); i++) {
                OptionDialogItemView view = new OptionDialogItemView(getContext());
                view.setUpData(data.get(i));//集中式配置
                // The tag is how onClick recovers the Item to pass to the listener.
                view.setTag(data.get(i));//关联点击事件
                view.setOnClickListener(this);

                this.addView(view, layoutParams);
                // Dividers go only between rows: three items give row, divider, row, divider, row.
                if (i < data.size() - 1) {
                    this.addView(getDivider());
                }
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(OptionDialogItemView.Item item);

    }

    /**
     * Builds a full-width, 2-pixel-high ImageView filled with the grey color resource, which
     * serves as the divider.
     */
    private ImageView getDivider() {
        ImageView divider = new ImageView(getContext());
        divider.setImageResource(R.color.colorGrey);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    @Override
    public void onClick(View v) {
        // Clicking the row that is already selected does nothing, so the listener fires only when
        // the selection changes.
        if (selectedView != v) {
            if (listener != null) {
                listener.onItemClick((OptionDialogItemView.Item) v.getTag());
            }

            // The new row is selected before the old one is cleared, which keeps at most one row
            // selected.
            v.setSelected(true);
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = v;

        }
    }
}
