package ru.syreno.tv.utils

import android.view.View

/**
 * The view grows to scale while it has focus; callback is told of each change, with true when
 * focus is gained.
 */
fun View.scaleOnPressWithCallback(scale: Float, callback: ((View, Boolean) -> Unit)? = null) =
    scaleOnFocusChange(scaleFactor = scale, onScaleStart = callback)
