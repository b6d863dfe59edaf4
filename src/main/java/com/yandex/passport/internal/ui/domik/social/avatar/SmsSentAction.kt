/*
 * Runs once an SMS has been sent for a track: it reports the smsSent suggestion event, then
 * forwards the track and its phone confirmation result to the registration router's
 * postDialogResult.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.analytics.AnalyticsEvents.RegSuggestionEvent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.RegTrack

class SmsSentAction(private val router: RegSuggestionViewModel): (RegTrack, PhoneConfirmationResult) -> Unit {
    override fun invoke(track: RegTrack, result: PhoneConfirmationResult) {
        router.statefulReporter.reportEvent(RegSuggestionEvent.smsSent)
        router.regRouter.postDialogResult(track, result)
    }
}
