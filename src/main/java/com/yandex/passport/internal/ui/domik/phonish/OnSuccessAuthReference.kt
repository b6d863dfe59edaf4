/*
 * Wraps a PhoneConfirmStep as a two-argument function, so the track and result of a successful SMS
 * sign-in reach its onAuthSuccessBySms unchanged.
 */
package com.yandex.passport.internal.ui.domik.phonish

import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikResult

/**
 * Reference to [PhoneConfirmStep.onAuthSuccessBySms].
 * */
internal class OnSuccessAuthReference(private val receiver: PhoneConfirmStep) :
    (AuthTrack, DomikResult) -> Unit {
    override fun invoke(authTrack: AuthTrack, domikResult: DomikResult) {
        receiver.onAuthSuccessBySms(authTrack, domikResult)
    }
}
