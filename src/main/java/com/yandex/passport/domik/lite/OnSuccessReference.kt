package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack

/**
 * Bound to MagicLinkViewModel: passes (LiteTrack, Boolean) to its showMagicLinkSent.
 */
internal class OnSuccessReference(private val receiver: MagicLinkViewModel) : (LiteTrack, Boolean) -> Unit {
    override fun invoke(p1: LiteTrack, p2: Boolean) = receiver.showMagicLinkSent(p1, p2)
}
