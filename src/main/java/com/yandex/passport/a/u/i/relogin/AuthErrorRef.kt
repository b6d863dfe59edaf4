package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.ui.common.EventError

/**
 * Passes the error to onAuthError together with the track it occurred on.
 */
internal class AuthErrorRef(
    private val receiver: ReloginViewModel
) : Function2<AuthTrack, EventError, Unit> {

    override fun invoke(p1: AuthTrack, p2: EventError) {
        receiver.onAuthError(p1, p2)
    }
}
