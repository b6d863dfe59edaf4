/*
 * Reports focus changes of items in a selection row to the fragment. Calls are ignored once
 * isActual returns false. When an item gains selection, the pages loader is pointed at this
 * selection first. Every accepted change, gained or lost, then reaches onItemFocusChanged together
 * with the subscription options.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import ru.syreno.data.model.subscription.SubscriptionOption
import app.original.selection.PromoItemBase
import app.original.selection.Selection

/**
 * Handles selection changes of an item in an original selection row.
 */
internal class OriginalItemClickHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int,
    private val subscriptionOptions: Collection<SubscriptionOption>
) : Function3<PromoItemBase, View, Boolean, Unit> {
    override fun invoke(item: PromoItemBase, view: View, isSelected: Boolean) {
        // Checked on every call, so a handler that is no longer current has no effect at all.
        if (!isActual()) return
        if (isSelected) {
            fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
        }

        fragment.onItemFocusChanged(
            selection,
            item,
            subscriptionOptions,
            view,
            isSelected
        )
    }
}
