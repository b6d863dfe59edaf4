/*
 * Applies each animated float from the swipe snap-back animator as the translationY of the swipe
 * listener's panel container, moving the panel every frame.
 */
package ru.yandex.tellavik.gui;

import android.animation.ValueAnimator;

public class TouchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwipeTouchListener touchHandler;

    public TouchAnimatorListener(SwipeTouchListener touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchHandler.container.setTranslationY(((Float) animation.getAnimatedValue()));
    }
}
