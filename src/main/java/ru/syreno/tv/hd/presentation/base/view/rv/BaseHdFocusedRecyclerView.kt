/*
 * Finds item views for focus moves in a list. findAdjacentItemView asks a caller-supplied lookup
 * for the position at a fixed offset from the focused child and falls back to focusSearch when
 * that lookup returns null. findFirstFocusableChild scans given positions for an attached
 * focusable view.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.HackRecyclerView
import ru.syreno.tv.utils.hasParent

abstract class BaseHdFocusedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : HackRecyclerView(context, attrs, defStyleAttr) {

    // Ищет элемент со смещением offset от текущего; если его нет — обычный поиск фокуса в направлении direction
    fun findAdjacentItemView(
        direction: Int,
        offset: Int,
        viewAt: LayoutManager.(position: Int) -> View?
    ): View? {
        val currentChild = focusedChild ?: return null
        val layoutManager = layoutManager ?: return null

        // The offset is added to the focused child's adapter position, so position 4 with offset
        // -1 asks viewAt for position 3.
        val nextView = layoutManager.viewAt(layoutManager.getPosition(currentChild) + offset) ?: run {
            val focus = findFocus()
            focus?.takeIf { hasParent(this, it) }?.let { focusSearch(it, direction) }
        }
        return nextView?.let { findContainingItemView(it) }
    }

    // Первый фокусируемый child среди позиций indices
    fun findFirstFocusableChild(manager: LayoutManager, indices: Iterable<Int>): View? {
        // findViewByPosition gives null for positions that are not laid out, so they are skipped
        // and the scan goes on.
        return indices.asSequence()
            .map { manager.findViewByPosition(it) }
            .firstOrNull { it?.isFocusable == true }
    }
}
