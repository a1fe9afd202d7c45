/*
 * Only mPhaseY is applied to the bars, so animateX leaves them unchanged here, while in the
 * library animateX reveals the bars from left to right.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart: draws one bar per entry, centred on its x and
 * getBarWidth() wide, rising from zero, with its value label from the data's value formatter.
 * A tap on a bar selects that entry.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] getXRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    private float baseline() {
        return Math.max(mYMin, Math.min(0f, mYMax));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = baseline();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                if (right < mContent.left || left > mContent.right) {
                    continue;
                }
                float value = base + (e.getY() - base) * mPhaseY;
                float top = toPixelY(Math.max(value, base));
                float bottom = toPixelY(Math.min(value, base));
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mRenderPaint);
                drawValue(canvas, e.getY(), (left + right) / 2f, e.getY() >= base ? top : bottom, dp(2));
            }
        }
    }

    /**
     * A tap must land within one bar's own x extent to select it; in the library the entry nearest
     * in x is chosen, so a tap between bars also selects one.
     */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (x < mContent.left || x > mContent.right || y < mContent.top || y > mContent.bottom) {
            return null;
        }
        float half = mData.getBarWidth() / 2f;
        List<IBarDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (BarEntry e : sets.get(s).getValues()) {
                if (x >= toPixelX(e.getX() - half) && x <= toPixelX(e.getX() + half)) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }
}
