/*
 * Draws a pie chart: a grey full circle, a coloured slice for each Piece in list order, and a
 * white centre disc with two lines of text. Nothing is drawn until setupData supplies a non-empty
 * piece list. drawPie sets the left, top and width fields from ScreenUtils values, and drawCenter
 * then reads them, so drawPie must run first within onDraw.
 */
package com.obnoria.cloudbusiness.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obnoria.cloudbusiness.R;
import com.obnoria.cloudbusiness.utils.ScreenUtils;

import java.util.ArrayList;

public class PieChartView extends View {

    //标识
    private String[] texts = new String[]{"0", "累计"};
    private ArrayList<Piece> pieces;

    private Paint mPaint;
    private int left;
    private int top;
    private int right;
    private int width;
    private int bottom;

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty pieces leave the whole view blank, including the centre text.
        if (pieces == null || pieces.size() == 0) {
            return;
        }

        drawPie(canvas);
        drawCenter(canvas);
    }

    /**
     * Centres two text lines in the square at (left, top) with side width. Both lines share the
     * horizontal centre, and their baselines sit half a text height above and below the vertically
     * centred baseline.
     */
    private void drawText(Canvas canvas, int width, int left, int top) {
        String text1 = texts[0];
        String text2 = texts[1];
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
        paint.setTextSize(ScreenUtils.dip2px(getContext(), 16));
        int radius = width / 2;
        //要居中绘制文本，我们需要知道文本的基线。
        //然后我们只需要分别减去半个文本宽度和高度的x和y值。
        float operatorX = left + radius - paint.measureText(text1) / 2;
        float operatorY = getBaseLine(paint, top, top + width) - getTextHeight(paint) / 2;
        canvas.drawText(text1, operatorX, operatorY, paint);
        //也用来绘制第二行的文字
        operatorX = left + radius - paint.measureText(text2) / 2;
        operatorY = getBaseLine(paint, top, top + width) + getTextHeight(paint) / 2;
        canvas.drawText(text2, operatorX, operatorY, paint);


    }

    /**
     * 计算文本在上下边界之间垂直居中时的基线（取整）
     */
    private float getBaseLine(Paint paint, float top, float bottom) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // fontMetrics.top is negative, so subtracting both metrics centres the text box between
        // the bounds. For example, bounds 0 to 100 with top -20 and bottom 5 give (100 - 5 + 20) /
        // 2 = 57.5, truncated to 57.
        return (int) ((top + bottom - fontMetrics.bottom - fontMetrics.top) / 2);
    }

    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Full line height from the top to the bottom font metric, used to space the two lines
        // apart.
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * 绘制中心的白色圆和文字
     */
    private void drawCenter(Canvas canvas) {
        // The disc's centre comes from half the screen width, used for both x and y.
        int centerX = ScreenUtils.getScreenWidth(getContext()) / 2;
        int centerY = centerX;

        // The centre area is two fifths of the chart width: width 700 gives containerSize 280,
        // radius 140 and containerLeft = left + 210.
        int containerSize = width * 2 / 5;
        int radius = containerSize / 2;
        int containerLeft = left + (width - containerSize) / 2;
        int containerTop = top + (width - containerSize) / 2;
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawCircle(centerX, centerY, radius, mPaint);

        drawText(canvas, containerSize, containerLeft, containerTop);
    }

    /**
     * 绘制饼图
     */
    private void drawPie(Canvas canvas) {
        // Width comes from ScreenUtils.getPercentWidthWithScreen with 70, and left is half of the
        // remaining screen width. top reuses left, so the bounding square is inset by the same
        // amount from the top.
        width = ScreenUtils.getPercentWidthWithScreen(getContext(), 70);
        left = (ScreenUtils.getScreenWidth(getContext()) - width) / 2;
        top = left;
        right = left + width;
        bottom = top + width;
        //这个矩形是我们用来画弧形的矩形
        RectF oval = new RectF(left, top, right, bottom);
        //首先绘制整个圆灰色的背景
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_e5e5e5));
        // The grey full circle is the background for any part the slices do not cover.
        canvas.drawArc(oval, 0, 360, true, mPaint);

        // 绘制扇形
        float drawAngle = 0;//记录角度增量
        // Android arc angles start at 3 o'clock and grow clockwise, so 90 starts the first slice
        // at the bottom.
        float startAngle = 90;
        float prevAngle = 0;
        for (int i = 0; i < pieces.size(); i++) {
            // Non-positive pieces are skipped without touching startAngle or prevAngle, so the
            // next slice continues where the last drawn one ended.
            if (pieces.get(i).percent <= 0) {
                continue;
            }
            mPaint.setColor(ContextCompat.getColor(getContext(), pieces.get(i).color));
            // Each start is the previous start plus the previous sweep: pieces 0.25 and 0.5 give
            // arcs from 90 to 180 and from 180 to 360.
            startAngle += prevAngle;
            prevAngle = 360 * pieces.get(i).percent;
            canvas.drawArc(oval, startAngle, prevAngle, true, mPaint);

            drawAngle += prevAngle;
        }
        // The uncovered remainder is painted grey by sweeping backwards from 90: with drawAngle
        // 270 the sweep is -90, covering 0 to 90 degrees. A total of 0, or 360 and more, skips
        // this step.
        if (drawAngle < 360 && drawAngle > 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_e5e5e5));
            canvas.drawArc(oval, 90, drawAngle - 360, true, mPaint);
        }

    }

    /**
     * Stores both arrays by reference and schedules a redraw; texts needs at least two entries
     * because drawText reads indexes 0 and 1.
     */
    public void setupData(String[] texts, ArrayList<Piece> pieces) {
        this.texts = texts;
        this.pieces = pieces;
        invalidate();
    }

    public static class Piece {
        /**
         * percent is a fraction of 360 degrees, so 0.25 sweeps 90, and color is a color resource
         * id resolved with ContextCompat.getColor.
         */
        float percent;
        int color;

        public Piece(float percent, int color) {
            this.percent = percent;
            this.color = color;
        }
    }
}
