/*
 * Wraps an inflated table layout that puts an optional title row, badge count and option selector
 * above a TableBodyLayout body. The title row, badge and option container start hidden. They
 * appear only when setupData gets a non-empty title, when setBadgeCount is called, or when
 * setOptionData is called. Tapping the option container opens a popup listing the stored options,
 * with this view as its item listener. Choosing an item dismisses the popup, shows the item's
 * label and passes the item on to the listener given to setOptionData.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.PopupWindowUtils;
import com.obnoria.cloudbusiness.utils.ScreenUtils;

import java.util.ArrayList;

public class TableLayout extends LinearLayout implements View.OnClickListener, OptionDialogItemGroup.OnItemClickListener {

    private RelativeLayout mTableTitleLayout;
    private TableBodyLayout mTableBody;
    private TextView mOptionTv;
    private TextView mTitleTv;
    private TextView mBadgeCountTv;
    private LinearLayout mOptionContainer;
    private PopupWindow mPopupWindow;
    private ArrayList<OptionDialogItemView.Item> options;
    private OptionDialogItemGroup.OnItemClickListener listener;

    public TableLayout(Context context) {
        super(context);
        initializeView(context);
    }

    public TableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public TableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.widget_table_layout, this, true);

        mTableTitleLayout = findViewById(R.id.mTableTitleLayout);
        mTableTitleLayout.setVisibility(GONE);

        mOptionContainer = findViewById(R.id.mTableLayoutOptionContainer);
        mOptionContainer.setOnClickListener(this);
        mOptionContainer.setVisibility(GONE);

        mOptionTv = findViewById(R.id.mTableLayoutOptionTv);
        mTitleTv = findViewById(R.id.mTableLayoutTitleTv);
        mBadgeCountTv = findViewById(R.id.mTableLayoutBadgeCountTv);
        mBadgeCountTv.setVisibility(GONE);

        mTableBody = findViewById(R.id.mTableLayoutBody);
    }

    /**
     * A null or empty title hides the title row again, so reusing the view without a title clears
     * an earlier one; the body always receives the data.
     */
    public void setupData(String title, ArrayList<TableBodyLayout.Column> data) {
        if (TextUtils.isEmpty(title)) {
            mTableTitleLayout.setVisibility(GONE);
        } else {
            mTitleTv.setText(title);
            mTableTitleLayout.setVisibility(VISIBLE);
        }

        mTableBody.setupData(data);
    }

    /**
     * Nothing in this class hides the badge once it has been shown.
     */
    public void setBadgeCount(String badgeCount) {
        mBadgeCountTv.setText(badgeCount);
        mBadgeCountTv.setVisibility(VISIBLE);
    }

    public void setOptionData(ArrayList<OptionDialogItemView.Item> options, OptionDialogItemGroup.OnItemClickListener listener) {
        this.options = options;
        this.listener = listener;

        mOptionContainer.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Nothing opens while options is null or empty, which is also the state before
        // setOptionData runs.
        if (this.options != null && this.options.size() > 0) {
            mPopupWindow = PopupWindowUtils.showPopWindow(getContext(), mOptionContainer, ScreenUtils.dip2px(getContext(), 16.0F), 10, this.options, this);
        }
    }

    @Override
    public void onItemClick(OptionDialogItemView.Item item) {
        // mPopupWindow is set only in onClick, so this callback relies on the popup having been
        // opened from there first.
        mPopupWindow.dismiss();

        mOptionTv.setText(item.getLabel());

        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
