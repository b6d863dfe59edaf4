package ru.syreno.tv.hd.presentation.base.view.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The laid-out child before the focused one in adapter order; null at the start, with nothing
 * focused, or while that child is not laid out.
 */
fun RecyclerView.findPreviousChild(): View? = findAdjacentChild(-1)

/** The laid-out child after the focused one in adapter order, null as for findPreviousChild. */
fun RecyclerView.findNextChild(): View? = findAdjacentChild(1)

private fun RecyclerView.findAdjacentChild(step: Int): View? {
    val focused = focusedChild ?: return null
    val position = getChildAdapterPosition(focused)
    if (position == RecyclerView.NO_POSITION) return null
    return findViewHolderForAdapterPosition(position + step)?.itemView
}
