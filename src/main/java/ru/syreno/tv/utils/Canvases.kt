package ru.syreno.tv.utils

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws block with the canvas clipped to its clip bounds with rounded corners of radius px.
 */
inline fun Canvas.withRoundedCorners(radius: Int, block: (Canvas) -> Unit) {
    val saveCount = save()
    val clip = clipBounds
    clipPath(Path().apply {
        addRoundRect(RectF(clip), radius.toFloat(), radius.toFloat(), Path.Direction.CW)
    })
    block(this)
    restoreToCount(saveCount)
}

inline fun Canvas.clipWithRadius(radius: Int, block: (Canvas) -> Unit) = withRoundedCorners(radius, block)

fun Drawable.roundDrawable(radius: Int): RoundedDrawable = SupportUtilsKt.roundDrawable(this, radius)
