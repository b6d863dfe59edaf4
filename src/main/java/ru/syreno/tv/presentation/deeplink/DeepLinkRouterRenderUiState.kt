/*
 * A retry callback that restarts the view model's startup for the activity.
 */
package ru.syreno.tv.presentation.deeplink

class DeepLinkRouterRenderUiState(private val activity: DeepLinkRouterActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.initStartup(activity)
    }

}
