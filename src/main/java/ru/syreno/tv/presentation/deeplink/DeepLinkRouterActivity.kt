/*
 * Routes an incoming deep link. It hands the launching intent to the intent holder and starts the
 * view model's startup. It then renders startup loading, errors and deep link errors as fragments
 * in android.R.id.content, and passes loaded startup info back to the view model. Both lateinit
 * fields must be assigned before onCreate reaches them. Button callbacks are small objects that
 * keep a reference to this activity.
 */
package ru.syreno.tv.presentation.deeplink

import android.os.Bundle
import app.callbacks2.StartupInfo
import app.state2.ResourceState
import deeplink.IntentHolder
import observers.ObserverDispatcher
import ru.syreno.domain.viewmodel.DeepLinkRouterViewModel
import ru.syreno.domain.viewmodel.DeeplinkErrorState
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost
import ru.syreno.tv.utils.showBasicErrorFragment
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessage

class DeepLinkRouterActivity : BaseActivity() {
    companion object {
        val defaultValue = 0
    }

    val fragmentHost: FragmentHost by lazy {
        createActivityHost(android.R.id.content)
    }

    lateinit var viewModel: DeepLinkRouterViewModel
    lateinit var initialDeepLinkProvider: IntentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // With no intent there is nothing to route, so the activity simply closes.
        if (intent != null) {
            // The intent is stored before startup begins.
            initialDeepLinkProvider.setIntent(intent)
            with(viewModel) {
                initStartup(this@DeepLinkRouterActivity)
                // Startup states and deep link errors go to separate observers, both tied to
                // this activity's lifecycle.
                startupState.observe(
                    this@DeepLinkRouterActivity,
                    ObserverDispatcher(::renderUiState)
                )
                deeplinkErrorState.observe(
                    this@DeepLinkRouterActivity,
                    ObserverDispatcher(::onDeepLinkErrorState)
                )
            }
        } else {
            finish()
        }
    }

    private fun renderUiState(state: ResourceState<StartupInfo>?) {
        // Runs for every emitted state, including null, so loading and error output are refreshed
        // each time.
        fragmentHost.showOrClearMessage(state?.loading)
        // The error button restarts startup through DeepLinkRouterRenderUiState.
        fragmentHost.showExtendedError(state?.error, onButtonClick = DeepLinkRouterRenderUiState(this))
        // Only a loaded result is forwarded to the view model.
        state?.content?.let { viewModel.handleStartupInfo(it) }
    }

    // A null state throws here.
    private fun onDeepLinkErrorState(state: DeeplinkErrorState) {
        // The button runs the state's own action through the view model's error handler.
        showBasicErrorFragment(
            fragmentHost,
            state.title,
            buttonTitle = state.actionTitle,
            onButtonClick = DeepLinkRouterErrorStateAction(this, state)
        )
    }
}
