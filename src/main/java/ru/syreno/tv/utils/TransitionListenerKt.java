package ru.syreno.tv.utils;

import androidx.transition.Transition;

import compare.g_2;

/**
 * No-op callback bodies for ExtendedTransitionListener; nothing runs beyond the g_2.f call on the
 * transition.
 */
public final class TransitionListenerKt {

    public static void onTransitionStart(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        g_2.f(transition, "transition");
    }

    public static void onTransitionEnd(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        g_2.f(transition, "transition");
    }

    public static void onTransitionCancel(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        g_2.f(transition, "transition");
    }

    public static void onTransitionPause(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        g_2.f(transition, "transition");
    }

    public static void onTransitionResume(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        g_2.f(transition, "transition");
    }
}
