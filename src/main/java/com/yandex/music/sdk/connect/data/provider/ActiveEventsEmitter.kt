/*
 * Takes a fresh snapshot of the player state on each call and wraps it, together with the trigger
 * text, in an active-mode emission.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import app.connect.ConnectCombinedState
import app.connect.sync.Emission

internal class ActiveEventsEmitter(
    private val provider: ConnectPlayerStateProvider,
    private val state: ConnectCombinedState,
) {

    suspend operator fun invoke(triggerMessage: String): Emission<PlayerState> {
        // The local state hides the field of the same name, so the combined state passed below has
        // to be reached through this.state.
        val state = provider.stateCollector.collectStateWithTimeout()
        return Emission(
            state,
            triggerMessage,
            this.state,
            ConnectRemoteClient.Mode.ACTIVE,
        )
    }

}
