/*
 * Handles a successful confirmation by reporting the phonish-auth success analytics event and then
 * passing the track and result to the router to finish registration.
 */
package com.yandex.passport.internal.ui.domik.confirmation

import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack

internal class DomikSuccessHandler(
    private val registrationRouter: ConfirmationCodeViewModel,
    private val domikRouter: DomikRouter
) : (RegTrack, DomikResult) -> Unit {

    override fun invoke(regTrack: RegTrack, result: DomikResult) {
        // Reporting comes first, so the event is already sent even if finishRegistration throws.
        registrationRouter.statefulReporter.reportEvent(AnalyticsEvents.Registration.successPhonishAuth)
        domikRouter.finishRegistration(regTrack, result)
    }
}
