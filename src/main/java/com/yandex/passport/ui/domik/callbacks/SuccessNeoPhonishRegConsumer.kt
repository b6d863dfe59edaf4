/*
 * For a track and its result, reports Registration.successNeoPhonishReg and then passes both to
 * finishRegistrationTrack. The event comes from the Registration group, while the two auth
 * consumers use PhonishFlow events.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.internal.tracking.AnalyticsEvent
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack

class SuccessNeoPhonishRegConsumer(
        private val reporter: DomikStatefulReporter,
        private val domikRouter: DomikRouter
) : Function2<RegTrack, DomikResult, Unit> {
    override fun invoke(regTrack: RegTrack, domikResult: DomikResult) {
        reporter.reportEvent(AnalyticsEvent.Registration.successNeoPhonishReg)
        domikRouter.finishRegistrationTrack(regTrack, domikResult)
    }
}
