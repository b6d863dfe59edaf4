package ru.syreno.tv.utils;

import android.view.animation.Animation;

/**
 * Adds nothing to Animation.AnimationListener; AnimationListenerKt holds callback bodies for it.
 */
public interface ExtendedAnimationListener extends Animation.AnimationListener {
}
