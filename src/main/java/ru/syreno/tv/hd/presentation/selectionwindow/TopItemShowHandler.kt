/*
 * Handles focus changes on a top item. Calls are ignored when isActual reports false. Gaining
 * focus first updates the pages loader selection. Both focus gain and loss then go to the
 * fragment's onItemFocusChanged.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import ru.syreno.data.model.subscription.SubscriptionOption
import app.original.selection.PromoItemBase
import app.original.selection.Selection

class TopItemShowHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int,
    private val subscriptionOptions: Collection<SubscriptionOption>
) : (PromoItemBase, View, Boolean) -> Unit {

    override fun invoke(item: PromoItemBase, view: View, isFocused: Boolean) {
        if (!isActual()) {
            return
        }
        if (isFocused) {
            fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
        }

        // Runs for both gained and lost focus, after the loader update on gain.
        fragment.onItemFocusChanged(selection, item, subscriptionOptions, view, isFocused)
    }
}
