/*
 * Mirrors the delegate about the point (0.5, 0.5): input 0.25 returns 1 minus the delegate's value
 * at 0.75.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public final class ReversedInterpolator implements Interpolator {
    public final Interpolator delegate;

    public ReversedInterpolator(Interpolator delegate) {
        this.delegate = delegate;
    }

    @Override
    public float getInterpolation(float input) {
        return 1f - delegate.getInterpolation(1f - input);
    }
}
