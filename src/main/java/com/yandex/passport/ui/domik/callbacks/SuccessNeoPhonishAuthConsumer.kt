/*
 * For a track and its result, reports successNeoPhonishAuth and then passes both to the router's
 * finishRegTrack. SuccessNeoPhonishRegConsumer has the same shape but reports a Registration event
 * and calls finishRegistrationTrack.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.internal.tracking.AnalyticsEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack

class SuccessNeoPhonishAuthConsumer(
        private val reporter: DomikStatefulReporter,
        private val domikRouter: DomikRouter
) : Function2<RegTrack, DomikResult, Unit> {
    override fun invoke(track: RegTrack, result: DomikResult) {
        reporter.reportEvent(AnalyticsEvent.PhonishFlow.successNeoPhonishAuth)
        domikRouter.finishRegTrack(track, result)
    }
}
