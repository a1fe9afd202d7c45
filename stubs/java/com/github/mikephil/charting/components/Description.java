package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: a small text drawn at the chart's bottom right.
 */
public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }
}
