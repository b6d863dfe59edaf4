package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * Lets onPasswordRequired be passed where an (AuthTrack) -> Unit is expected.
 */
internal class ShowPasswordRef(
    private val receiver: ReloginViewModel
) : Function1<AuthTrack, Unit> {

    override fun invoke(p1: AuthTrack) {
        receiver.onPasswordRequired(p1)
    }
}
