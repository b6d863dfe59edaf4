package ru.syreno.tv.utils

import android.view.View

/**
 * Scales the view to scale while shown and back to 1 when not. A pivotX, as a fraction of the
 * width, moves the pivot first: 1 scales towards the right edge.
 */
fun View.animateScale(show: Boolean, scale: Float, pivotX: Float? = null, duration: Long) {
    if (pivotX != null) this.pivotX = width * pivotX
    animateScale(scaleIn = show, scaleFactorX = scale, duration = duration)
}

/**
 * Scales the view from its current scale to toValue on both axes.
 */
fun View.animateScale(toValue: Float, duration: Long) {
    animate().scaleX(toValue).scaleY(toValue).setDuration(duration).start()
}
