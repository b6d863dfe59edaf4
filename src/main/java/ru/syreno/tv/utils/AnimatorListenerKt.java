package ru.syreno.tv.utils;

import android.animation.Animator;

import compare.g_2;

/**
 * No-op callback bodies for ExtendedAnimatorListener; nothing runs beyond the g_2.f call on the
 * animator.
 */
public final class AnimatorListenerKt {

    public static void onAnimationStart(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        g_2.f(animator, "animation");
    }

    public static void onAnimationEnd(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        g_2.f(animator, "animation");
    }

    public static void onAnimationCancel(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        g_2.f(animator, "animation");
    }

    public static void onAnimationRepeat(ExtendedAnimatorListener extendedAnimatorListener, Animator animator) {
        g_2.f(animator, "animation");
    }
}
