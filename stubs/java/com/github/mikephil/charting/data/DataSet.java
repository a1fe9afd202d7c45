package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet: a labelled list of entries with its colors and the
 * min/max of its values. The list is kept by reference, so a caller that refills it calls
 * notifyDataSetChanged().
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        notifyDataSetChanged();
    }

    @Override
    public List<T> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        if (colors != null) {
            this.colors.addAll(colors);
        }
        if (this.colors.isEmpty()) {
            this.colors.add(Color.GRAY);
        }
    }

    /** The color at index, wrapping around when there are fewer colors than entries. */
    @Override
    public int getColor(int index) {
        return colors.get(Math.abs(index) % colors.size());
    }

    @Override
    public void notifyDataSetChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }
}
