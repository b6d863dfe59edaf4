package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * Lets onAccountNotFound be passed where an (AuthTrack) -> Unit is expected.
 */
class CanRegisterRef(private val receiver: ReloginViewModel) : Function1<AuthTrack, Unit> {

    override fun invoke(track: AuthTrack) {
        receiver.onAccountNotFound(track)
    }
}
