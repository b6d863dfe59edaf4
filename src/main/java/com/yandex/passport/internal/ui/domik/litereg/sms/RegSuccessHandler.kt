/*
 * Success callback for the phone step of lite registration: it is passed where a (LiteTrack,
 * DomikResult) function is expected.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms

import com.yandex.passport.internal.analytics.RegEvents
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Обработка успешной регистрации
 */
class RegSuccessHandler(private val viewModel: PhoneLiteViewModel) : (LiteTrack, DomikResult) -> Unit {
    override fun invoke(track: LiteTrack, domikResult: DomikResult) {
        // The success event is reported first, then the router finishes registration.
        viewModel.statefulReporter.reportEvent(RegEvents.LiteRegEvent.regSuccess)
        viewModel.liteRegRouter.finishRegistration(track, domikResult)
    }
}
