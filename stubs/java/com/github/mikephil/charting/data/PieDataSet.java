/*
 * Holds the slices plus two value-line lengths and a value position, which are stored and returned
 * unchanged.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet: the slices of a pie and where their values are drawn.
 */
public class PieDataSet extends DataSet<PieEntry> {

    /** Where a slice's value text goes. */
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
