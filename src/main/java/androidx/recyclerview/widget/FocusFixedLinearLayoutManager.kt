/*
 * Linear layout manager that widens the off-screen layout area, rebuilds children after
 * reattachment when they were recycled on detach, and lets findNextFocusView choose focus targets
 * before the default search.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import app.util2.findNextFocusView

class FocusFixedLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private companion object {
        const val DIVISOR_10 = 10
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // The extra space is one tenth of the current width at both edges, so a width of 1920 lays
        // out 192 more pixels before and after the visible area.
        extraLayoutSpace[0] = width / DIVISOR_10
        extraLayoutSpace[1] = extraLayoutSpace[0]
    }

    override fun dispatchAttachedToWindow(view: RecyclerView) {
        if (recycleChildrenOnDetach) {
            // дети были убраны при отсоединении, запрашиваем новый лэйаут
            requestLayout()
        }
        super.dispatchAttachedToWindow(view)
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // The default search runs only when findNextFocusView returns null.
        return findNextFocusView(
            focused = focused,
            direction = direction,
        ) ?: super.onInterceptFocusSearch(focused, direction)
    }
}
