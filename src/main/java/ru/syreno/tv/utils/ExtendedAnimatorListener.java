package ru.syreno.tv.utils;

import android.animation.Animator;

/**
 * Gives every callback the no-op body that AnimatorListenerKt holds, so implementors override only
 * the callbacks they need.
 */
public interface ExtendedAnimatorListener extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animation) {
        AnimatorListenerKt.onAnimationStart(this, animation);
    }

    @Override
    default void onAnimationEnd(Animator animation) {
        AnimatorListenerKt.onAnimationEnd(this, animation);
    }

    @Override
    default void onAnimationRepeat(Animator animation) {
        AnimatorListenerKt.onAnimationRepeat(this, animation);
    }

    @Override
    default void onAnimationCancel(Animator animation) {
        AnimatorListenerKt.onAnimationCancel(this, animation);
    }
}
