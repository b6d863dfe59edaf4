/*
 * Static bodies, one per Transition.TransitionListener callback, each taking the listener as an
 * extra first argument that none of them reads.
 */
package ru.syreno.tv.utils;

import androidx.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op callback bodies for ExtendedTransitionListener; nothing runs beyond the Intrinsics.checkNotNullParameter call on the
 * transition.
 */
public final class TransitionListenerKt {

    public static void onTransitionStart(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        // checkNotNullParameter throws when transition is null and names the parameter in the
        // message; otherwise the method returns at once. The four methods below behave the same
        // way, each checking its transition argument and doing nothing more.
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public static void onTransitionEnd(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public static void onTransitionCancel(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public static void onTransitionPause(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public static void onTransitionResume(ExtendedTransitionListener extendedTransitionListener, Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }
}
