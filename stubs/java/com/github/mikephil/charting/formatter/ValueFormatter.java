package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter: turns a value or an axis position into label text.
 * By default whole numbers are shown without decimals and others with one decimal.
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
