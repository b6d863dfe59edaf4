/*
 * Completes a neophonish sign-in. It first reports the successful neophonish auth event and then
 * asks the router to finish the registration track with the result. The order means the event is
 * sent before any routing happens.
 */
package com.yandex.passport.internal.ui.domik.turbo.neophonish

import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack

internal class SuccessAuthHandler(
    private val reporter: DomikStatefulReporter,
    private val authRouter: DomikRouter
) : (RegTrack, DomikResult) -> Unit {

    override fun invoke(regTrack: RegTrack, domikResult: DomikResult) {
        reporter.reportEvent(AnalyticsEvents.RegSuggestionEvent.successNeoPhonishAuth)
        authRouter.finishRegTrack(regTrack, domikResult)
    }
}
