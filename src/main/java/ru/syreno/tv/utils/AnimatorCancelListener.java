/*
 * Runs one lambda when an Animator is cancelled; start, end and repeat events are forwarded to
 * AnimatorListenerKt helpers instead. Android calls onAnimationEnd after onAnimationCancel, so a
 * cancel reaches both the lambda and the end helper.
 */
package ru.syreno.tv.utils;

import android.animation.Animator;

public final class AnimatorCancelListener implements ExtendedAnimatorListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCancelAction;

    public AnimatorCancelListener(kotlin.jvm.functions.Function0<kotlin.Unit> onCancelAction) {
        this.onCancelAction = onCancelAction;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.onCancelAction.invoke();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AnimatorListenerKt.onAnimationEnd(this, animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        AnimatorListenerKt.onAnimationRepeat(this, animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AnimatorListenerKt.onAnimationStart(this, animator);
    }
}
