package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: joins each data set's points with a straight or cubic
 * line in the set's color, draws the point circles and the value labels from the data's value
 * formatter. A tap selects the nearest point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] getXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    @Override
    protected void prepare(RectF area) {
        // Half a label's room on both sides, so the first and last x labels are not cut off.
        RectF inset = new RectF(area);
        // The 12 dp side inset is specific to this stub and has no counterpart in MPAndroidChart's
        // LineChart.
        inset.inset(dp(12), 0);
        super.prepare(inset);
    }

    @Override
    protected void drawData(Canvas canvas) {
        Path path = new Path();
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * mPhaseX);
            if (count == 0) {
                continue;
            }
            path.reset();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < count; i++) {
                float x = toPixelX(values.get(i).getX());
                float y = toPixelY(values.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Control points at the horizontal midpoint give an S-curve between each pair
                    // of points; MPAndroidChart instead shapes the cubic curve from the
                    // neighbouring points and the set's cubic intensity.
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mRenderPaint);

            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < count; i++) {
                float x = toPixelX(values.get(i).getX());
                float y = toPixelY(values.get(i).getY());
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, mRenderPaint);
                }
                drawValue(canvas, values.get(i).getY(), x, y, radius + dp(2));
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (x < mContent.left || x > mContent.right || y < mContent.top || y > mContent.bottom) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getValues()) {
                float dx = toPixelX(e.getX()) - x;
                float dy = toPixelY(e.getY()) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
