/*
 * Bridges a plain RegTrack callback to the confirmation view model, so callers that expect a
 * function can trigger its routing.
 */
package com.yandex.passport.internal.ui.domik.confirmation

import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * Forwards each RegTrack unchanged to receiver.routeRegTrack.
 */
internal class ProcessSuccessSmsReference(private val receiver: ConfirmationCodeViewModel) : (RegTrack) -> Unit {

    override fun invoke(regTrack: RegTrack) {
        receiver.routeRegTrack(regTrack)
    }
}
