/*
 * Success callback for registration. It reports the successNeoPhonishReg event through the view
 * model's reporter. It then passes the track and result to the router's finishRegistrationTrack,
 * so the event is always recorded before navigation starts.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.analytics.TurboEvent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack

class RegistrationSuccessHandler(
    private val viewModel: DomikTurboAuthStep,
    private val navigator: DomikRouter
) : Function2<RegTrack, DomikResult, Unit > {

    override fun invoke(regTrack: RegTrack, domikResult: DomikResult) {
        viewModel.statefulReporter
            .reportEvent(TurboEvent.Reg.successNeoPhonishReg)
        navigator.finishRegistrationTrack(regTrack, domikResult)
    }

}
