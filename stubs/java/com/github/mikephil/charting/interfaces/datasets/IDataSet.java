package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's data set interface: what the charts read from any data set.
 */
public interface IDataSet<T extends Entry> {

    List<T> getValues();

    String getLabel();

    int getColor(int index);

    void notifyDataSetChanged();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
