/*
 * Draws one diagonal line across the whole view with an anti-aliased Paint. Colour and width live
 * only in that Paint, and a setter that changes either builds a new Paint and invalidates the
 * view. Orientation is a separate field that picks which diagonal onDraw uses. Initial values come
 * from a styled attribute set when one is given, with white and the default width as fallbacks.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.android.res.obtainStyledBySet
import ui.resources.ResourceIds
import kotlin.math.roundToInt

/**
 * Вью, рисующая настраиваемую линию
 */
class StrikeThroughView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var linePaint: Paint
    /**
     * Default stroke width in pixels is 7 times scaledDensity, rounded, so a scaledDensity of 2.0
     * gives 14 px.
     */
    private val defaultLineWidth = (resources.displayMetrics.scaledDensity * 7f).roundToInt()

    var lineColor: Int
        @ColorInt
        get() = linePaint.color
        set(@ColorInt value) {
            // Builds the new Paint with the current width kept, and skips the redraw when the
            // colour is unchanged.
            if (lineColor != value) {
                linePaint = createPaint(value, lineWidth)
                invalidate()
            }
        }
    var lineWidth: Int
        get() = linePaint.strokeWidth.roundToInt()
        set(value) {
            // The getter rounds the float stroke width, so a width of 3.6 reads as 4, and setting
            // 4 then causes no redraw.
            if (lineWidth != value) {
                linePaint = createPaint(lineColor, value)
                invalidate()
            }
        }
    /**
     * Initialised before the init block runs, so init can use its ordinal as the fallback
     * attribute value.
     */
    var lineOrientation = DEFAULT_ORIENTATION
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        linePaint = createPaint(Color.WHITE, defaultLineWidth)
        attrs?.let {
            context.obtainStyledBySet(attrs, ResourceIds.textAttrs).use {
                val lineColor = it.typedArray.getColor(0, Color.WHITE)
                val lineWidth = it.getDimensionPixelSize(2, defaultLineWidth)
                val orientationId =
                    it.typedArray.getInt(1, lineOrientation.ordinal)

                linePaint = createPaint(lineColor, lineWidth)
                // getOrNull ignores out-of-range attribute values and keeps the current
                // orientation.
                val orientation = Orientation.values().getOrNull(orientationId)
                if (orientation != null) {
                    lineOrientation = orientation
                }
            }
        }
    }

    private fun createPaint(@ColorInt color: Int, strokeWidth: Int) =
        Paint().apply {
            isAntiAlias = true
            this.color = color
            this.strokeWidth = strokeWidth.toFloat()
        }

    override fun onDraw(canvas: Canvas) {
        when (lineOrientation) {
            // Uses the measured size and draws from (0, height) to (width, 0).
            Orientation.LEFT_BOTTOM_TO_RIGHT_TOP ->
                canvas.drawLine(0f, measuredHeight.toFloat(), measuredWidth.toFloat(), 0f, linePaint)
            // Draws from (0, 0) to (width, height).
            Orientation.RIGHT_BOTTOM_TO_LEFT_TOP ->
                canvas.drawLine(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), linePaint)
        }
    }

    companion object {
        val DEFAULT_ORIENTATION = Orientation.LEFT_BOTTOM_TO_RIGHT_TOP
    }

    /**
     * Ориентация линии
     */
    enum class Orientation {
        /**
         * Линия направлена из левого нижнего угла в правый верхний
         */
        LEFT_BOTTOM_TO_RIGHT_TOP,

        /**
         * Линия направлена из правого нижнего угла в левый верхний
         */
        RIGHT_BOTTOM_TO_LEFT_TOP
    }
}
