/*
 * Returns the first focusable laid-out item, checking positions from currentPosition down to zero
 * in the order that indicesDownTo gives.
 */
package ru.syreno.tv.hd.presentation.base.view.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.indicesDownTo

fun BaseHdHorizontalCarousel.findPrevFocusableChild(
    layoutManager: RecyclerView.LayoutManager,
    currentPosition: Int
): View? {
    return findFirstFocusableChild(layoutManager, currentPosition.indicesDownTo(0))
}
