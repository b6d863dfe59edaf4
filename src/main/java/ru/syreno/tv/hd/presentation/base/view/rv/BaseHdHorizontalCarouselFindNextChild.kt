package ru.syreno.tv.hd.presentation.base.view.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.indicesFrom

fun BaseHdHorizontalCarousel.findNextFocusableChild(
    layoutManager: RecyclerView.LayoutManager,
    currentPosition: Int
): View? {
    // The upper bound is the adapter item count, not childCount, the number of attached views.
    return findFirstFocusableChild(layoutManager, currentPosition.indicesFrom(layoutManager.itemCount))
}
