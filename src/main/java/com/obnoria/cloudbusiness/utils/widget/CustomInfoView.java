/*
 * Builds a horizontal info row entirely in code: an optional icon, a one-line title, a value that
 * takes the remaining width and is cut with an ellipsis, and an arrow glyph. The shorter
 * constructors chain to the three-argument one. That constructor builds the children first and
 * then applies the layout attributes, so the setters can rely on the child views existing. Of the
 * setters, only setRightText is public; getTvRight hands out the value view itself.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obnoria.cloudbusiness.R;

/**
 * 信息行：左侧可选图标和标题，右侧取值，最右可选箭头。
 * Layout attributes (declare-styleable CustomInfoView): info_title (string), info_value (string),
 * info_icon (reference), info_showArrow (boolean, default true).
 */
public class CustomInfoView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvRight;
    private TextView mTvArrow;

    public CustomInfoView(Context context) {
        this(context, null);
    }

    public CustomInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
        // Without attributes, as when built from code, the row has no title, no value and no icon,
        // and the arrow is visible.
        if (attrs != null) {
            // defStyleAttr is passed on, so a theme style can supply defaults for the same
            // attributes.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomInfoView, defStyleAttr, 0);
            try {
                setTitle(array.getString(R.styleable.CustomInfoView_info_title));
                setRightText(array.getString(R.styleable.CustomInfoView_info_value));
                // A missing info_icon gives null, and the icon stays GONE.
                setIcon(array.getDrawable(R.styleable.CustomInfoView_info_icon));
                mTvArrow.setVisibility(array.getBoolean(R.styleable.CustomInfoView_info_showArrow, true) ? VISIBLE : GONE);
            } finally {
                // Recycled in finally, so the typed array is returned even when a setter throws.
                array.recycle();
            }
        }
    }

    private void initializeView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding16 = dp(16);
        int padding14 = dp(14);
        // Default padding applies only when the layout gave none; one non-zero side keeps all four
        // sides as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0 && getPaddingTop() == 0 && getPaddingBottom() == 0) {
            setPadding(padding16, padding14, padding16, padding14);
        }
        // Likewise, white applies only when the layout set no background.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Clickable, so the row itself takes touch events and a click listener set on it fires.
        setClickable(true);

        mIvIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(22), dp(22));
        iconParams.rightMargin = dp(12);
        // Hidden until setIcon gets a drawable; a GONE view takes no room, so its right margin
        // takes none either, and the title starts at the left padding.
        mIvIcon.setVisibility(GONE);
        addView(mIvIcon, iconParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(0xFF333333);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setSingleLine(true);
        addView(mTvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvRight = new TextView(context);
        mTvRight.setTextColor(0xFF999999);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvRight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mTvRight.setSingleLine(true);
        mTvRight.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 makes the value fill the space between title and arrow. The
        // title is measured first at its full width, so a long value is what gets ellipsized.
        LayoutParams rightParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = dp(12);
        addView(mTvRight, rightParams);

        mTvArrow = new TextView(context);
        mTvArrow.setText("›");
        mTvArrow.setTextColor(0xFFBBBBBB);
        mTvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Drops the font's extra top and bottom padding, so the 22 sp glyph adds less height to
        // the row.
        mTvArrow.setIncludeFontPadding(false);
        LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(mTvArrow, arrowParams);
    }

    private void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    private void setIcon(Drawable icon) {
        mIvIcon.setImageDrawable(icon);
        // Visibility follows the drawable, so passing null hides the icon along with its margin.
        mIvIcon.setVisibility(icon == null ? GONE : VISIBLE);
    }

    /**
     * Sets the value shown on the right.
     */
    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    /**
     * The value text view, for reading what is shown.
     */
    public TextView getTvRight() {
        return mTvRight;
    }

    private int dp(float value) {
        // Truncates: 14 dp at density 2.625 is 36.75, giving 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
