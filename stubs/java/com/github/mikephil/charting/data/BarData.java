package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData: the bar data sets of a bar chart, their bar width, and
 * side-by-side grouping of several sets.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData() {
        super(null);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /** Width of one bar in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Places the sets' bars side by side: the i-th entries of all sets form group i, which starts
     * at fromX + i * groupWidth, where groupWidth = sets * (barWidth + barSpace) + groupSpace. The
     * entries' x values are rewritten to the bar centres.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<IBarDataSet> sets = getDataSets();
        if (sets.isEmpty()) {
            return;
        }
        int groups = 0;
        for (IBarDataSet set : sets) {
            groups = Math.max(groups, set.getValues().size());
        }
        float groupWidth = sets.size() * (barWidth + barSpace) + groupSpace;
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : sets) {
                x += barSpace / 2f;
                if (g < set.getValues().size()) {
                    set.getValues().get(g).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
