/*
 * Immutable holder for an arc animation setup: an angle, a step count, a bounding RectF and a list
 * of float pairs. The second constructor fills in defaults for steps and bounds, then delegates to
 * the main one.
 */
package com.yandex.passport.ui.animation;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArcSpec {
    @NonNull
    public final RectF bounds;
    public final float angle;
    public final int steps;
    @NonNull
    public final List<Pair<Float, Float>> spec;

    public ArcSpec(float angle,
            int steps,
            RectF bounds,
            List<Pair<Float, Float>> spec) {
        // Both checks throw at construction if bounds or spec is null, so these final fields are
        // never null afterward.
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        Intrinsics.checkNotNullParameter(spec, "spec");
        this.angle = angle;
        this.steps = steps;
        this.bounds = bounds;
        this.spec = spec;
    }

    @NonNull
    public final RectF getBounds() {
        return this.bounds;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final int getSteps() {
        return this.steps;
    }

    // Substitutes default values for the parameters flagged in defaultsMask
    public ArcSpec(float angle, int steps, RectF bounds, List spec, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 selects steps = 1 and bit 4 a fresh empty RectF; angle and spec are always taken
        // as passed. Example: mask 6 gives steps 1 and new RectF(), whatever values were passed
        // for them.
        this(angle,
                (defaultsMask & 2) != 0 ? 1 : steps,
                (defaultsMask & 4) != 0 ? new RectF() : bounds,
                spec);
    }

    @NonNull
    public final List<Pair<Float, Float>> getSpec() {
        return this.spec;
    }
}
