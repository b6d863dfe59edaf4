/*
 * Focusable constraint layout whose focus search can be replaced by a callback the owner sets,
 * with the normal search as fallback.
 */
package ru.syreno.tv.hd.presentation.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HdNavigationPanel : ConstraintLayout {
    /**
     * Gets the focused view as receiver; returning null lets the default focus search run.
     */
    var onSearchFocus: (View.(direction: Int) -> View?)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Lets the panel itself hold focus, also in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        return onSearchFocus?.invoke(focused, direction)
            ?: super.focusSearch(focused, direction)
    }
}
