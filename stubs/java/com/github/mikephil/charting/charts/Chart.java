/*
 * Unlike the library, this stub handles only taps and sideways drags of a chart zoomed by
 * setScaleMinima, with no pinch or double-tap zoom and no fling. It keeps no highlighted value, so
 * nothing is marked after a tap.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's Chart: the base View of the bar, line and pie charts. It holds the
 * data, description, legend and animation phases, lays out the legend, and turns a tap into a
 * value selection for the OnChartValueSelectedListener. Subclasses draw the data into the content
 * rectangle and find the value under a touch point.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final float mDensity;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mHorizontalDrag;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Extra space in dp around the drawing, on top of the view's padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, Easing.Linear, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, Easing.Linear, false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, TimeInterpolator easing, final boolean xAxis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            float phase = (float) animation.getAnimatedValue();
            if (xAxis) {
                mPhaseX = phase;
            } else {
                mPhaseY = phase;
            }
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    protected boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            mLabelPaint.setColor(Color.GRAY);
            mLabelPaint.setTextSize(dp(12));
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            // The no-data text is fixed in this stub; the library lets setNoDataText change it.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<List<Integer>> rows = new ArrayList<>();
        float[] legendHeight = new float[1];
        RectF area = layoutArea(labels, colors, rows, legendHeight);
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        prepare(area);
        drawChart(canvas);
        drawLegend(canvas, area, labels, colors, rows, legendHeight[0]);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mLabelPaint.setColor(mDescription.getTextColor());
            mLabelPaint.setTextSize(dp(mDescription.getTextSize()));
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mLabelPaint);
        }
    }

    /**
     * The space left for the data once padding, extra offsets and an outside legend are taken
     * off. Fills the legend items, their rows and the legend height.
     */
    private RectF layoutArea(List<String> labels, List<Integer> colors, List<List<Integer>> rows,
                             float[] legendHeight) {
        RectF area = new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight),
                getHeight() - getPaddingBottom() - dp(mExtraBottom));
        if (mLegend.isEnabled()) {
            collectLegend(labels, colors);
        }
        rows.addAll(layoutLegend(labels, area.width()));
        legendHeight[0] = rows.isEmpty() ? 0f : rows.size() * legendLineHeight() + dp(mLegend.getYOffset());
        if (!mLegend.isDrawInsideEnabled()) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                area.top += legendHeight[0];
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                area.bottom -= legendHeight[0];
            }
        }
        return area;
    }

    /** Works out the geometry of the data inside area; runs before drawing and hit testing. */
    protected abstract void prepare(RectF area);

    /** Draws the data (and axes) with the geometry from prepare. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight points at, or null. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** Moves the visible part of the chart by dx pixels; true when the chart scrolled. */
    protected boolean onDragBy(float dx) {
        return false;
    }

    /** One legend item per data set that has a label. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    private float legendLineHeight() {
        mLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent + dp(mLegend.getYEntrySpace()) + dp(2);
    }

    private float legendItemWidth(String label) {
        mLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        return formSize() + dp(4) + mLabelPaint.measureText(label) + dp(8);
    }

    private float formSize() {
        return mLegend.getForm() == Legend.LegendForm.LINE ? dp(14) : dp(8);
    }

    private List<List<Integer>> layoutLegend(List<String> labels, float width) {
        List<List<Integer>> rows = new ArrayList<>();
        List<Integer> row = null;
        float used = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float w = legendItemWidth(labels.get(i));
            boolean newRow = row == null || mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || used + w > width;
            if (newRow) {
                row = new ArrayList<>();
                rows.add(row);
                used = 0f;
            }
            row.add(i);
            used += w;
        }
        return rows;
    }

    private void drawLegend(Canvas canvas, RectF area, List<String> labels, List<Integer> colors,
                            List<List<Integer>> rows, float legendHeight) {
        if (rows.isEmpty()) {
            return;
        }
        float lineHeight = legendLineHeight();
        float top;
        Legend.LegendVerticalAlignment v = mLegend.getVerticalAlignment();
        if (mLegend.isDrawInsideEnabled()) {
            top = v == Legend.LegendVerticalAlignment.TOP ? area.top
                    : v == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom - legendHeight
                    : area.centerY() - legendHeight / 2f;
        } else {
            top = v == Legend.LegendVerticalAlignment.TOP ? area.top - legendHeight
                    : v == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom + dp(mLegend.getYOffset())
                    : area.centerY() - legendHeight / 2f;
        }
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        for (int r = 0; r < rows.size(); r++) {
            List<Integer> row = rows.get(r);
            float rowWidth = 0f;
            for (int i : row) {
                rowWidth += legendItemWidth(labels.get(i));
            }
            float x;
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                x = area.right - rowWidth - dp(mLegend.getXOffset());
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                x = area.centerX() - rowWidth / 2f;
            } else {
                x = area.left + dp(mLegend.getXOffset());
            }
            float baseline = top + r * lineHeight - fm.ascent;
            float centerY = baseline + (fm.ascent + fm.descent) / 2f;
            for (int i : row) {
                mRenderPaint.setColor(colors.get(i));
                mRenderPaint.setStyle(Paint.Style.FILL);
                float form = formSize();
                if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    mRenderPaint.setStrokeWidth(dp(2));
                    canvas.drawLine(x, centerY, x + form, centerY, mRenderPaint);
                } else if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2f, centerY, form / 2f, mRenderPaint);
                } else {
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mRenderPaint);
                }
                mLabelPaint.setColor(mLegend.getTextColor());
                canvas.drawText(labels.get(i), x + form + dp(4), baseline, mLabelPaint);
                x += legendItemWidth(labels.get(i));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && (Math.abs(event.getX() - mDownX) > mTouchSlop
                        || Math.abs(event.getY() - mDownY) > mTouchSlop)) {
                    mDragging = true;
                    mHorizontalDrag = Math.abs(event.getX() - mDownX) > Math.abs(event.getY() - mDownY);
                }
                if (mDragging && mHorizontalDrag && onDragBy(event.getX() - mLastX) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    // With a listener set, every tap here reports a selection or
                    // onNothingSelected. The library instead remembers the last highlight, and a
                    // second tap on that same value clears it and reports onNothingSelected.
                    selectAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        if (mSelectionListener == null || !hasEntries()) {
            return;
        }
        RectF area = layoutArea(new ArrayList<String>(), new ArrayList<Integer>(),
                new ArrayList<List<Integer>>(), new float[1]);
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        prepare(area);
        Highlight highlight = getHighlightByTouchPoint(x, y);
        Entry entry = highlight == null ? null : getEntryForHighlight(highlight);
        if (entry != null) {
            mSelectionListener.onValueSelected(entry, highlight);
        } else {
            mSelectionListener.onNothingSelected();
        }
    }
}
