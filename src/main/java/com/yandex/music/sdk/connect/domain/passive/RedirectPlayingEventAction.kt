/*
 * Turns a playing flag into a listener state change, STARTED for true and STOPPED for false, so
 * each collected value reaches one PlayerListener.
 */
package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import com.yandex.music.sdk.playerfacade.PlayerListener

internal class RedirectPlayingEventAction(
    private val playing: Boolean,
) : Function1<PlayerListener, Unit> {
    override fun invoke(listener: PlayerListener) {
        listener.onStateChanged(
            if (playing) {
                PlayerFacadeState.STARTED
            } else {
                PlayerFacadeState.STOPPED
            }
        )
    }
}
