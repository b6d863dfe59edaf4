/*
 * Authorizes the track's own login and throws if the track has no login.
 */
package com.yandex.passport.internal.ui.domik.social.avatar

import com.yandex.passport.internal.ui.domik.RegTrack

class TrackLoginAction(private val router: RegSuggestionViewModel): (RegTrack) -> Unit {
    override fun invoke(track: RegTrack) {
        router.loginViewModel.authorizeSelectedUid(track, track.login!!)
    }
}
