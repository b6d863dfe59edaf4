/*
 * Completes registration with the given track through the presenter's domik router, always passing
 * false.
 */
package com.yandex.passport.a.u.i.relogin

import com.yandex.passport.internal.ui.domik.RegTrack

class RegTrackAction(private val presenter: ReloginViewModel) : Function1<RegTrack, Unit> {

    override fun invoke(track: RegTrack) {
        presenter.domikRouter.completeRegistrationWith(track, false)
    }
}
