/*
 * Filters the result of a focus search. A result is kept when hasParent holds for both the focused
 * view and the found view. Otherwise, moving down is blocked when the target sits inside an
 * HdNavigationPanel. Moving left uses a search over the whole window root instead. Moving right is
 * always blocked, and any other direction keeps the default result.
 */
package ru.syreno.tv.hd.presentation.base.view.group

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel
import ru.syreno.tv.utils.findParent
import ru.syreno.tv.utils.hasParent

class KeyboardConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun focusSearch(focused: View, direction: Int): View? {
        val nextFocus = super.focusSearch(focused, direction)
        nextFocus ?: return null
        // Both checks must pass. A result for which hasParent fails falls through to the
        // per-direction rules below.
        if (this.hasParent(focused) && this.hasParent(nextFocus)) {
            return nextFocus
        }
        return when (direction) {
            View.FOCUS_DOWN -> {
                val parent = nextFocus.findParent { it is HdNavigationPanel }
                if (parent is HdNavigationPanel) {
                    null
                } else {
                    nextFocus
                }
            }
            // The default result is ignored here. A hit from the window-wide search for which
            // hasParent holds is dropped, and returning null keeps focus where it is.
            View.FOCUS_LEFT -> {
                (rootView as? ViewGroup)
                    ?.let { FocusFinder.getInstance().findNextFocus(it, focused, direction) }
                    ?.takeUnless { hasParent(it) }
            }
            View.FOCUS_RIGHT -> {
                null
            }
            else -> nextFocus
        }
    }
}
