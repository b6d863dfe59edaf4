/*
 * A name-entry screen in the lite registration flow, built on DomikBaseFragment2 with a
 * LiteRegViewModel and a LiteTrack. When the track's login properties carry turbo auth parameters,
 * the name fields are prefilled from them. Otherwise the error text is announced for
 * accessibility. Names the user enters come back through onNamesEntered and go to submitName. A
 * SkipController adds a skip item that is shown only if the track allows skipping the name, and it
 * submits the track unchanged.
 */
package com.yandex.passport.internal.ui.domik.litereg.username

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.ui.common.AccessibilityHelper
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.ui.domik.lite.SkipController
import com.yandex.passport.internal.ui.domik.track.DomikBaseFragment2

class LiteRegUsernameFragment : DomikBaseFragment2<LiteRegViewModel, LiteTrack>() {

    /**
     * Lambdas read currentTrack and viewModel only when invoked; skip goes through submitTrack,
     * not submitName, so no names are passed.
     */
    private val menuHandler = SkipController(
        { viewModel.submitTrack(currentTrack) },
        { currentTrack.isNameSkipAllowed },
        { statefulReporter.reportSkip(statefulScreen) }
    )

    override val statefulScreen = DomikStatefulReporter.Screen.LITE_REG_USERNAME

    override fun createViewModel(component: PassportComponent): LiteRegViewModel {
        return domikComponent().liteRegViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag Android does not call onCreateOptionsMenu, and the skip item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuHandler.inflateMenu(menu, inflater)
    }

    /**
     * Returns true as soon as the skip controller consumes the item; only other items reach super.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
        menuHandler.onMenuItemSelected(menuItem) || super.onOptionsItemSelected(menuItem)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turbo auth parameters supply first and last name, so both fields are filled before
        // fillNames runs.
        if (currentTrack.loginProperties.turboAuthParams != null) {
            firstNameView.setText(currentTrack.loginProperties.turboAuthParams!!.firstName)
            lastNameView.setText(currentTrack.loginProperties.turboAuthParams!!.lastName)
            fillNames()
        } else {
            // With no prefill, the error text is announced for accessibility instead.
            AccessibilityHelper.announce(errorText)
        }
        menuHandler.bindSkipButton(view, savedInstanceState)
    }

    /**
     * Called by the base fragment with the entered names; they go to the view model along with the
     * current track.
     */
    override fun onNamesEntered(firstName: String, lastName: String) {
        viewModel.submitName(currentTrack, firstName, lastName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        val TAG: String = LiteRegUsernameFragment::class.java.canonicalName!!

        fun newInstance(regTrack: LiteTrack) =
            baseNewInstance(regTrack) { LiteRegUsernameFragment() }
    }
}
