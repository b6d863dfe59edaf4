/*
 * Ends lite registration from the phone step: reports regSuccess first, then passes the track and
 * DomikResult to the router's finishRegistration.
 */
package com.yandex.passport.ui.domik.lite.auth

import com.yandex.passport.internal.events.AnalyticsEvent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack

internal class PhoneSuccessHandler(private val viewModel: AuthLiteViewModel) : (LiteTrack, DomikResult) -> Unit {

    override operator fun invoke(track: LiteTrack, domikResult: DomikResult) {
        viewModel.statefulReporter.reportEvent(AnalyticsEvent.LiteRegPhone.regSuccess)
        viewModel.liteRegRouter.finishRegistration(track, domikResult)
    }

}
