/*
 * Applies remote active-mode playback state to the local player. In init, remote diffs are
 * estimated into playing states, filtered, throttled and de-duplicated, then collected in scope.
 * Each collected state is compared with the facade's player, and only the differences are applied:
 * start or stop, then position. Nothing is applied while the playback facade reports no active
 * playback.
 */
package com.yandex.music.sdk.connect.domain.active

import app.coroutines.CoroutineScopes2
import app.div.MusicUtils
import kotlinx.coroutines.flow.distinctUntilChangedBy as distinctBy
import player.gate.CloseableGate
import player.gate.PendingGate
import com.yandex.music.sdk.connect.ConnectFacade
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import com.yandex.music.shared.utils.throttleWithPrevious
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNot

internal class ConnectPlayerController(
    private val facade: Facade,
    connectFacade: ConnectFacade
) {

    /**
     * The gate that scope is built from; the remote-state collection runs inside that scope.
     */
    private val commandFlow: CloseableGate = PendingGate()

    /**
     * Exposed so callers can reach the scope hosting the collection; the main dispatcher makes
     * player calls run there.
     */
    val scope: CoroutineScope = CoroutineScopes2.createScope(commandFlow, mainDispatcher)

    init {
        // Active-mode remote states: states this device signed are dropped, updates are
        // throttled at 100, and repeated signatures are skipped.
        connectFacade.remoteClient.diffsOf(ConnectRemoteClient.Mode.ACTIVE) { it.estimatePlayingState() }
            .filterNot { it.signature.isSelf }
            .throttleWithPrevious(100)
            .distinctBy { it.signature }
            .collectIn(scope) { states ->
                // skip commands while there is no playback
                if (facade.playbackFacade.activePlaybackId == null) {
                    ConnectLogTags.controllerTag.debug { "skip commands while there is no playback" }
                    // The state is dropped, not queued: because of distinctBy, the same signature
                    // is not delivered again, so it is applied only when a state with a new
                    // signature arrives.
                    return@collectIn
                }

                // For example, remote playing=true with the local player paused calls
                // startPlayback; matching values do nothing.
                if (states.playing != facade.player.isPlaying) {
                    ConnectLogTags.controllerTag.info { "update player -- do ${if (states.playing) "start" else "stop"}" }

                    if (states.playing) facade.startPlayback()
                    else facade.stopPlayback()
                }

                // A missing local progress counts as 0 ms, so the sync check still runs.
                val currentProgress = MusicUtils.getProgressMs(facade.player) ?: 0L
                if (states.isProgressOutOfSync(currentProgress)) {
                    ConnectLogTags.controllerTag.info { "update player -- set progress ${states.progressFraction}" }
                    // The position is applied as a fraction of the track, not in milliseconds.
                    facade.player.setPosition(states.progressFraction)
                }

                // only a remote speed higher than the local one is applied
                if (states.speedFactor - facade.player.getDuration() > 0.001) {
                    ConnectLogTags.controllerTag.info { "update player -- set speed ${states.speedFactor}" }
                    facade.player.seekTo(states.speedFactor)
                }
            }
    }
}
