/*
 * Lets a ConstraintLayout hand focus search to a replaceable focusSearcher lambda. The lambda
 * returns Found to force a target view, Stop to end the search with no view, or Fallback to run
 * the normal ConstraintLayout search.
 */
package ru.syreno.tv.hd.presentation.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Позволяет переопределить поиск фокуса через focusSearcher
class HdFocusSearchingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed class FocusSearchResult {
        data class Found(val view: View) : FocusSearchResult()
        object Stop : FocusSearchResult()
        object Fallback : FocusSearchResult()
    }

    /**
     * Defaults to Fallback, so the layout searches focus as usual until a searcher is assigned.
     */
    var focusSearcher: (View, Int) -> FocusSearchResult = { _, _ -> FocusSearchResult.Fallback }

    override fun focusSearch(focused: View, direction: Int): View? = when (val result = focusSearcher(focused, direction)) {
        is FocusSearchResult.Found -> result.view
        FocusSearchResult.Stop -> null
        FocusSearchResult.Fallback -> super.focusSearch(focused, direction)
    }
}
