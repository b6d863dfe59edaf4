/*
 * Wraps an AuthTrackPresenter as a one-argument function, so a confirmed track can be passed
 * around as a callback value.
 */
package com.yandex.passport.internal.ui.domik.track

import com.yandex.passport.internal.ui.domik.BaseTrack

internal class PhoneConfirmedReferenceAlt(private val receiver: AuthTrackPresenter<BaseTrack>) : Function1<BaseTrack, Unit> {
    /**
     * Same forwarding as PhoneConfirmedReference, to handleTrack.
     */
    override fun invoke(track: BaseTrack) {
        receiver.handleTrack(track)
    }
}
