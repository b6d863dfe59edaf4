/*
 * Horizontal, non-reversed linear layout manager for the channel carousel. It lays out extra items
 * off screen and sends smooth scrolls through a posted ScrollToPositionTask. Its nested scroller
 * moves the target item to the centre.
 */
package ru.syreno.tv.presentation.tv.view.channelscarousel

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import scroll.ScrollToPositionTask

class ChannelsCarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    // Keeps one extra screen laid out on each side.
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val orientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        val space = orientationHelper.getTotalSpace()
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // NO_POSITION is ignored; any other position starts scrolling only when the posted task
        // runs, not during this call.
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.post(ScrollToPositionTask(this, recyclerView, position))
        }
    }

    class CenteringSmoothScroller(context: Context, position: Int) : LinearSmoothScroller(context) {

        init {
            targetPosition = position
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is in milliseconds per pixel: at 320 dpi it is 0.0625, so 1920 px takes
            // about 120 ms.
            return 20f / displayMetrics.densityDpi
        }

        // Centers the target view within the parent.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // This is the gap between the two centres; for example, box 0..1920 and view 100..400
            // give 960 - 250 = 710.
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
    }
}
