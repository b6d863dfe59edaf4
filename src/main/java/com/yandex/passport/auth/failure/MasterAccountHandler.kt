/*
 * Adapts the listener to a two-argument function type. Each call forwards the track, which may be
 * null, and the account unchanged to onSamlSsoResult, with nothing checked or transformed in
 * between.
 */
package com.yandex.passport.auth.failure

import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.ui.domik.AuthTrack

class MasterAccountHandler(private val handler: SamlSsoAuthListener) : Function2<AuthTrack?, MasterAccount, Unit> {


    private fun handleMasterAccount(track: AuthTrack?, masterAccount: MasterAccount) {
        handler.onSamlSsoResult(track, masterAccount)
    }

    override fun invoke(track: AuthTrack?, masterAccount: MasterAccount) {
        handleMasterAccount(track, masterAccount)
    }
}
