/*
 * On any load error, posts IdleState to the view model's offer title LiveData and leaves the
 * stored option unchanged.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.ViewState
import state.postContent

class SubscriptionOptionLoadFailed(
    private val viewModel: HdChildSubscriptionDialogViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.offerTitleLiveData.postContent(ViewState.IdleState.INSTANCE)
    }
}
