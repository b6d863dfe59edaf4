/*
 * Animator listener that calls onFinish when an animation ends, after casting its callback to
 * BaseSpeakFragment.OnSpeakFinished. A callback of another type throws ClassCastException.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

public class SpeakCompletionListener extends AnimationEndAdapter {
    public final CircleViewAnimator.OnFinishCallback callback;

    public SpeakCompletionListener(CircleViewAnimator viewAnimator, CircleViewAnimator.OnFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((BaseSpeakFragment.OnSpeakFinished) callback).onFinish();
    }
}
