/*
 * Starts smooth scrolls built by a replaceable factory and remembers the last target. Each new
 * scroller is told where the previous scroll was aimed; by default the factory builds a
 * StrategySmoothScroller.
 */
package ru.syreno.tv.hd.presentation.base.view.recyclerview

import androidx.recyclerview.widget.RecyclerView
import scroll.StrategySmoothScroller

class SmoothScrollerHelper {

    private var lastPosition = RecyclerView.NO_POSITION
    var factory: SmoothScrollerFactory = SmoothScrollerFactory { recyclerView, targetPosition, lastScrollPosition ->
        StrategySmoothScroller(recyclerView, targetPosition, lastScrollPosition, null, 0f, 24)
    }

    fun scrollTo(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        targetPosition: Int
    ) {
        // A NO_POSITION target starts nothing and leaves lastPosition unchanged, so the next
        // scroller still sees the earlier target.
        if (targetPosition != RecyclerView.NO_POSITION) {
            val smoothScroller = factory.createSmoothScroller(recyclerView, targetPosition, lastPosition)
            layoutManager.startSmoothScroll(smoothScroller)
            lastPosition = targetPosition
        }
    }

    fun interface SmoothScrollerFactory {
        fun createSmoothScroller(recyclerView: RecyclerView, targetPosition: Int, lastScrollPosition: Int): RecyclerView.SmoothScroller
    }
}
