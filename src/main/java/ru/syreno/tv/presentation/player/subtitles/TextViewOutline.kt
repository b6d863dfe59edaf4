/*
 * Draws text with an outline by painting it twice: first a normal fill, then a stroke in the
 * outline color with no shadow. Afterwards it puts back the text color, the paint style and the
 * shadow. The outline color and width come from XML attributes, and the width is converted from dp
 * to pixels once in init. A width of zero skips the stroke pass.
 */
package ru.syreno.tv.presentation.player.subtitles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.android.res.dpToPx
import ru.syreno.zeasn.tv.R

class TextViewOutline @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyle: Int = 0
) :
    AppCompatTextView(context, attributeSet, defStyle) {
    /**
     * Takes the text color when no attribute is given, so an outline with only a width set matches
     * the fill.
     */
    private var outlineColor = 0
    private var outlineWidth = 0f

    init {
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.TextViewOutline
            )
            // Indexes 0 and 1 follow the attribute order in R.styleable.TextViewOutline. Width is
            // read in dp and defaults to 0, meaning no outline.
            outlineColor = typedArray.getColor(0, currentTextColor)
            outlineWidth = typedArray.getFloat(1, 0f)
            typedArray.recycle()
        } else {
            outlineColor = currentTextColor
            outlineWidth = 0f
        }
        // Runs for both branches, so onDraw always works in pixels. A width of 0 stays 0.
        outlineWidth = dpToPx(context, outlineWidth)
    }

    override fun onDraw(canvas: Canvas) {
        if (outlineWidth > 0) {
            // These are saved before the stroke pass overwrites them. Without the restore, later
            // draws would fill in the outline color with no shadow.
            val currentTextColor = currentTextColor
            val shadowRadius = shadowRadius
            val shadowDx = shadowDx
            val shadowDy = shadowDy
            val shadowColor = shadowColor

            // draw text fill
            super.onDraw(canvas)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            setTextColor(outlineColor)
            // disable shadow for stroke
            setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)

            // draw text stroke
            super.onDraw(canvas)

            // Restoring the fill style and shadow here leaves the paint as the next draw expects
            // it.
            setTextColor(currentTextColor)
            paint.style = Paint.Style.FILL
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            super.onDraw(canvas)
        }
    }
}
