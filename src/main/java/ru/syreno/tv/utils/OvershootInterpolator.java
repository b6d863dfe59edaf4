/*
 * Shared Interpolator following a cubic Bézier curve with control points (0.25, 10) and (0.25, 1):
 * output shoots far above 1 early, then settles to 1 at input 1.
 */
package ru.syreno.tv.utils;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class OvershootInterpolator implements Interpolator {
    public static final OvershootInterpolator INSTANCE = new OvershootInterpolator();
    public final Interpolator interpolator = PathInterpolatorCompat.create(0.25f, 10.0f, 0.25f, 1.0f);

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}
