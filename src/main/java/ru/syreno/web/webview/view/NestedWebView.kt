/*
 * Makes the web view take part in nested vertical scrolling. On each touch move, the delta is
 * first offered to a nested scrolling parent, and what is left is reported afterwards. The event
 * handed to WebView is shifted by however far the view moved in the window. The typed
 * NestedScrollingChild3 calls are passed to a NestedScrollingChildHelper. Per-gesture state lives
 * in fields that are reset on ACTION_DOWN.
 */
package ru.syreno.web.webview.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

public class NestedWebView : WebView, NestedScrollingChild3 {
    private var lastMotionY: Int = 0
    /**
     * Backs the typed NestedScrollingChild3 overrides below.
     */
    private val nestedScrollingHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)
    /**
     * Reused out-array for the pre-scroll dispatch; index 1 holds the vertical distance the parent
     * consumed.
     */
    private val scrollConsumed: IntArray = IntArray(2)
    /**
     * Index 1 holds how far the view moved in the window; both dispatches share this array, so the
     * second overwrites the first.
     */
    private val scrollOffset: IntArray = IntArray(2)
    /**
     * Sum of all window shifts in the current gesture, added to every event so WebView sees
     * coordinates as if the view had not moved.
     */
    private var totalOffsetY: Float = 0f

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.webViewStyle)

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
        nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent(type)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Works on a copy, so the caller's event is never shifted; the copy is recycled once super
        // has handled it.
        val e = MotionEvent.obtain(event)

        val action = e.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            totalOffsetY = 0f
        }
        // The raw Y, read before any shift, drives the delta; for example, lastMotionY 500 and
        // eventY 480 give deltaY 20.
        val eventY = e.y.toInt()
        // Shift the event by the distance the nested parent has already scrolled
        e.offsetLocation(0f, totalOffsetY)

        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = eventY
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaY = lastMotionY - eventY
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    e.offsetLocation(0f, scrollOffset[1].toFloat())
                    totalOffsetY += scrollOffset[1].toFloat()
                }
                // Removes the parent's window shift, so the next move does not count the view
                // sliding under the finger as finger travel.
                lastMotionY = eventY - scrollOffset[1]
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    lastMotionY -= scrollOffset[1]
                    e.offsetLocation(0f, scrollOffset[1].toFloat())
                    totalOffsetY += scrollOffset[1].toFloat()
                }
            }
        }
        return super.onTouchEvent(e).also {
            e.recycle()
        }
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }
}
