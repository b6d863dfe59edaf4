package com.yandex.passport.internal.ui.domik.track

import com.yandex.passport.internal.ui.domik.BaseTrack

internal class PhoneConfirmedReference(private val receiver: AuthTrackPresenter<BaseTrack>) : Function1<BaseTrack, Unit> {
    /**
     * Forwards the confirmed track to the presenter's handleTrack.
     */
    override fun invoke(track: BaseTrack) {
        receiver.handleTrack(track)
    }
}
