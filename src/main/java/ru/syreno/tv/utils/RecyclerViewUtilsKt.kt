/*
 * Maps RecyclerView adapter positions to rows and columns and back. With GridLayoutManager, rows
 * are span groups from the spanSizeLookup. With any other layout manager, each position is its own
 * row in column 0, and -1 or emptyRowCol mark no position. findFirstMatch walks every adapter
 * position, computing a row and column for each, and stops at the first the predicate accepts.
 * findItemRowCol and TraverseChildrenConsumer-style walks build on it.
 */
@file:JvmName("RecyclerViewUtilsKt")

package ru.syreno.tv.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tv.rows.FocusPolicy
import app.tv.rows.SelectableFilter

fun RecyclerView.isSameSpanGroup(
    firstPosition: Int,
    secondPosition: Int
): Boolean {
    val currentAdapter = adapter
    val manager = layoutManager as? GridLayoutManager
    // Without an adapter or a grid, two positions share a row only if they are equal.
    return if (currentAdapter != null && manager != null) {
        val s = manager.spanSizeLookup
        val c = manager.spanCount
        s.getSpanGroupIndex(firstPosition, c) == s.getSpanGroupIndex(secondPosition, c)
    } else {
        firstPosition == secondPosition
    }
}

/**
 * Returns null for a null view or a view not bound to an adapter position.
 */
fun RecyclerView.findChildPosition(child: View?): Int? = child?.let {
    val p = getChildAdapterPosition(it)
    if (p == RecyclerView.NO_POSITION) null else p
}

/**
 * Example: with spanCount 3 and the default lookup, position 7 maps to span group 2 and span index
 * 1. A null or non-grid layout manager gives (itemPosition, 0).
 */
fun RecyclerView.toGridPosition(itemPosition: Int): Position = if (itemPosition == -1) {
    Position(-1, -1)
} else {
    layoutManager.let {
        when (it) {
            is GridLayoutManager -> {
                val gp = it.spanSizeLookup
                val r = gp.getSpanGroupIndex(itemPosition, it.spanCount)
                val c = gp.getSpanIndex(itemPosition, it.spanCount)
                Position(r, c)
            }
            else -> Position(itemPosition, 0)
        }
    }
}

val emptyRowCol: Pair<Int, Int> = -1 to -1

/**@return the [Pair<Row, Column>] of [itemPosition], or [emptyRowCol] if there is none*/
fun RecyclerView.findItemRowCol(itemPosition: Int): Pair<Int, Int> =
    if (itemPosition >= 0) {
        // For a grid this goes through findFirstMatch, so FocusPolicy rows are counted. The result
        // can therefore differ from toGridPosition for the same position.
        if (layoutManager !is GridLayoutManager) {
            itemPosition to 0
        } else {
            findFirstMatch { pos, _, _, _ -> pos == itemPosition }
        }
    } else {
        emptyRowCol
    }

val Pair<Int, Int>.row: Int get() = first

val Pair<Int, Int>.column: Int get() = second

/**Tests whether [itemPosition] is in the same span group as the first selectable position
 * at or before it (every position is selectable if the adapter is no [SelectableFilter])
 */
fun RecyclerView.isStartOfSpanGroup(itemPosition: Int): Boolean {
    val currentAdapter = adapter
    val sf = currentAdapter as? SelectableFilter
    val manager = layoutManager as? GridLayoutManager
    return if (currentAdapter != null && manager != null) {
        val g = manager.spanSizeLookup
        val spanCount = manager.spanCount
        // Finds the lowest selectable position in 0..itemPosition, since indexOfFirst over a range
        // starting at 0 returns the value itself. It gives -1 when none is selectable or
        // itemPosition is negative.
        val itemBeforeItem = (0..itemPosition).indexOfFirst { sf?.isSelectable(it) ?: true }
        g.getSpanGroupIndex(itemPosition, spanCount) == g.getSpanGroupIndex(itemBeforeItem, spanCount)
    } else {
        // Without a grid, only a selectable position 0 counts as a start.
        itemPosition == 0 && (sf?.isSelectable(itemPosition) ?: true)
    }
}

fun RecyclerView.startNestedScrollBetween(source: Int, destination: Int) {
    val s = toGridPosition(source)
    val d = toGridPosition(destination)
    var scrollAxis = ViewCompat.SCROLL_AXIS_NONE
    // A -1 row or column on either side leaves the axis at NONE. So does an identical cell.
    if (s.row != -1 && s.column != -1 && d.row != -1 && d.column != -1) {
        // Rows are checked first. Example: spanCount 4, going from 2 to 6 means rows 0 and 1, so
        // the scroll is vertical. Going from 4 to 6 stays in row 1 and is horizontal.
        if (s.row != d.row) {
            scrollAxis = ViewCompat.SCROLL_AXIS_VERTICAL
        } else if (s.column != d.column) {
            scrollAxis = ViewCompat.SCROLL_AXIS_HORIZONTAL
        }
    }
    startNestedScroll(scrollAxis, ViewCompat.TYPE_NON_TOUCH)
}

/**
 * Stops at the first position the predicate accepts and returns its row and column, or emptyRowCol
 * if none matches or there is no adapter or layout manager. view is null for positions without a
 * bound view holder.
 */
fun RecyclerView.findFirstMatch(predicate: (position: Int, r: Int, c: Int, view: View?) -> Boolean): Pair<Int, Int> {
    val badReturn = emptyRowCol

    val a = adapter ?: return badReturn
    val lm = layoutManager ?: return badReturn

    val manager = lm as? GridLayoutManager
    if (manager != null) {
        // Here rows are rebuilt from focusability. Example with spanCount 3 and items N,N,F,N:
        // N(0,0), N(0,1). F bumps to row 1 because c=2, so F is at (1,0). The last N is at (2,0).
        val focusPolicy = a as? FocusPolicy
        if (focusPolicy != null) {
            var r = 0
            var c = 0
            for (sc in 0 until a.itemCount) {
                val view = findViewHolderForAdapterPosition(sc)?.itemView
                if (focusPolicy.isFocusable(sc)) {
                    // such an item takes a whole row: it starts a new one unless the current row is empty
                    if (c > 0) {
                        r++
                    }
                    if (predicate(sc, r, 0, view)) {
                        return r to 0
                    }
                    c = 0
                    r++
                } else {
                    // Wrapping before placing keeps each column below spanCount.
                    if (c >= manager.spanCount) {
                        c = 0
                        r++
                    }
                    val column = c
                    if (predicate(sc, r, column, view)) {
                        return r to column
                    }
                    c++
                }
            }
            return badReturn
        }

        // Span sizes are ignored here. Example: spanCount 4, position 9 gives row 2, column 1.
        for (sc in 0 until a.itemCount) {
            val view = findViewHolderForAdapterPosition(sc)?.itemView
            val r = sc / manager.spanCount //row - Y
            val c = sc % manager.spanCount //column - X
            if (predicate(sc, r, c, view)) {
                return r to c
            }
        }
        return badReturn
    }

    // Each position is its own row for non-grid layout managers.
    for (i in 0 until a.itemCount) {
        val view = findViewHolderForAdapterPosition(i)?.itemView
        if (predicate(i, i, 0, view)) {
            return i to 0
        }
    }
    return badReturn
}
