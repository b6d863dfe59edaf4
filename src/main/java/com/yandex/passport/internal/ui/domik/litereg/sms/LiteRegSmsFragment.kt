/*
 * A screen in the lite registration flow that sits on a PhoneLiteViewModel and a LiteTrack and
 * adds a skip menu item to the base fragment. A SkipController holds three callbacks: whether
 * skipping is allowed, what skipping does, and how it is reported. The fragment forwards menu
 * creation, item selection and view binding to that controller. The phone confirmation result
 * handed to newInstance is stored in the fragment arguments.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.ui.domik.lite.SkipController
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment

class LiteRegSmsFragment : DomikBaseFragment<PhoneLiteViewModel, LiteTrack>() {

    /**
     * Lambdas defer reading viewModel and currentTrack until SkipController calls them, not when
     * the fragment is built; skipping calls registerLite on the current track.
     */
    private val menuHandler = SkipController(
        { viewModel.registerLite(currentTrack) },
        { currentTrack.isPhoneSkipAllowed },
        { statefulReporter.reportSkip(statefulScreen) }
    )

    override val statefulScreen = DomikStatefulReporter.Screen.LITE_REG_SMSCODE

    override fun createViewModel(component: PassportComponent): PhoneLiteViewModel {
        return domikComponent().phoneLiteViewModel
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuHandler.inflateMenu(menu, inflater)
    }

    /**
     * Short-circuit: when the skip controller handles the item, super is never asked.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
        menuHandler.onMenuItemSelected(menuItem) || super.onOptionsItemSelected(menuItem)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuHandler.bindSkipButton(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        val TAG: String = LiteRegSmsFragment::class.java.canonicalName!!

        fun newInstance(regTrack: LiteTrack, result: PhoneConfirmationResult) =
            baseNewInstance(regTrack) { LiteRegSmsFragment() }.apply {
                // Relies on baseNewInstance having set an arguments Bundle, because !! throws if
                // it is null.
                arguments!!.putParcelable(
                    "phone_confirmation_result",
                    result
                )
            }
    }
}
