/*
 * A view that draws a PulseDrawable inside its padding and keeps redrawing itself about every 50
 * ms while the drawable reports that it is running.
 */
package com.yandex.music.sdk.helper.ui.views.track

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import indicator.PulseDrawable

class PlayingIndicator(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val indicatorDrawable = PulseDrawable(context)

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun hasOverlappingRendering() = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching sets lastStartTime back to 0 on the drawable, which the view keeps for as long
        // as it exists.
        indicatorDrawable.lastStartTime = 0
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // When either measured dimension is zero, the drawable keeps the bounds it already had.
        if (width <= 0 || height <= 0) return
        // For example, a 100x40 view with 4 px padding on every side gives bounds (4, 4, 96, 36).
        indicatorDrawable.setBounds(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        with(indicatorDrawable) {
            draw(canvas)
            if (isRunning) {
                // Schedules the next frame, so the loop ends on its own once isRunning turns
                // false.
                postInvalidateDelayed(50)
            }
        }
    }
}
