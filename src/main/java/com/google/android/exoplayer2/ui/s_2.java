package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;

import app.drawable.OffsetDrawable;

/**
 * Moves the loading gradient: each animation frame becomes the drawable's horizontal offset, and
 * the drawable is redrawn.
 */
public final class s_2 implements ValueAnimator.AnimatorUpdateListener {
    public final OffsetDrawable drawable;

    public s_2(OffsetDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        drawable.offset = (Float) animator.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
