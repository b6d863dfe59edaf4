package com.yandex.passport.internal.ui.domik.routing.reg

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.track.BaseLoginFragment

/**
 * The login and password that complete a signed-in account the server asks to complete (a social,
 * lite or neophonish one): the login is checked as it is typed, and the next button completes the
 * registration with both.
 */
class RegFragment : BaseLoginFragment<RegViewModel, DomikTrack>() {

    override val reporterScreen: DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.SOCIAL_REG_CREDENTIALS

    override fun createViewModel(component: PassportComponent): RegViewModel = domikComponent.regViewModel

    override fun onValidationResult(login: String, password: String) {
        viewModel.regController.start(currentTrack.copy(password = password), currentTrack.firstName.orEmpty(), login)
    }
}
