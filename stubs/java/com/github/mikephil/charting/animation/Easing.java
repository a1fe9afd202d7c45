package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing: the easing curves the chart animations use.
 */
public class Easing {

    /** An easing curve for chart animations. */
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        if (input < 0.5f) {
            return 2f * input * input;
        }
        float t = 1f - input;
        return 1f - 2f * t * t;
    };
}
