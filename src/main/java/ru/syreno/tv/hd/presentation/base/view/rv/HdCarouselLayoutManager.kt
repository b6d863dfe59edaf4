/*
 * Horizontal linear layout manager whose smooth scrolls stop with the target item centred in the
 * list, not merely visible, at a fixed speed scaled by screen density.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class HdCarouselLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            // Starts the scroll from a posted task on the view's message queue instead of inside
            // the caller's call.
            recyclerView.post {
                startSmoothScroll(CenteringSmoothScroller(recyclerView.context, position))
            }
        }
    }

    class CenteringSmoothScroller(context: Context, position: Int) : LinearSmoothScroller(context) {
        init {
            targetPosition = position
        }

        /**
         * Returns the distance that lines up both centres, ignoring snapPreference; for example,
         * box 0..1000 and view 100..300 give 500 - 200 = 300.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            ((boxStart + boxEnd) / 2) - ((viewStart + viewEnd) / 2)

        /**
         * Gives milliseconds per pixel; at 320 dpi this is 0.1875.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            60F / displayMetrics.densityDpi
    }
}
