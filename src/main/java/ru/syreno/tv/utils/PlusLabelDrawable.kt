/*
 * Draws the wrapped drawable, then draws a label icon centred over it. The icon is sized to 45% of
 * the width and 30% of the height of the current bounds, recomputed on every bounds change.
 */
package ru.syreno.tv.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.android.res.getDrawableCompat
import ru.syreno.zeasn.tv.R

class PlusLabelDrawable(context: Context, drawable: Drawable) : DrawableWrapper(drawable) {

    /**
     * The icon is loaded on first use. When the lookup yields null, only the wrapped drawable is
     * drawn.
     */
    private val plusLogoDrawable: Drawable? by lazy { context.getDrawableCompat(R.drawable.ic_plus_label) }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // This is drawn after super, so the label sits on top.
        plusLogoDrawable?.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Example with bounds (0,0,200,100): width 90 and height 30, offsetX 100-45=55 and offsetY
        // 50-15=35, giving (55,35,145,65). bounds.width()/2 is integer division, so an odd width
        // such as 201 halves to 100.
        val width = bounds.width() * LOGO_WIDTH_PERCENT
        val height = bounds.height() * LOGO_HEIGHT_PERCENT
        val offsetX = bounds.left + bounds.width() / 2 - width / 2f
        val offsetY = bounds.top + bounds.height() / 2 - height / 2f
        val left = offsetX
        val top = offsetY
        val right = left + width
        val bottom = top + height

        // toInt truncates, so fractional edges round toward zero.
        plusLogoDrawable?.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }

    companion object {
        private const val LOGO_WIDTH_PERCENT = 0.45f
        private const val LOGO_HEIGHT_PERCENT = 0.3f
    }

}
