package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData: the data sets of one chart, the formatter and style of
 * their value labels, and the overall x/y range.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;

    protected ChartData(List<? extends T> sets) {
        if (sets != null) {
            dataSets.addAll(sets);
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T set) {
        if (set != null) {
            dataSets.add(set);
        }
    }

    /** Recomputes every set's min/max after entries were changed in place. */
    public void notifyDataChanged() {
        for (T set : dataSets) {
            set.notifyDataSetChanged();
        }
    }

    /**
     * The formatter is kept on this object only; MPAndroidChart's ChartData ignores a null
     * formatter and hands a non-null one to every data set.
     */
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The formatter for value labels; a plain number formatter when none was set. */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter();
        }
        return valueFormatter;
    }

    /**
     * The size is stored here only, while MPAndroidChart's setValueTextSize sets it on each data
     * set.
     */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getValues().size();
        }
        return count;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (!set.getValues().isEmpty()) {
                min = Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (!set.getValues().isEmpty()) {
                max = Math.max(max, set.getXMax());
            }
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            if (!set.getValues().isEmpty()) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            if (!set.getValues().isEmpty()) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max;
    }
}
