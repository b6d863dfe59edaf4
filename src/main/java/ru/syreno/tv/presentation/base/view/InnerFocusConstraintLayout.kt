/*
 * Keeps directional focus inside the layout and restores the last focused descendant when focus
 * comes back. perform() from ActionCallback clears that memory, so the next entry falls back to
 * default focus.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.ActionCallback

class InnerFocusConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ActionCallback {

    private var lastFocusedView: View? = null

    override fun perform() {
        lastFocusedView = null
    }

    /**
     * The search uses this layout as its root first. The parent is asked only when nothing inside
     * lies in that direction.
     */
    override fun focusSearch(focused: View, direction: Int): View? =
            FocusFinder.getInstance().findNextFocus(this, focused, direction)
                    ?: super.focusSearch(focused, direction)

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)
        // Records the deepest focused view, not just the direct child, so that exact view can be
        // restored later.
        lastFocusedView = focused
    }

    /**
     * If no view is stored, or its requestFocus returns false, the normal search runs. A view that
     * has become unfocusable therefore does not block entry.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
            lastFocusedView?.requestFocus()
                    .takeIf { it == true }
                    ?: super.requestFocus(direction, previouslyFocusedRect)
}
