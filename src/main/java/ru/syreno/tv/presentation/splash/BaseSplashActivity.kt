/*
 * Boots the splash screen: once the base activity is created, it clears the injected intent holder
 * and hosts SplashFragment in the window's content container, passing along any SplashArgs found
 * under the SCREEN_ARGS_EXTRA extra.
 */
package ru.syreno.tv.presentation.splash

import android.os.Bundle
import android.os.Parcelable
import deeplink.IntentHolder
import fragments.FragmentLauncher
import javax.inject.Inject
import ru.syreno.domain.navigation.screens.SplashArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

abstract class BaseSplashActivity : BaseFragmentActivity() {

    @Inject
    lateinit var initialDeepLinkProvider: IntentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared on each creation, so no intent left from an earlier launch stays held.
        initialDeepLinkProvider.intent = null
        val transaction = supportFragmentManager.beginTransaction()
        FragmentLauncher.launch(
            arrayOf<Any?>(intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SplashArgs),
            1,
            SplashFragment::class.java,
            transaction,
            android.R.id.content
        )
    }
}
