package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * Makes the same call as ShowPasswordRef, onPasswordRequired with the given track.
 */
class ShowPasswordRequestRef(private val receiver: ReloginViewModel) :
    Function1<AuthTrack, Unit> {

    override fun invoke(track: AuthTrack) {
        receiver.onPasswordRequired(track)
    }
}
