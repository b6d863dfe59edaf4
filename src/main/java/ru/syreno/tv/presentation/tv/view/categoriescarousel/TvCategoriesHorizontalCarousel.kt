/*
 * A horizontal carousel that remembers which position should hold focus and hands focus back to
 * that item when the carousel itself is asked for focus. The position is set by
 * scrollToPositionAndAlign and updated whenever a child takes focus. requestFocus uses the default
 * search when nothing is remembered or that position has no laid-out view.
 */
package ru.syreno.tv.presentation.tv.view.categoriescarousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.tv.rows.FocusChildRunnable
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel

class TvCategoriesHorizontalCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HdHorizontalCarousel(context, attrs, defStyleAttr) {

    private var focusedPosition: Int? = null

    init {
        scrollToPositionAndAlign(0, false)
    }

    override fun scrollToPositionAndAlign(position: Int, animate: Boolean) {
        scrollToPosition(position)
        // Focus is posted instead of requested now, because the view for the position may not
        // exist until the scroll is laid out.
        post(FocusChildRunnable(this@TvCategoriesHorizontalCarousel, animate, position))
        focusedPosition = position
    }

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)
        focusedPosition = layoutManager?.getPosition(child)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return (focusedPosition?.let {
            layoutManager?.findViewByPosition(it)?.requestFocus()
        } ?: super.requestFocus(direction, previouslyFocusedRect))
    }
}
