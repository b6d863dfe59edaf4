package ru.syreno.tv.utils;

import android.view.animation.Animation;

import compare.g_2;

/**
 * No-op callback bodies that take the listener as their first argument; nothing runs beyond the
 * g_2.f call on the animation.
 */
public final class AnimationListenerKt {

    public static void onAnimationStart(ExtendedAnimationListener extendedAnimationListener, Animation animation) {
        g_2.f(animation, "animation");
    }

    public static void onAnimationEnd(ExtendedAnimationListener extendedAnimationListener, Animation animation) {
        g_2.f(animation, "animation");
    }

    public static void onAnimationRepeat(ExtendedAnimationListener extendedAnimationListener, Animation animation) {
        g_2.f(animation, "animation");
    }
}
