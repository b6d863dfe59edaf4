package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Returning the focused direct child itself makes every arrow key a no-op, so focus cannot leave.
 */
class LockedFocusFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    override fun focusSearch(focused: View, direction: Int): View? {
        // focus stays on a direct child; any other search finds nothing
        return if (focused.parent != this) null else focused
    }
}
