/*
 * Success callback for phonish authentication. It reports the successNeoPhonishAuth event through
 * the view model's reporter and then passes the track and result to the router's finishRegTrack.
 * The event is therefore always reported before navigation starts.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.analytics.TurboEvent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack

class PhonishAuthSuccessHandler(
    private val viewModel: DomikTurboAuthStep,
    private val navigator: DomikRouter
) : Function2<RegTrack, DomikResult, Unit> {

    override fun invoke(track: RegTrack, result: DomikResult) {
        viewModel.statefulReporter
            .reportEvent(TurboEvent.Auth.successNeoPhonishAuth)
        navigator.finishRegTrack(track, result)
    }

}
