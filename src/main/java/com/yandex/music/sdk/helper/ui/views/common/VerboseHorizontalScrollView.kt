/*
 * Horizontal scroll view that reports when scrolling has stopped. Every scroll change restarts a
 * 200 ms timer on the main thread. When the timer expires, the callback fires if the scroll offset
 * moved since the last report.
 */
package com.yandex.music.sdk.helper.ui.views.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class VerboseHorizontalScrollView : HorizontalScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Offset at the last report. An idle period that ends at the same offset, such as a scroll
     * back to where it started, raises no callback.
     */
    private var lastScrollX = 0
    private val scrollStopRunnable = Runnable { checkScrollStopped() }

    var onHorizontalScrollStopped: (() -> Unit)? = null

    private fun checkScrollStopped() {
        val currentScrollX = scrollX
        if (lastScrollX != currentScrollX) {
            lastScrollX = currentScrollX
            onHorizontalScrollStopped?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending check so the callback cannot run after the view leaves the window.
        handler.removeCallbacks(scrollStopRunnable)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Cancelling first means only the last change in a burst schedules a check. For example,
        // changes at 0, 50 and 100 ms lead to one check at 300 ms.
        handler.removeCallbacks(scrollStopRunnable)
        handler.postDelayed(scrollStopRunnable, 200L) // Проверяем, остановилась ли прокрутка
    }
}
