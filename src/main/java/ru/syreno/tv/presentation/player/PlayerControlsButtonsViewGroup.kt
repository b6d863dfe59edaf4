/*
 * A horizontal row of control buttons that keeps focus inside itself. When a child loses focus,
 * focus is requested again for the row. Entering the row downward lands on its first focusable
 * child.
 */
package ru.syreno.tv.presentation.player

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class PlayerControlsButtonsViewGroup @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, set, defStyle) {

    init {
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * The request is posted on the previous sibling's queue but targets the row itself. A first or
     * missing child gives index -1 or -2, so nothing is posted.
     */
    override fun clearChildFocus(child: View?) {
        super.clearChildFocus(child)

        indexOfChild(child)
            .dec()
            .takeIf { it >= 0 && childCount > 0 }
            ?.let { getChildAt(it).post { requestFocus() } }
    }

    /**
     * Moving down into the row with nothing focused tries each child in order and stops at the
     * first that accepts focus.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (direction == FOCUS_DOWN && focusedChild == null) {
            for (i in 0 until childCount) {
                if (getChildAt(i).requestFocus()) {
                    return true
                }
            }
        }

        return super.requestFocus(direction, previouslyFocusedRect)
    }
}
