/*
 * Shared Interpolator following a cubic Bézier curve with control points (0, 0) and (0.58, 1):
 * output changes fastest at the start and slows toward the end.
 */
package ru.syreno.tv.utils;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class EaseOutInterpolator implements Interpolator {
    public static final EaseOutInterpolator INSTANCE = new EaseOutInterpolator();
    public final Interpolator interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
