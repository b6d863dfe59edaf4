/*
 * Forwards every action from the playback's actions flow to the receiving collector, suspending
 * until that flow completes; a null playback emits nothing and returns at once.
 */
package com.yandex.music.sdk.connect.domain

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun FlowCollector<ConnectPlayback.PlayerAction>.observePassivePlaybackCommands(playback: ConnectPlayback?) {
    emitAll(playback?.actions ?: emptyFlow())
}
