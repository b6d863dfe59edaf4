/*
 * Password step of lite registration, built like the phone step. A SkipController lets the user
 * register without a password when the track allows it, and it reports the skip for this screen. A
 * non-empty password goes with the track to the view model's registerLiteWithPassword. An empty
 * one shows a local error and stops there.
 */
package com.yandex.passport.ui.domik.lite.login

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.domik.lite.SkipController
import com.yandex.passport.internal.ui.domik.password.BasePasswordFragment

class LitePasswordFragment : BasePasswordFragment<LoginLiteViewModel, LiteTrack>() {

    /**
     * Skipping calls registerLite with no password; the lambdas read the track and view model only
     * when invoked.
     */
    private val menuDelegate = SkipController(
        {
            viewModel.registerLite(currentTrack)
        },
        {
            currentTrack.isPasswordSkipAllowed
        },
        {
            statefulReporter.reportSkip(getAnalyticsType())
        }
    )

    override fun getAnalyticsType(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.LITE_REG_PASSWORD
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuDelegate.inflateMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The skip item is tried first; the base class sees the item only when the controller
        // returns false.
        return menuDelegate.onMenuItemSelected(menuItem) || super.onOptionsItemSelected(menuItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuDelegate.bindSkipButton(view, savedInstanceState)
    }

    override fun submitPassword(password: String) {
        // An empty password never reaches the view model; the fragment shows the password.empty
        // error itself and returns.
        if (password.isEmpty()) {
            showError(EventError("password.empty"))
            return
        }
        viewModel.registerLiteWithPassword(currentTrack, password)
    }

    override fun createViewModel(component: PassportComponent): LoginLiteViewModel {
        return domikComponent.loginLiteViewModel
    }

    companion object {
        @JvmField
        val TAG = LitePasswordFragment::class.java.canonicalName!!

        fun newInstance(regTrack: LiteTrack): LitePasswordFragment {
            // The cast relies on baseNewInstance returning the fragment built by the lambda.
            return BaseDomikFragment.baseNewInstance(regTrack) { LitePasswordFragment() } as LitePasswordFragment
        }
    }
}
