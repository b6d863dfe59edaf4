/*
 * Lets a class implement Transition.TransitionListener by overriding only the callbacks it needs;
 * four of the defaults call into TransitionListenerKt, whose only effect is a null check on the
 * transition.
 */
package ru.syreno.tv.utils;

import androidx.transition.Transition;

/**
 * Gives every callback the no-op body that TransitionListenerKt holds, so implementors override only
 * the callbacks they need.
 */
public interface ExtendedTransitionListener extends Transition.TransitionListener {
    @Override
    default void onTransitionStart(Transition transition) {
        TransitionListenerKt.onTransitionStart(this, transition);
    }

    @Override
    default void onTransitionEnd(Transition transition) {
        TransitionListenerKt.onTransitionEnd(this, transition);
    }

    @Override
    default void onTransitionCancel(Transition transition) {
        TransitionListenerKt.onTransitionCancel(this, transition);
    }

    @Override
    default void onTransitionPause(Transition transition) {
        TransitionListenerKt.onTransitionPause(this, transition);
    }

    /**
     * This default is empty and, unlike the other four, does no null check on transition.
     */
    @Override
    default void onTransitionResume(Transition transition) {
    }
}
