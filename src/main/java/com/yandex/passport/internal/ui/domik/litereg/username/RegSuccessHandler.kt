/*
 * Success callback for the username step of lite registration, usable where a (LiteTrack,
 * DomikResult) function is expected.
 */
package com.yandex.passport.internal.ui.domik.litereg.username

import com.yandex.passport.internal.analytics.RegEvents
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Обработка успешной регистрации
 */
class RegSuccessHandler(private val viewModel: LiteRegViewModel) : (LiteTrack, DomikResult) -> Unit {
    override fun invoke(track: LiteTrack, domikResult: DomikResult) {
        // Reports the username success event before the router finishes registration with the
        // result.
        viewModel.statefulReporter.reportEvent(RegEvents.UsernameRegEvent.regSuccess)
        viewModel.liteRegRouter.finishRegistration(track, domikResult)
    }
}
