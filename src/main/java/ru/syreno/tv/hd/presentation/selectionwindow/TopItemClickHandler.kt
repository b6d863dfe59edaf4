/*
 * On click, passes the item to fragment.bindSelectionItem with the selection context captured at
 * construction and a bounds count computed for that item at click time.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import app.original.selection.PromoItemBase
import app.original.selection.Selection

class TopItemClickHandler(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int,
    private val getItemBoundsCount: (PromoItemBase) -> Int
) : (PromoItemBase) -> Unit {

    override fun invoke(item: PromoItemBase) {
        fragment.bindSelectionItem(selection, selectionTitle, selectionIndex, item, getItemBoundsCount(item))
    }
}
