package ru.syreno.domain.viewmodel

import app.callbacks2.ViewState
import app.state2.postContent

class SubscriptionOptionLoadFailed(
    private val viewModel: HdChildSubscriptionDialogViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.offerTitleLiveData.postContent(ViewState.IdleState)
    }
}
