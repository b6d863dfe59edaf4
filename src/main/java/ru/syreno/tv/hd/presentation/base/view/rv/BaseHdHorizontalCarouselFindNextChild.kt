package ru.syreno.tv.hd.presentation.base.view.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.indicesFrom

fun BaseHdHorizontalCarousel.findNextFocusableChild(
    layoutManager: RecyclerView.LayoutManager,
    currentPosition: Int
): View? {
    // The upper bound is childCount, the number of attached views, not the adapter item count.
    return findFirstFocusableChild(layoutManager, currentPosition.indicesFrom(childCount))
}
