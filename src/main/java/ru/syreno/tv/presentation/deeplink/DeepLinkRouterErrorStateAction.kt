/*
 * A button callback that, when invoked, passes the stored error state's action to the activity
 * view model's error handler.
 */
package ru.syreno.tv.presentation.deeplink

import ru.syreno.domain.viewmodel.DeeplinkErrorState

class DeepLinkRouterErrorStateAction(
    private val activity: DeepLinkRouterActivity,
    private val state: DeeplinkErrorState
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.errorHandler.handleErrorAction(state.action)
    }
}
