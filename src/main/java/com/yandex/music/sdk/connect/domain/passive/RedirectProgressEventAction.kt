/*
 * Forwards a progress ratio and its seek flag, unchanged, to one PlayerListener as an onProgress
 * call.
 */
package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.playerfacade.PlayerListener

internal class RedirectProgressEventAction(
    private val progress: Double,
    private val seek: Boolean,
) : Function1<PlayerListener, Unit> {
    override fun invoke(listener: PlayerListener) {
        listener.onProgress(progress, seek)
    }
}
