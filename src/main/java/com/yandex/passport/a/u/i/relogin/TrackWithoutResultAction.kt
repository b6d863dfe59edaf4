/*
 * Starts a login task for the track on the presenter's login processor, always with null and true.
 */
package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack

class TrackWithoutResultAction(private val presenter: ReloginViewModel) :
    Function1<AuthTrack, Unit> {

    override fun invoke(track: AuthTrack) {
        presenter.loginProcessor.startTask(track, null, true)
    }
}
