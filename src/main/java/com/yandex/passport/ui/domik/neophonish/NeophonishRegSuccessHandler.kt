/*
 * Serves as a (RegTrack, DomikResult) -> Unit callback for a finished neophonish registration. It
 * reports successNeoPhonishReg and then has the view model's domikRouter finish the registration
 * track. invoke forwards to onRegistrationSuccess, so calling either does the same.
 */
package com.yandex.passport.ui.domik.neophonish

import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.analytics.DomikStatefulReporter

class NeophonishRegSuccessHandler(
    private val viewModel: UnsubscribeViewModel,
    private val reporter: DomikStatefulReporter
) : (RegTrack, DomikResult) -> Unit {

    fun onRegistrationSuccess(regTrack: RegTrack, result: DomikResult) {
        reporter.reportEvent(AnalyticsEvents.Registration.successNeoPhonishReg)
        viewModel.domikRouter.finishRegistrationTrack(regTrack, result)
    }

    override fun invoke(regTrack: RegTrack, domikResult: DomikResult) {
        onRegistrationSuccess(regTrack, domikResult)
    }
}
