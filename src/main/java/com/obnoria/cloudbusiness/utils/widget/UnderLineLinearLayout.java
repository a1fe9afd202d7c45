/*
 * Draws a timeline over its vertically stacked children. After the children have drawn,
 * dispatchDraw finds one dot position per child that is not GONE and joins the first and last with
 * a vertical line at mLineX. The dots are drawn on top of that line, the first one larger and in
 * its own colour. Positions are recomputed from the children's laid-out tops and heights on every
 * draw, so the only stored state is the pixel sizes. The constructor widens the left padding so
 * the line and dots sit left of the children.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 时间轴布局：纵向排列子项，在左侧画一条竖线，每个子项旁画一个圆点（第一个高亮）。
 * Children are shifted right by a left padding that leaves room for the line.
 */
public class UnderLineLinearLayout extends LinearLayout {

    private static final int LINE_COLOR = 0xFFDDDDDD;
    private static final int DOT_COLOR = 0xFFBBBBBB;
    private static final int FIRST_DOT_COLOR = 0xFF1B98FF;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes, truncated to int by dp.
     */
    private int mLineX;
    private int mDotRadius;
    private int mDotTopOffset;

    public UnderLineLinearLayout(Context context) {
        this(context, null);
    }

    public UnderLineLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mLineX = dp(20);
        mDotRadius = dp(5);
        mDotTopOffset = dp(18);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(dp(1.5f));
        mDotPaint.setStyle(Paint.Style.FILL);
        // The left padding is at least twice the line's x, 40 dp for a line at 20 dp; a larger
        // padding already set is kept.
        int leftPadding = Math.max(getPaddingLeft(), mLineX * 2);
        setPadding(leftPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = 0;
        int firstDotY = -1;
        int lastDotY = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children get no dot and do not stretch the line; INVISIBLE ones still count.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Dot offset from the child's top is min(18 dp, max(half height, radius)). At density
            // 1: a 60 px child gives 18, a 20 px child 10 (its centre), and a 4 px child 5.
            int dotY = child.getTop() + Math.min(mDotTopOffset, Math.max(child.getHeight() / 2, mDotRadius));
            if (firstDotY < 0) {
                firstDotY = dotY;
            }
            lastDotY = dotY;
            count++;
        }
        if (count == 0) {
            // With no visible child, nothing is drawn.
            return;
        }
        if (count > 1) {
            // Drawn only with two or more dots and before them, so the dots cover the line's ends.
            canvas.drawLine(mLineX, firstDotY, mLineX, lastDotY, mLinePaint);
        }
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Must use the same formula as the first loop, or the dots would leave the line's
            // ends.
            int dotY = child.getTop() + Math.min(mDotTopOffset, Math.max(child.getHeight() / 2, mDotRadius));
            mDotPaint.setColor(first ? FIRST_DOT_COLOR : DOT_COLOR);
            // The first dot's radius is 1.3 times the others, 6.5 px for a 5 px radius.
            canvas.drawCircle(mLineX, dotY, first ? mDotRadius * 1.3f : mDotRadius, mDotPaint);
            first = false;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
