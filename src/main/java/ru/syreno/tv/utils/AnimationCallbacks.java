/*
 * Adapts two Kotlin lambdas to an Animation listener: one runs when the animation starts, the
 * other when it ends. Repeat events go to AnimationListenerKt.onAnimationRepeat and never invoke
 * either lambda.
 */
package ru.syreno.tv.utils;

import android.view.animation.Animation;

public final class AnimationCallbacks implements ExtendedAnimationListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onStartAction;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onEndAction;

    public AnimationCallbacks(kotlin.jvm.functions.Function0<kotlin.Unit> onStartAction, kotlin.jvm.functions.Function0<kotlin.Unit> onEndAction) {
        this.onStartAction = onStartAction;
        this.onEndAction = onEndAction;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.onEndAction.invoke();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.onStartAction.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationListenerKt.onAnimationRepeat(this, animation);
    }
}
