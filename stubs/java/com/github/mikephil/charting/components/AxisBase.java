package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase: label formatter, label step, grid lines and a fixed
 * minimum of one axis.
 */
public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private float granularity;
    private boolean drawGridLines = true;
    private boolean customMinimum;
    private float axisMinimum;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The label formatter; a plain number formatter when none was set. */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter();
        }
        return valueFormatter;
    }

    /** Smallest step between two labels; 0 lets the chart pick a step. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        this.customMinimum = true;
        this.axisMinimum = min;
    }

    public boolean isAxisMinimumCustom() {
        return customMinimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
