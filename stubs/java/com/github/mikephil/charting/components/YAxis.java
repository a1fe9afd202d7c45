package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis: a vertical value axis on the left or right side.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
