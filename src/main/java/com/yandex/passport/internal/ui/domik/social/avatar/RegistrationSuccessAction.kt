/*
 * Handles a successful neo-phonish registration by reporting the successNeoPhonishReg result event
 * and then handing the track and result to the Domik router's finishRegistrationTrack.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.analytics.AnalyticsEvents.RegResultEvent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.RegTrack

class RegistrationSuccessAction(private val router: RegSuggestionViewModel): (RegTrack, DomikResult) -> Unit {
    override fun invoke(regTrack: RegTrack, domikResult: DomikResult) {
        router.statefulReporter.reportEvent(RegResultEvent.successNeoPhonishReg)
        router.domikRouter.finishRegistrationTrack(regTrack, domikResult)
    }
}
