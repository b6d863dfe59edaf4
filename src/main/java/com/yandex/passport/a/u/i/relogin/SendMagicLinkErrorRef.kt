package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Passes the track and the error unchanged to dispatchMagicLinkError.
 */
internal class SendMagicLinkErrorRef(
    private val receiver: ReloginViewModel
) : Function2<LiteTrack, Throwable, Unit> {

    override fun invoke(p1: LiteTrack, p2: Throwable) {
        ReloginViewModel.dispatchMagicLinkError(receiver, p1, p2)
    }
}
