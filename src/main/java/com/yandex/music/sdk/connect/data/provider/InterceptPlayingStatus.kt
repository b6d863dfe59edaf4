/*
 * Builder step that replaces a player state's status with the captured state's status, forced to
 * paused.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.media.cyvitec.service.PlayingStatus

private class InterceptPlayingStatus(
    private val playerState: PlayerState,
) : (PlayerState.Builder) -> Unit {
    override fun invoke(builder: PlayerState.Builder) {
        // All other status fields come from the captured state.
        builder.setStatus(PlayingStatus.newBuilder(playerState.status).apply { setPaused(true) }.build())
    }
}
