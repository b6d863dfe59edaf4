/*
 * Reacts to focus changes on a continue-watching button, acting only while isActual() is true.
 * When the button gains focus, it stores the RowPositionFinder result as the fragment's
 * selectedState and updates the pages loader. Then, on any focus change, it refreshes the content
 * headers with the subscription options, which may be null.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import tv.payment.PaymentMarker
import app.original.selection.Selection
import ru.syreno.data.model.subscription.SubscriptionOption
import app.selectionrow.RowPositionFinder

class ContinueWatchingButtonClickHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String,
    private val selectionIndex: Int,
    private val subscriptionOptions: Collection<SubscriptionOption>?
) : (PaymentMarker, View, Boolean) -> Unit {
    override fun invoke(item: PaymentMarker, view: View, selected: Boolean) {
        if (isActual()) {
            if (selected) {
                fragment.selectedState = RowPositionFinder.create(selection, item)
                fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
            }
            fragment.updateContentHeaders(selection, subscriptionOptions, view, selected)
        }
    }
}
