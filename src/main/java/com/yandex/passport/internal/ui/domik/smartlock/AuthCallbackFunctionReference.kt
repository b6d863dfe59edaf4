package com.yandex.passport.internal.ui.domik.smartlock

import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.ui.domik.BaseTrack

/**
 * Forwards to handleAuthResult. The track may be null (then nothing is done) but the account may not.
 */
internal class AuthCallbackFunctionReference(
        private val authController: WebAmViewModel
) : Function2<BaseTrack?, MasterAccount, Unit> {
    override fun invoke(track: BaseTrack?, masterAccount: MasterAccount) {
        authController.handleAuthResult(track ?: return, masterAccount)
    }

}
