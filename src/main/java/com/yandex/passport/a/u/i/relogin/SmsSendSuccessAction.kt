package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * Handles a successful SMS send during relogin.
 */
class SmsSendSuccessAction(private val presenter: ReloginViewModel) :
    Function2<AuthTrack, PhoneConfirmationResult, Unit> {

    override fun invoke(track: AuthTrack, result: PhoneConfirmationResult) {
        // The event is reported before routing, so it is recorded even if postResult
        // throws.
        presenter.statefulReporter.reportEvent(AnalyticsEvents.AnalyticsEvent.smsSendingSuccess)
        presenter.authRouter.postResult(track, result, false)
    }
}
