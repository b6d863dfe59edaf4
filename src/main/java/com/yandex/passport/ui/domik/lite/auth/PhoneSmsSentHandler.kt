/*
 * After the confirmation SMS is sent, reports smsSent, then has the lite registration router show
 * SMS confirmation with the track and confirmation result.
 */
package com.yandex.passport.ui.domik.lite.auth

import com.yandex.passport.internal.events.AnalyticsEvent
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.ui.domik.LiteTrack

class PhoneSmsSentHandler(
    private val viewModel: AuthLiteViewModel,
) : (LiteTrack, PhoneConfirmationResult) -> Unit {

    override operator fun invoke(track: LiteTrack, result: PhoneConfirmationResult) {
        viewModel.statefulReporter.reportEvent(AnalyticsEvent.LiteRegPhone.smsSent)
        viewModel.liteRegRouter.showSmsConfirmation(track, result)
    }

}
