/*
 * Chooses the event sources that drive emissions for the current playback handle and sends them
 * into the given collector. Each call writes the handle's playback kind into the provider's holder
 * state. It compares that kind with the previous one to decide whether the player state flow
 * forces a queue fix. It clears the stored radio queue unless the handle is radio. Identity events
 * are merged in whatever the handle is.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.playback.changesFlow
import com.yandex.music.sdk.playerfacade.playerStateFlow
import com.yandex.music.sdk.radio.Radio
import com.yandex.music.sdk.radio.changesFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import playback.control3.PlaybackHandle
import app.position.PlaybackSourceNames

/** Emits the trigger messages of the active playback. */
internal class ActiveEventsTransform(
    private val provider: ConnectPlayerStateProvider,
) {
    suspend operator fun invoke(activeCollector: FlowCollector<Any>, playbackHandle: PlaybackHandle) {
        // getAndUpdate returns the holder state from before the write, so prevPlaybackType is the
        // kind recorded on the previous call.
        val prevPlaybackType = provider.getAndUpdate(provider.holderState) {
            it.copy(playbackType = PlaybackSourceNames.describe(playbackHandle))
        }.playbackType
        val nextPlaybackType = PlaybackSourceNames.describe(playbackHandle)

        // The queue fix is forced only when the kind of playback changes
        val playerEvents = provider.playerFacade.playerStateFlow(
            nextPlaybackType != prevPlaybackType,
        )
        val playableChangesFlow = PlayableChangesFlow(playerEvents.playableEventsOf())
        val specificEventsFlow = when (playbackHandle) {
            is Playback -> {
                provider.getAndUpdate(provider.holderState) { it.copy(radioQueue = null) }
                merge(
                    playbackHandle.changesFlow(false).playbackTypeChanges(),
                    playableChangesFlow,
                )
            }
            is Radio -> {
                merge(
                    playbackHandle.changesFlow(false).radioChanges(provider, playableChangesFlow),
                    playableChangesFlow,
                )
            }
            else -> {
                provider.getAndUpdate(provider.holderState) { it.copy(radioQueue = null) }
                emptyFlow()
            }
        }
        // emitAll suspends until the merged flow finishes, and a handle of an unknown type still
        // yields identity events.
        activeCollector.emitAll(
            merge(
                provider.identityEvents,
                specificEventsFlow,
            )
        )
    }
}
