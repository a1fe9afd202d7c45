package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ColorTemplate: the palette the report charts color their data with.
 */
public class ColorTemplate {

    public static final int[] REPORT_COLORS = {
            0xFF4A90E2, 0xFFF5A623, 0xFF7ED321, 0xFFE2574C, 0xFF9B59B6,
            0xFF50C8C6, 0xFFF8D347, 0xFF8D6E63, 0xFF607D8B, 0xFFEC6FAE
    };
}
