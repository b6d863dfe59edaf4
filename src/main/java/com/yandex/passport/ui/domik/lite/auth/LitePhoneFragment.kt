/*
 * Phone step of lite registration: it takes a phone number and lets the user skip it when the
 * track allows. A SkipController built from three lambdas owns the skip menu item and skip button.
 * The first lambda starts registration without a phone, the second says whether skipping is
 * allowed, and the third reports the skip for this screen. Submitting puts the typed number on the
 * track and hands it to the view model's phone confirmation interaction.
 */
package com.yandex.passport.ui.domik.lite.auth

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.domik.lite.SkipController
import com.yandex.passport.internal.ui.domik.track.BaseTrackFragment
import com.yandex.passport.hosts.ViewUtils

class LitePhoneFragment : BaseTrackFragment<AuthLiteViewModel, LiteTrack>() {

    /**
     * The lambdas read viewModel and currentTrack only when invoked, not when this field is
     * initialised.
     */
    private val menuDelegate = SkipController(
        {
            viewModel.registerLite(currentTrack)
        },
        {
            currentTrack.isPhoneSkipAllowed
        },
        {
            statefulReporter.reportSkip(getAnalyticsType())
        }
    )

    override fun getAnalyticsType(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.LITE_REG_PHONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuDelegate.inflateMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The skip controller gets the item first; through the short-circuit ||, the base class
        // sees it only when the controller returns false.
        return menuDelegate.onMenuItemSelected(menuItem) || super.onOptionsItemSelected(menuItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = currentTrack.properties.socialRegistrationProperties.message
        ViewUtils.setMessage(messageView, message, R.string.passport_social_reg_default_message)
        // The saved state is passed on so the controller can bind the skip button against it.
        menuDelegate.bindSkipButton(view, savedInstanceState)
    }

    override fun submitPhone() {
        val phoneNumber = editPhone.text.toString()
        // The raw text of the field is put on the track as is, with no check here; the second
        // argument is null.
        viewModel.phoneConfirmationInteraction.start(currentTrack.withPhone(phoneNumber), null)
    }

    /**
     * Returning true for every code tells the base fragment that this screen handles all errors.
     */
    override fun isErrorHandled(errorCode: String): Boolean = true

    override fun isPhoneRequired(): Boolean = true

    override fun createViewModel(component: PassportComponent): AuthLiteViewModel {
        return domikComponent.authLiteViewModel
    }

    companion object {
        val TAG: String = LitePhoneFragment::class.java.canonicalName!!

        fun newInstance(regTrack: LiteTrack): LitePhoneFragment {
            // The cast relies on baseNewInstance returning the fragment built by the lambda.
            return BaseDomikFragment.baseNewInstance(regTrack) { LitePhoneFragment() } as LitePhoneFragment
        }
    }
}
