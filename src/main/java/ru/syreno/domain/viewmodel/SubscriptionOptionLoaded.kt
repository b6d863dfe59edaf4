/*
 * Stores the holder's value in the view model and posts a MessageState with its offer title, or
 * IdleState when the value is null. It then sends the show event, which does nothing when no
 * option is stored.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.ViewState
import app.error.ValueHolder
import state.postContent
import ru.syreno.data.model.subscription.SubscriptionOption

class SubscriptionOptionLoaded(
    private val viewModel: HdChildSubscriptionDialogViewModel
) : (ValueHolder<SubscriptionOption>) -> Unit {

    override fun invoke(subscriptionHolder: ValueHolder<SubscriptionOption>) {
        viewModel.subscriptionOption = subscriptionHolder.value
        val title = subscriptionHolder.value?.let { HdChildSubscriptionDialogViewModel.buildOfferTitle(it) }
        val state = title?.let { ViewState.MessageState(it) } ?: ViewState.IdleState.INSTANCE
        viewModel.offerTitleLiveData.postContent(state)
        viewModel.trackSubscriptionOfferShowed()
    }
}
