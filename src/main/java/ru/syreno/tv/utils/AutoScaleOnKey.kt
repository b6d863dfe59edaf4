package ru.syreno.tv.utils

import android.view.View

/*
 * Press scaling on the action keys: pressing scales the target to the pressed factor and releasing
 * scales it back. The forms differ only in which view scales and what else is told of it.
 */

/**
 * This view scales to pressedScaleFactor on press and back to initScaleFactor on release; onClick
 * is told of each, with true for the press.
 */
fun View.autoScaleOnKey(
    pressedScaleFactor: Float,
    initScaleFactor: Float,
    duration: Long = 100L,
    onClick: ((View, Boolean) -> Unit)? = null
) = autoScaleOnPress(pressedScaleFactor, initScaleFactor, duration, this, onClick)

/**
 * Pressing this view scales targetView, e.g. the focus frame drawn around it, to scale.
 */
fun View.autoScaleOnKey(scale: Float, targetView: View, duration: Long = 100L) =
    autoScaleOnPress(scale, 1f, duration, targetView)

/**
 * Pressing this view scales focusedDrawable, the focus frame drawn around it, to scaleFactor.
 */
fun View.autoScaleOnKey(scaleFactor: Float, animationDuration: Long, focusedDrawable: View) =
    autoScaleOnPress(scaleFactor, 1f, animationDuration, focusedDrawable)
