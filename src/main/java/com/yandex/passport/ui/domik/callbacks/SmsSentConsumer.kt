/*
 * Called once an SMS has been sent for a registration track: it reports the smsSent event and then
 * hands the track and the confirmation result to the router.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.internal.tracking.AnalyticsEvent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.RegistrationRouter

class SmsSentConsumer(
        private val reporter: DomikStatefulReporter,
        private val smsRouter: RegistrationRouter
) : Function2<RegTrack, PhoneConfirmationResult, Unit> {
    override fun invoke(track: RegTrack, result: PhoneConfirmationResult) {
        // Reporting comes first, so the event is recorded even if routing then throws.
        reporter.reportEvent(AnalyticsEvent.PhonishFlow.smsSent)
        smsRouter.postDialogResult(track, result)
    }
}
