/*
 * One option row showing an icon and a label, inflated from a layout into this RelativeLayout with
 * 10dp vertical padding. setUpData copies an Item's icon resource and label into the two views.
 * The nested Item class is the data record that OptionDialogItemGroup tags onto each row and hands
 * back on click.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ScreenUtils;

public class OptionDialogItemView extends RelativeLayout {

    private ImageView mIcon;
    private TextView mLabel;

    public OptionDialogItemView(Context context) {
        super(context);
        initializeView(context);
    }

    public OptionDialogItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public OptionDialogItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        int px10 = ScreenUtils.dip2px(context, 10);
        setPadding(0, px10, 0, px10);
        setBackgroundResource(R.drawable.selector_row_view);

        // Inflating with attachToRoot true makes this view the parent of the layout's contents, so
        // the findViewById calls below search those contents.
        LayoutInflater.from(context).inflate(R.layout.item_option_dialog, this, true);
        mIcon = findViewById(R.id.mItemDialogOptionIcon);
        mLabel = findViewById(R.id.mItemDialogOptionLabel);

    }

    public void setUpData(OptionDialogItemView.Item item) {
        // Reads the Item fields directly because they are package-private; a null item throws
        // NullPointerException.
        mIcon.setImageResource(item.iconResId);
        mLabel.setText(item.label);
    }

    public static class Item {
        /**
         * id is never displayed; it is exposed only through getId, to tell options apart.
         */
        int id;//标识item
        int iconResId;
        String label;

        public Item(int id, int iconResId, String label) {
            this.id = id;
            this.iconResId = iconResId;
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getLabel() {
            return label;
        }
    }

}
