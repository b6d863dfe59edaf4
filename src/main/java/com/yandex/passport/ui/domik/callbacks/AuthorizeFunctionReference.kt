/*
 * Two-argument callback that forwards a registration track and an account name to the auth
 * controller's authorizeSelectedUid; AccountSuggestionsConsumer hands it to the router.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.auth.flow.PhoneConfirmViewModel
import com.yandex.passport.internal.ui.domik.RegTrack

class AuthorizeFunctionReference(
        private val authController: PhoneConfirmViewModel
) : Function2<RegTrack, String, Unit> {

    override fun invoke(regTrack: RegTrack, accountName: String) {
        authController.authorizeSelectedUid(regTrack, accountName)
    }
}
