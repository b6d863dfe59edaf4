package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * Lets onLiteRegistration be passed where an (AuthTrack) -> Unit is expected.
 */
class CanLiteRegisterRef(private val receiver: ReloginViewModel) :
    Function1<AuthTrack, Unit> {

    override fun invoke(track: AuthTrack) {
        receiver.onLiteRegistration(track)
    }
}
