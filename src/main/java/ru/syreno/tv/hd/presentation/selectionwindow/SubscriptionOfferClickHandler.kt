/*
 * Forwards a clicked subscription option to the fragment's view model purchase handler, together
 * with the selection, title and index captured at construction.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import ru.syreno.data.model.subscription.SubscriptionOption
import app.original.selection.Selection

class SubscriptionOfferClickHandler(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String?,
    private val selectionIndex: Int
) : (SubscriptionOption) -> Unit {

    override fun invoke(option: SubscriptionOption) {
        fragment.viewModel.onSubscriptionPurchaseClicked(option, selection, selectionTitle, selectionIndex)
    }
}
