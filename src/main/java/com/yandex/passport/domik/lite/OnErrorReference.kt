package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Bound to MagicLinkViewModel: passes (LiteTrack, Throwable) to its accessShowError.
 */
internal class OnErrorReference(private val receiver: MagicLinkViewModel) : (LiteTrack, Throwable) -> Unit {
    override fun invoke(p1: LiteTrack, p2: Throwable) = MagicLinkViewModel.accessShowError(receiver, p1, p2)
}
