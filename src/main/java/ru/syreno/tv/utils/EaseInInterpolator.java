/*
 * Shared Interpolator following a cubic Bézier curve with control points (0.42, 0) and (1, 1):
 * output rises slowly at first, then fastest near the end.
 */
package ru.syreno.tv.utils;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class EaseInInterpolator implements Interpolator {
    public static final EaseInInterpolator INSTANCE = new EaseInInterpolator();
    public final Interpolator interpolator = PathInterpolatorCompat.create(0.42f, 0.0f, 1.0f, 1.0f);

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
