package ru.syreno.tv.hd.presentation.base.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import ru.syreno.tv.utils.findParent
import ru.syreno.tv.utils.hasParent

/**
 * A list whose focus may leave it only where its focus search allows: a move within the list
 * keeps the default result, and a move out of it goes to the view the search returns, or nowhere
 * when it returns null.
 */
open class FocusedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Gets the focused view and the view the default search found outside the list.
     */
    interface FocusSearchListener {
        fun findNextFocus(focused: View, next: View?, direction: Int): View?
    }

    /**
     * Gets the list and the view the default search found outside it.
     */
    interface FocusFinder {
        fun findFocus(source: View, currentFocus: View?, direction: Int): View?
    }

    private var onFocusSearch: ((View, View?, Int) -> View?)? = null

    fun setOnFocusSearch(listener: FocusSearchListener) {
        onFocusSearch = { focused, next, direction -> listener.findNextFocus(focused, next, direction) }
    }

    fun setOnFocusSearch(finder: FocusFinder) {
        onFocusSearch = { _, next, direction -> finder.findFocus(this, next, direction) }
    }

    /**
     * Focus may leave the list only for a view that is, or sits inside, a parent that matches.
     */
    fun setOnFocusSearch(parentPredicate: (ViewParent) -> Boolean) {
        onFocusSearch = { _, next, _ ->
            next?.takeIf { (it as? ViewParent)?.let(parentPredicate) == true || it.findParent(parentPredicate) != null }
        }
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        val search = onFocusSearch ?: return next
        if (next != null && hasParent(this, next)) {
            return next
        }
        // A refused move keeps the focus where it is.
        return search(focused, next, direction) ?: focused
    }

    /**
     * Focuses the item at position, scrolling to it first when it is not laid out.
     */
    fun focusPosition(position: Int) {
        val view = layoutManager?.findViewByPosition(position)
        if (view != null) {
            view.requestFocus()
        } else {
            scrollToPosition(position)
            post { layoutManager?.findViewByPosition(position)?.requestFocus() }
        }
    }
}
