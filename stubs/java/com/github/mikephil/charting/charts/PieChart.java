package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart: draws one slice per positive entry, clockwise from the
 * top, in the set's colors, with the value labels (as percentages when setUsePercentValues is on)
 * from the data's value formatter, inside the slices or outside on a two-part line. A tap on a
 * slice selects its entry.
 */
public class PieChart extends Chart<PieData> {

    private static final float START_ANGLE = 270f;

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private final RectF mCircle = new RectF();
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        // The flag is only stored and never read here, so this pie never turns under a drag,
        // unlike MPAndroidChart, where an enabled pie rotates with the user's touch.
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    private boolean valuesOutside() {
        PieDataSet set = mData.getDataSet();
        return set != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getValues().size(); i++) {
            String label = set.getValues().get(i).getLabel();
            if (label != null && !label.isEmpty()) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void prepare(RectF area) {
        float radius = Math.min(area.width(), area.height()) / 2f;
        if (valuesOutside()) {
            // Leave room for the value lines and their labels around the pie.
            radius = radius / (1f + mData.getDataSet().getValueLinePart1Length()) - dp(mData.getValueTextSize()) - dp(4);
        } else {
            radius -= dp(2);
        }
        mRadius = Math.max(radius, dp(4));
        mCircle.set(area.centerX() - mRadius, area.centerY() - mRadius,
                area.centerX() + mRadius, area.centerY() + mRadius);
    }

    private String valueText(float value, float sum) {
        float shown = mUsePercentValues && sum > 0 ? value / sum * 100f : value;
        // A formatter that throws or returns null gives an empty label in this stub;
        // MPAndroidChart passes the formatter's result through and does not catch its exceptions.
        try {
            String text = mData.getValueFormatter().getFormattedValue(shown);
            return text == null ? "" : text;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0) {
            return;
        }
        List<PieEntry> values = set.getValues();
        boolean outside = valuesOutside();
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        float holeRadius = mDrawHole ? mRadius * 0.5f : 0f;
        mValuePaint.setTextSize(dp(mData.getValueTextSize()));
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();

        float angle = START_ANGLE;
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i).getValue();
            if (value <= 0) {
                continue;
            }
            float sweep = value / sum * 360f * mPhaseY;
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(mCircle, angle, sweep, true, mRenderPaint);

            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String text = valueText(value, sum);
            if (outside) {
                float r1 = mRadius;
                float r2 = mRadius * (1f + set.getValueLinePart1Length());
                float x2 = cx + r2 * cos;
                float y2 = cy + r2 * sin;
                float length = mRadius * set.getValueLinePart2Length() * 0.4f;
                float x3 = cos >= 0 ? x2 + length : x2 - length;
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(1));
                canvas.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, mRenderPaint);
                canvas.drawLine(x2, y2, x3, y2, mRenderPaint);
                mValuePaint.setColor(mData.getValueTextColor());
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, cos >= 0 ? x3 + dp(2) : x3 - dp(2), y2 - (fm.ascent + fm.descent) / 2f, mValuePaint);
            } else {
                float r = (holeRadius + mRadius) / 2f;
                mValuePaint.setColor(mData.getValueTextColor());
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + r * cos, cy + r * sin - (fm.ascent + fm.descent) / 2f, mValuePaint);
            }
            if (mDrawEntryLabels && values.get(i).getLabel() != null) {
                float r = (holeRadius + mRadius) / 2f;
                float baseline = cy + r * sin - (fm.ascent + fm.descent) / 2f + (outside ? 0f : fm.descent - fm.ascent);
                mValuePaint.setColor(Color.WHITE);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                // Entry labels reuse the value text size here, while MPAndroidChart sizes them
                // separately, 13 dp by default.
                canvas.drawText(values.get(i).getLabel(), cx + r * cos, baseline, mValuePaint);
            }
            angle += sweep;
        }
        // Only the white hole is drawn; by default MPAndroidChart's PieChart also draws a
        // half-transparent ring around the hole, reaching 55% of the radius.
        if (mDrawHole) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0) {
            return null;
        }
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > mRadius || (mDrawHole && distance < mRadius * 0.5f)) {
            return null;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720.0) % 360.0;
        float start = 0f;
        List<PieEntry> values = set.getValues();
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i).getValue();
            if (value <= 0) {
                continue;
            }
            float sweep = value / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, value, 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        PieDataSet set = mData.getDataSet();
        int index = (int) highlight.getX();
        if (set == null || index < 0 || index >= set.getValues().size()) {
            return null;
        }
        return set.getValues().get(index);
    }
}
