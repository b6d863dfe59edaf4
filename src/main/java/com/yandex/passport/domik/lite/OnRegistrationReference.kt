package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Bound to LiteRegistrationViewModel: passes the LiteTrack to its onRegRequired.
 */
internal class OnRegistrationReference(private val receiver: LiteRegistrationViewModel) : (LiteTrack) -> Unit {
    override fun invoke(p1: LiteTrack) = receiver.onRegRequired(p1)
}
