/*
 * Ends lite registration from the password step: reports regSuccess under LiteRegPassword, then
 * passes the track and result to the router's finishRegistration. Unlike the phone step's handler,
 * it takes the reporter and router directly instead of a view model.
 */
package com.yandex.passport.ui.domik.lite.login

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.events.AnalyticsEvent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.ui.domik.lite.LiteRegRouter

internal class PasswordSuccessHandler(
    private val reporter: DomikStatefulReporter,
    private val regHandler: LiteRegRouter,
) : (LiteTrack, DomikResult) -> Unit {

    override operator fun invoke(track: LiteTrack, domikResult: DomikResult) {
        reporter.reportEvent(AnalyticsEvent.LiteRegPassword.regSuccess)
        regHandler.finishRegistration(track, domikResult)
    }
}
