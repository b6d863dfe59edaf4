package ru.yandex.tellavik.gui;

import android.animation.Animator;

/**
 * An animator listener for the cases that only act when the animation ends.
 */
public abstract class AnimationEndAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
