/*
 * Provides the registration variant of the login screen: it reports the CHOOSE_LOGIN screen, takes
 * its view model from domikComponent and, once a login is chosen, sends a copy of the registration
 * track built with that login to the view model.
 */
package com.yandex.passport.ui.domik.error

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * Fragment for choose login screen.
 */
internal class ChooseLoginFragment : BaseLoginFragment<RegRouterViewModel, RegTrack>() {

    override val reporterScreen: DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.CHOOSE_LOGIN

    override fun createViewModel(component: PassportComponent): RegRouterViewModel {
        return domikComponent.regRouterViewModel
    }

    override fun onLoginChosen(login: String) {
        // Passes currentTrack.withLogin(login) to the view model rather than changing currentTrack
        // here.
        viewModel.onRegTrack(currentTrack.withLogin(login))
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = ChooseLoginFragment::class.java.canonicalName!!

        fun newInstance(regTrack: RegTrack): ChooseLoginFragment {
            return BaseDomikFragment.baseNewInstance(regTrack, ::ChooseLoginFragment) as ChooseLoginFragment
        }
    }
}
