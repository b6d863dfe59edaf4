package com.yandex.passport.domik.lite

import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Bound to LiteRegistrationViewModel: passes (LiteTrack, EventError) to its accessShowError.
 */
internal class OnErrorEventReference(private val receiver: LiteRegistrationViewModel) : (LiteTrack, EventError) -> Unit {
    override fun invoke(p1: LiteTrack, p2: EventError) = LiteRegistrationViewModel.accessShowError(receiver, p1, p2)
}
