/*
 * Scroll listener that reports which adapter position a SnapHelper currently snaps to. It reports
 * either on every scroll callback or only once scrolling settles to idle. The optional callback
 * fires only when that position differs from the last one reported.
 */
package com.yandex.music.sdk.helper.ui.views.common

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SupportSnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    private val onPositionChanged: ((position: Int) -> Unit)? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Last position reported. It starts at NO_POSITION, so a first lookup that also finds nothing
     * stays silent.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    private fun dispatchSnapPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        val snapView = layoutManager?.run(snapHelper::findSnapView)
        // Falls back to NO_POSITION when there is no layout manager or the snap helper finds no
        // view, as with an empty list. That value is reported like any other change.
        val position = if (layoutManager != null && snapView != null) {
            layoutManager.getPosition(snapView)
        } else {
            RecyclerView.NO_POSITION
        }

        if (currentPosition != position) {
            onPositionChanged?.invoke(position)
            // Updated even when no callback is set, so later calls still report only real changes.
            currentPosition = position
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Runs on every scrolled frame, so the same position is looked up many times, but only
        // changes reach the callback.
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            dispatchSnapPosition(recyclerView)
        }
    }
}
