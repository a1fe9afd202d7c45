package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * Stand-in for MPAndroidChart's PieData: the one slice set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }

    /** Sum of the positive slice values. */
    public float getYValueSum() {
        float sum = 0f;
        PieDataSet set = getDataSet();
        if (set != null) {
            for (PieEntry e : set.getValues()) {
                if (e.getValue() > 0) {
                    sum += e.getValue();
                }
            }
        }
        return sum;
    }
}
