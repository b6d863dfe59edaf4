/*
 * Hosts a single communication screen. It reads CommunicationArgs from the launching intent, shows
 * NpsFragment for the NPS type and CommunicationFragment for every other type, and offers the back
 * key to that fragment before falling back to the default.
 */
package ru.syreno.tv.presentation.communication

import android.os.Bundle
import ru.syreno.domain.communication.Communication
import ru.syreno.domain.navigation.screens.CommunicationArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.presentation.nps.NpsFragment
import ru.syreno.tv.utils.BackHandler
import ru.syreno.tv.utils.createFragment

class CommunicationActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The args are required: a missing intent or extra throws here.
        val args = intent?.getParcelableExtra<CommunicationArgs>("SCREEN_ARGS_EXTRA")!!
        val communication = args.communication

        // A fragment is built on every onCreate, but it is only attached on first creation.
        val fragment = when (communication.type) {
            Communication.CommunicationType.NPS -> createFragment(
                NpsFragment::class.java,
                args
            )
            else -> createFragment(CommunicationFragment::class.java, args)
        }

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would duplicate the screen state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        // Default back runs when the fragment is absent, is not a BackHandler, or returns false
        // from handleBack.
        if (fragment !is BackHandler || !fragment.handleBack()) {
            super.onBackPressed()
        }
    }
}
