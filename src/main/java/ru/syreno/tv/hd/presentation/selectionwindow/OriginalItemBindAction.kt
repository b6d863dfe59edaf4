/*
 * Forwards the binding of one promo item to the fragment, along with the selection, title and
 * index fixed at construction.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import app.original.selection.PromoItemBase
import app.original.selection.Selection

/**
 * Bind action for an item of an original selection row.
 */
internal class OriginalItemBindAction(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int,
    private val getItemBoundsCount: (PromoItemBase) -> Int
) : (PromoItemBase) -> Unit {
    override fun invoke(item: PromoItemBase) {
        // The position is computed on each bind by the supplied getItemBoundsCount function, so it
        // reflects the state at the moment the item is bound.
        fragment.bindSelectionItem(
            selection = selection,
            title = selectionTitle,
            index = selectionIndex,
            data = item,
            pos = getItemBoundsCount(item)
        )
    }
}
