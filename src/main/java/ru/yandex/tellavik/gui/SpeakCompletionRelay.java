/*
 * When an animation ends, including after a cancel, it casts its callback to
 * BaseSpeakFragment.OnSpeakFinished and calls onFinish; any other callback type throws.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;

public class SpeakCompletionRelay extends AnimationEndAdapter {
    public final CircleViewAnimator.OnFinishCallback callback;

    public SpeakCompletionRelay(CircleViewAnimator viewAnimator, CircleViewAnimator.OnFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((BaseSpeakFragment.OnSpeakFinished)callback).onFinish();
    }
}
