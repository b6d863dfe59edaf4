/*
 * Authorizes the account named by the track's login; a null login throws NullPointerException
 * before any call is made.
 */
package com.yandex.passport.ui.domik.callbacks

import com.yandex.passport.internal.ui.domik.RegTrack

class AuthorizeByTrackConsumer(
        private val viewModel: PersonalInfoViewModel
) : Function1<RegTrack, Unit> {
    override fun invoke(track: RegTrack) {
        viewModel.authController.authorizeSelectedUid(track, track.login!!)
    }
}
