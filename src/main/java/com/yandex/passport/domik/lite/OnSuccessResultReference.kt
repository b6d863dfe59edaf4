package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Bound to LiteRegistrationViewModel: passes (LiteTrack, DomikResult) to its onAuthSuccess.
 */
internal class OnSuccessResultReference(private val receiver: LiteRegistrationViewModel) : (LiteTrack, DomikResult) -> Unit {
    override fun invoke(p1: LiteTrack, p2: DomikResult) = receiver.onAuthSuccess(p1, p2)
}
