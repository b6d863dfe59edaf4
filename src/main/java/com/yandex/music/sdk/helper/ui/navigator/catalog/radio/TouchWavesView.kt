/*
 * Adds tap detection on top of WavesView while still passing touches to the children. A down event
 * stores its position, moves keep it, and any other action except up clears it. On up, the
 * distance from the stored point is compared with the system touch slop. If the finger moved less
 * than the slop, the up coordinates go to interceptorClickListener, and its return value decides
 * whether the gesture is intercepted.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog.radio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.pow
import kotlin.math.sqrt

internal class TouchWavesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WavesView(context, attrs, defStyleAttr) {

    private val touchSlop: Int
        get() = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Returning true takes the gesture from the child views; with no listener, or after a long
     * move, the FrameLayout default result is used.
     */
    var interceptorClickListener: ((x: Int, y: Int) -> Boolean)? = null

    private var downPoint: Pair<Float, Float>? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downPoint = ev.x to ev.y
            MotionEvent.ACTION_UP -> downPoint?.let { (x, y) ->
                val dist = sqrt((x - ev.x).pow(2) + (y - ev.y).pow(2))
                if (dist < touchSlop) {
                    interceptorClickListener?.let { return it.invoke(ev.x.toInt(), ev.y.toInt()) }
                }
            }
            // при движении точка касания сохраняется
            MotionEvent.ACTION_MOVE -> Unit
            else -> {
                downPoint = null
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
