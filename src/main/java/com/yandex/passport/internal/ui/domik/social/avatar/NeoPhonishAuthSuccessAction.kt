/*
 * Handles a successful neo-phonish sign-in by reporting the successNeoPhonishAuth event and then
 * passing the track and result to the Domik router's finishRegTrack, in that order.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.analytics.AnalyticsEvents.RegSuggestionEvent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.RegTrack

class NeoPhonishAuthSuccessAction(private val router: RegSuggestionViewModel): (RegTrack, DomikResult) -> Unit {
    override fun invoke(regTrack: RegTrack, domikResult: DomikResult) {
        router.statefulReporter.reportEvent(RegSuggestionEvent.successNeoPhonishAuth)
        router.domikRouter.finishRegTrack(regTrack, domikResult)
    }
}
