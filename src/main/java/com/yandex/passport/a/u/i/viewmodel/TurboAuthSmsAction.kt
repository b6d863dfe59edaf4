/*
 * Starts the registration processor on a copy of the track with SMS confirmation and
 * TURBO_AUTH_AUTH as origin, passing null and false.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.parcel.ConfirmMethod
import com.yandex.passport.internal.ui.domik.RegTrack

class TurboAuthSmsAction(private val viewModel: DomikViewModel): (RegTrack) -> Unit {
    override fun invoke(track: RegTrack) {
        viewModel.registrationProcessor.startTask(
                track.withConfirmMethod(ConfirmMethod.BY_SMS).copy(regOrigin = RegTrack.RegTrackType.TURBO_AUTH_AUTH),
                null,
                false
        )
    }

}
