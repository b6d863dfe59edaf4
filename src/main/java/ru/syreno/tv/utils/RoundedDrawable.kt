/*
 * Draws the wrapped drawable inside canvas.withRoundedCorners(radius), using the canvas that the
 * block receives.
 */
package ru.syreno.tv.utils

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class RoundedDrawable(drawable: Drawable, val radius: Int) : DrawableWrapper(drawable) {
    override fun draw(canvas: Canvas) {
        canvas.withRoundedCorners(radius) { super.draw(it) }
    }
}
