package ru.syreno.tv.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * A new drawable holding both the given drawables for their states and this drawable's own
 * states; see StateListDrawableUtils.mergeStates.
 */
fun StateListDrawable.mergeStates(vararg pairs: Pair<Drawable, IntArray>): StateListDrawable =
    StateListDrawableUtils.mergeStates(this, *pairs)
