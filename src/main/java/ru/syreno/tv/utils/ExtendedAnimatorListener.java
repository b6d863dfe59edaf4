package ru.syreno.tv.utils;

import android.animation.Animator;

/**
 * Adds nothing to Animator.AnimatorListener; AnimatorListenerKt holds callback bodies for it.
 */
public interface ExtendedAnimatorListener extends Animator.AnimatorListener {
}
