package ru.syreno.tv.presentation.deeplink

import android.os.Bundle
import deeplink.IntentHolder
import observers.DispatchingObserver
import observers.ObserverDispatcher
import ru.syreno.domain.viewmodel.DeepLinkRouterViewModel
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createActivityHost

class DeepLinkRouterActivity : BaseActivity() {
    companion object {
        val defaultValue = 0
    }

    val fragmentHost: FragmentHost by lazy {
        createActivityHost(android.R.id.content)
    }

    /**
     * Both must be assigned before onCreate runs, or the lateinit access throws.
     */
    lateinit var viewModel: DeepLinkRouterViewModel
    lateinit var initialDeepLinkProvider: IntentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            // The intent is handed over before startup begins, so it is in place when initStartup
            // runs.
            initialDeepLinkProvider.setIntent(intent)
            with(viewModel) {
                initStartup(this@DeepLinkRouterActivity)
                // Startup states and navigation events go to separate dispatchers, both tied to
                // this activity's lifecycle.
                startupState.observe(
                    this@DeepLinkRouterActivity,
                    ObserverDispatcher(this@DeepLinkRouterActivity)
                )
                navigationEvent.observe(
                    this@DeepLinkRouterActivity,
                    DispatchingObserver(this@DeepLinkRouterActivity)
                )
            }
        } else {
            // Without an intent there is nothing to route, so the activity closes.
            finish()
        }
    }
}
