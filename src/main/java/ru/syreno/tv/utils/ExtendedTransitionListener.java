package ru.syreno.tv.utils;

import androidx.transition.Transition;

/**
 * Adds nothing to Transition.TransitionListener; TransitionListenerKt holds callback bodies for
 * it.
 */
public interface ExtendedTransitionListener extends Transition.TransitionListener {
}
