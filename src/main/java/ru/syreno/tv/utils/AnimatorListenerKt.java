/*
 * Static bodies that the default methods of ExtendedAnimatorListener call, one for each
 * Animator.AnimatorListener callback; the listener argument is not read by any of them.
 */
package ru.syreno.tv.utils;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op callback bodies for ExtendedAnimatorListener; nothing runs beyond the Intrinsics.checkNotNullParameter call on the
 * animator.
 */
public final class AnimatorListenerKt {

    public static void onAnimationStart(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        // The only effect is that a null animator throws, with "animation" given as the parameter
        // name in the message; the three methods below behave the same way.
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public static void onAnimationEnd(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public static void onAnimationCancel(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public static void onAnimationRepeat(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
