/*
 * A lazily evaluated log message that returns "command" followed by the given playback action.
 */
package com.yandex.music.sdk.connect.domain

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback

private class ObservePassivePlaybackCommands2Lambda(
    private val command: ConnectPlayback.PlayerAction,
) : () -> String {

    override fun invoke() = "command $command"
}
