/*
 * Tells one listener that the playable changed to the given Connect queue entry, passing false as
 * the second argument.
 */
package com.yandex.music.sdk.connect.domain.passive

import app.visitor.ConnectQueueVisitor
import com.yandex.music.sdk.playerfacade.PlayerListener

internal class RedirectPlayableEventAction(
    private val playable: ConnectQueueVisitor,
) : Function1<PlayerListener, Unit> {
    override fun invoke(listener: PlayerListener) {
        listener.onPlayableChanged(playable, false)
    }
}
