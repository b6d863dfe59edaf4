/*
 * Converts dp values to pixels using the system Resources display density, read once when the
 * class loads, not a per-context density.
 */
package com.yandex.passport.ui.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Dimension;
import androidx.annotation.Px;

import kotlin.math.MathKt;

public final class DensityUtils {
    public static final DisplayMetrics displayMetrics;

    static {
        Resources system = Resources.getSystem();
        displayMetrics = system.getDisplayMetrics();
    }

    @Px
    public static final int dpToPx(@Dimension(unit = 0) int i) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return MathKt.roundToInt(((float) i) * displayMetrics.density);
    }

    @Px
    public static final float dpToPxFloat(@Dimension(unit = 0) int i) {
        return ((float) i) * displayMetrics.density;
    }

    @Px
    public static final int dpToPx(@Dimension(unit = 0) float f) {
        return MathKt.roundToInt(f * displayMetrics.density);
    }
}
