/*
 * Ignores the given track and only reports a new exception through Logger2; nothing is routed.
 */
package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.account.Logger2
import com.yandex.passport.internal.ui.domik.AuthTrack

object PhoneAlreadyConfirmedAction : (AuthTrack) -> Unit {

    override fun invoke(track: AuthTrack) {
        Logger2.report(Exception("phone already confirmed in relogin"))
    }
}
