package androidx.constraintlayout.core.state;

/**
 * Maps the progress of a transition, from 0 to 1, to the eased progress.
 */
public interface Interpolator {
    float getInterpolation(float v);
}
