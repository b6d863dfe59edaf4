/*
 * Runs the follow-up for an input error. Finish opens the home screen through the view model's
 * navigator with its initial deep-link intent and handler, and does nothing when the navigator is
 * null. Retry resubmits the fragment's current promocode.
 */
package ru.syreno.tv.presentation.subscriptionpromocode

import app.callbacks2.InputErrorState
import home.openHomeWithDefaults

internal class ShowErrorStateAction(
    private val state: InputErrorState,
    private val fragment: InputSubscriptionPromocodeFragment,
) : () -> Unit {
    override fun invoke() {
        when (state.action) {
            is InputErrorState.Action.Finish -> fragment.viewModel.navigator?.openHomeWithDefaults(
                fragment.viewModel.initialDeepLinkProvider.intent,
                fragment.viewModel.deepLinkHandler,
            )
            is InputErrorState.Action.Retry ->
                fragment.viewModel.activatePromocode(fragment.getPromocodeText())
        }
    }
}
