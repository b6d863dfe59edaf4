package ru.syreno.tv.utils;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op callback bodies that take the listener as their first argument; nothing runs beyond the
 * Intrinsics.checkNotNullParameter call on the animation.
 */
public final class AnimationListenerKt {

    public static void onAnimationStart(ExtendedAnimationListener extendedAnimationListener, Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public static void onAnimationEnd(ExtendedAnimationListener extendedAnimationListener, Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public static void onAnimationRepeat(ExtendedAnimationListener extendedAnimationListener, Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
