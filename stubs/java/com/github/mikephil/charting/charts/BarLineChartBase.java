package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase: the x axis and two y axes shared by the bar and
 * line charts. It maps data values to pixels, draws the axis labels through the axes' value
 * formatters, and, when setScaleMinima zooms in on x, lets the user drag the chart sideways.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mScroll;

    protected final RectF mContent = new RectF();
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    private float mVirtualWidth;
    private final List<Float> mYLabels = new ArrayList<>();
    private float mXStep;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Minimum zoom: scaleX 2 shows half of the x range at a time; values below 1 mean 1. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleX = Math.max(1f, scaleX);
        // This stub stores scaleY but never reads it, so only the x axis zooms; the library
        // applies both minimum scales at once.
        mScaleY = Math.max(1f, scaleY);
        invalidate();
    }

    /** The x range [min, max] the chart shows for its data. */
    protected abstract float[] getXRange();

    /** Draws the data sets with the current mapping. */
    protected abstract void drawData(Canvas canvas);

    protected float toPixelX(float x) {
        return mContent.left - mScroll + (x - mXMin) / (mXMax - mXMin) * mVirtualWidth;
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /**
     * In this stub a formatter that throws gives an empty label; in the library the exception
     * propagates to the caller.
     */
    protected String format(ValueFormatter formatter, float value) {
        try {
            String text = formatter.getFormattedValue(value);
            return text == null ? "" : text;
        } catch (RuntimeException e) {
            // A formatter that has no label for this position draws nothing there.
            return "";
        }
    }

    @Override
    protected void prepare(RectF area) {
        float[] xRange = getXRange();
        mXMin = xRange[0];
        mXMax = xRange[1];
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }

        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        // Both y axes here use the left axis's minimum, granularity and label list, so the right
        // axis mirrors the left one. In the library each axis computes its own range and labels
        // from its own settings and from the data sets bound to it.
        mYMin = mAxisLeft.isAxisMinimumCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, dataMin);
        float top = Math.max(dataMax, mYMin);
        float step = niceStep((top - mYMin) / 5f);
        if (mAxisLeft.getGranularity() > step) {
            step = mAxisLeft.getGranularity();
        }
        mYMax = (float) (Math.ceil((top + (top - mYMin) * 0.05f) / step) * step);
        if (mYMax <= mYMin) {
            mYMax = mYMin + step;
        }
        mYLabels.clear();
        for (double v = Math.ceil(mYMin / step) * step; v <= mYMax + step / 1000f; v += step) {
            mYLabels.add((float) v);
        }

        mContent.set(area);
        mLabelPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = 0f;
        for (float v : mYLabels) {
            yLabelWidth = Math.max(yLabelWidth, mLabelPaint.measureText(format(mAxisLeft.getValueFormatter(), v)));
        }
        if (mAxisLeft.isEnabled()) {
            mContent.left += yLabelWidth + dp(mAxisLeft.getXOffset()) + dp(2);
        }
        if (mAxisRight.isEnabled()) {
            mContent.right -= yLabelWidth + dp(mAxisRight.getXOffset()) + dp(2);
        }
        mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float xLabelHeight = fm.descent - fm.ascent + dp(mXAxis.getYOffset());
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mContent.bottom -= xLabelHeight;
            } else {
                mContent.top += xLabelHeight;
            }
        }
        // Room above the highest point for its value label.
        mContent.top += dp(mData.getValueTextSize()) + dp(4);

        mVirtualWidth = mContent.width() * mScaleX;
        mScroll = Math.max(0f, Math.min(mScroll, mVirtualWidth - mContent.width()));

        // One x label per granularity step, widened until neighbouring labels do not overlap.
        float granularity = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity()
                : niceStep((mXMax - mXMin) / 6f);
        float widest = 0f;
        for (double v = Math.ceil(mXMin / granularity) * granularity; v <= mXMax; v += granularity) {
            widest = Math.max(widest, mLabelPaint.measureText(format(mXAxis.getValueFormatter(), (float) v)));
        }
        float pixelsPerUnit = mVirtualWidth / (mXMax - mXMin);
        mXStep = granularity;
        while (mXStep * pixelsPerUnit < widest + dp(4) && mXStep < (mXMax - mXMin)) {
            mXStep += granularity;
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1));

        // y axes: grid lines and labels
        if (mAxisLeft.isEnabled() || mAxisRight.isEnabled()) {
            for (float v : mYLabels) {
                float y = toPixelY(v);
                if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                    mRenderPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(mContent.left, y, mContent.right, y, mRenderPaint);
                }
                drawYLabel(canvas, mAxisLeft, v, y, true);
                drawYLabel(canvas, mAxisRight, v, y, false);
            }
            mRenderPaint.setColor(Color.GRAY);
            if (mAxisLeft.isEnabled()) {
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mRenderPaint);
            }
            if (mAxisRight.isEnabled()) {
                canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mRenderPaint);
            }
        }

        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());

        // x axis: line, grid lines and labels
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = bottom ? mContent.bottom : mContent.top;
            mRenderPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mRenderPaint);
            mLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            float baseline = bottom ? mContent.bottom + dp(mXAxis.getYOffset()) / 2f - fm.ascent
                    : mContent.top - dp(mXAxis.getYOffset()) / 2f - fm.descent;
            for (double v = Math.ceil(mXMin / mXStep) * mXStep; v <= mXMax + mXStep / 1000f; v += mXStep) {
                float x = toPixelX((float) v);
                if (x < mContent.left - dp(1) || x > mContent.right + dp(1)) {
                    continue;
                }
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mRenderPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, mContent.top, x, mContent.bottom, mRenderPaint);
                }
                canvas.drawText(format(mXAxis.getValueFormatter(), (float) v), x, baseline, mLabelPaint);
            }
        }

        // No highlight is drawn for a selected value in this stub; the library marks the selected
        // entry on the chart.
        drawData(canvas);
        canvas.restore();
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float y, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float x = left ? mContent.left - dp(axis.getXOffset()) : mContent.right + dp(axis.getXOffset());
        canvas.drawText(format(axis.getValueFormatter(), value), x, y - (fm.ascent + fm.descent) / 2f, mLabelPaint);
    }

    /** Draws a data value label centred above (or below, for negatives) the point x, y. */
    protected void drawValue(Canvas canvas, float value, float x, float y, float gap) {
        mValuePaint.setTextSize(dp(mData.getValueTextSize()));
        mValuePaint.setColor(mData.getValueTextColor());
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        float baseline = value >= 0 ? y - gap - fm.descent : y + gap - fm.ascent;
        canvas.drawText(format(mData.getValueFormatter(), value), x, baseline, mValuePaint);
    }

    @Override
    protected boolean onDragBy(float dx) {
        if (mScaleX <= 1f) {
            return false;
        }
        mScroll -= dx;
        invalidate();
        return true;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= sets.size()) {
            return null;
        }
        for (Entry e : sets.get(highlight.getDataSetIndex()).getValues()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    /** A step of 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return (float) (step * magnitude);
    }
}
