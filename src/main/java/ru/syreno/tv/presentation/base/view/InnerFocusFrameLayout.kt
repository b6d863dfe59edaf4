/*
 * Keeps directional focus inside the frame and returns focus to the last focused descendant when
 * the frame is entered again. perform() from ActionCallback forgets that descendant, so the next
 * entry uses the default focus search.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.widget.FrameLayout
import app.animation.ActionCallback

class InnerFocusFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ActionCallback {

    private var lastFocusedView: View? = null

    override fun perform() {
        lastFocusedView = null
    }

    /**
     * A search rooted at this layout runs first. Only a miss inside goes up to the parent, so
     * focus leaves the frame only at its edges.
     */
    override fun focusSearch(focused: View, direction: Int): View? =
            FocusFinder.getInstance().findNextFocus(this, focused, direction)
                    ?: super.focusSearch(focused, direction)

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)
        // Stores the actual focused view, which may be nested several levels below the direct
        // child.
        lastFocusedView = focused
    }

    /**
     * Example: with nothing stored, null passes through takeIf, so super.requestFocus runs. The
     * same happens when the stored view refuses focus.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
            lastFocusedView?.requestFocus()
                    .takeIf { it == true }
                    ?: super.requestFocus(direction, previouslyFocusedRect)
}
