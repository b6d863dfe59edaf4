package ru.syreno.tv.utils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** The child of this list that holds the focus, or null. */
fun RecyclerView.findFocusedView(): View? = focusedChild

/** Visits every item with a bound view, with its position, row and column. */
fun RecyclerView.traverseChildren(consume: (position: Int, row: Int, col: Int, view: View) -> Unit) {
    findFirstMatch(TraverseChildrenConsumer(consume))
}

/** Whether the item at position lies in the list's first row; NO_POSITION does not. */
fun isInFirstRow(recyclerView: RecyclerView, position: Int): Boolean =
    position != RecyclerView.NO_POSITION && recyclerView.toGridPosition(position).row == 0

/** The layout inflated into this group, not attached. */
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View = inflateLayout(layoutRes)
