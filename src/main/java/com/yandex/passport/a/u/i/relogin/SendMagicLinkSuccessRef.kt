/*
 * Holds the view model so its onMagicLinkSent can be passed where a (LiteTrack, Boolean) -> Unit
 * is expected.
 */
package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Passes both arguments unchanged to onMagicLinkSent.
 */
internal class SendMagicLinkSuccessRef(
    private val receiver: ReloginViewModel
) : Function2<LiteTrack, Boolean, Unit> {

    override fun invoke(p1: LiteTrack, p2: Boolean) {
        receiver.onMagicLinkSent(p1, p2)
    }
}
