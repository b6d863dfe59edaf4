/*
 * Adapts a Kotlin no-argument function into an ExtendedAnimationListener: onAnimationStart checks
 * that the animation is non-null and then invokes the stored function, while end and repeat events
 * go, with this listener, to static helpers in AnimationListenerKt.
 */
package ru.syreno.tv.utils;

import android.view.animation.Animation;

public final class AnimationStartListener implements ExtendedAnimationListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onStart;

    public AnimationStartListener(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        this.onStart = function0;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        this.onStart.invoke();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationListenerKt.onAnimationEnd(this, animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationListenerKt.onAnimationRepeat(this, animation);
    }
}
