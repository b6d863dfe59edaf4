/*
 * Click handler that retries by asking the view model to reload the subscription options.
 */
package ru.syreno.tv.presentation.subscriptionpromocode.error

import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel

class RenderUiStateRetryClick(private val viewModel: SubscriptionPromocodeErrorViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadSubscriptionOptions()
    }
}
