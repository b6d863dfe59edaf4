/*
 * Forwards a lite track unchanged to a ReturnPathViewModel's launch, so that call can be passed as
 * a function value.
 */
package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.auth.flow.ReturnPathViewModel
import com.yandex.passport.internal.ui.domik.LiteTrack

internal class SendMagicLinkRef(
    private val receiver: ReturnPathViewModel
) : Function1<LiteTrack, Unit> {

    override fun invoke(p1: LiteTrack) {
        receiver.launch(p1)
    }
}
