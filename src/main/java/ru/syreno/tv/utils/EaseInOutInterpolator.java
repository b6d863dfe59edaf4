/*
 * Shared Interpolator following a cubic Bézier curve with control points (0.42, 0) and (0.58, 1):
 * output changes slowly at both ends, fastest around the middle.
 */
package ru.syreno.tv.utils;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class EaseInOutInterpolator implements Interpolator {
    public static final EaseInOutInterpolator INSTANCE = new EaseInOutInterpolator();
    public final Interpolator interpolator = PathInterpolatorCompat.create(0.42f, 0.0f, 0.58f, 1.0f);

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
