package ru.syreno.tv.utils;

import android.view.animation.Animation;

/**
 * Gives every callback the no-op body that AnimationListenerKt holds, so implementors override only
 * the callbacks they need.
 */
public interface ExtendedAnimationListener extends Animation.AnimationListener {
    @Override
    default void onAnimationStart(Animation animation) {
        AnimationListenerKt.onAnimationStart(this, animation);
    }

    @Override
    default void onAnimationEnd(Animation animation) {
        AnimationListenerKt.onAnimationEnd(this, animation);
    }

    @Override
    default void onAnimationRepeat(Animation animation) {
        AnimationListenerKt.onAnimationRepeat(this, animation);
    }
}
