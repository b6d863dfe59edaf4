/*
 * Singleton callback that ignores the track and only logs an exception through Logger2; it changes
 * no state.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.account.Logger2
import com.yandex.passport.internal.ui.domik.AuthTrack

object PhoneAlreadyConfirmedAction: (AuthTrack) -> Unit {
    override fun invoke(track: AuthTrack) {
        Logger2.logException(Exception("phone already confirmed in turboauth"))
    }
}
