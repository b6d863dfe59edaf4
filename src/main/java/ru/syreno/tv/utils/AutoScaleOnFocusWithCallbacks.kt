package ru.syreno.tv.utils

import android.view.View

/**
 * Scales the view by scalingFactor while it has focus; onFocused runs as the scaling starts and
 * onBounded once it has ended.
 */
fun View.autoScaleOnFocusWithCallbacks(
    scalingFactor: Float,
    animationTime: Long,
    onFocused: (View, Boolean) -> Unit,
    onBounded: (View, Boolean) -> Unit,
) = autoScaleOnFocus(scalingFactor, 1f, animationTime, onFocused, onBounded)
