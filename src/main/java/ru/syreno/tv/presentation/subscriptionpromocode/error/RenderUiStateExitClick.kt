/*
 * Click handler that closes the screen through the view model's navigator; a null navigator makes
 * it do nothing.
 */
package ru.syreno.tv.presentation.subscriptionpromocode.error

import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel

class RenderUiStateExitClick(private val viewModel: SubscriptionPromocodeErrorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator?.close()
    }
}
