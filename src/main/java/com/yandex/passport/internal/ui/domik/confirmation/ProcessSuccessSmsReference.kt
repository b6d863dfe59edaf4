package com.yandex.passport.internal.ui.domik.confirmation

import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * Forwards each RegTrack unchanged to receiver.processSuccessSms.
 */
internal class ProcessSuccessSmsReference(private val receiver: ConfirmationCodeViewModel) : (RegTrack) -> Unit {

    override fun invoke(regTrack: RegTrack) {
        receiver.processSuccessSms(regTrack)
    }
}
