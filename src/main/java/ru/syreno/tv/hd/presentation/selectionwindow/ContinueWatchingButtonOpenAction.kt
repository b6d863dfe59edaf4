/*
 * Opens continue watching via the view model on activation; the PaymentMarker argument is ignored.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import tv.payment.PaymentMarker

class ContinueWatchingButtonOpenAction(
    private val fragment: HdHomePageSelectionWindowFragment
) : (PaymentMarker) -> Unit {
    override fun invoke(item: PaymentMarker) {
        fragment.viewModel.openContinueWatching()
    }
}
