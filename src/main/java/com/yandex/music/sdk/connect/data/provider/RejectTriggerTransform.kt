/*
 * Picks the source of rejection causes for a playback handle and forwards its strings to the given
 * collector.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.playback.changesFlow
import com.yandex.music.sdk.radio.Radio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import playback.control3.PlaybackHandle

internal class RejectTriggerTransform {

    suspend operator fun invoke(collector: FlowCollector<String>, repeat: PlaybackHandle) {
        // Only a Playback handle yields causes, from its change stream through PlaybackRejectFlow;
        // Radio, ConnectPlayback and any other handle get an empty flow.
        val trigger: Flow<String> = when (repeat) {
            is Playback -> run {
                val playbackChangeFlow = repeat.changesFlow()
                PlaybackRejectFlow(playbackChangeFlow)
            }
            is Radio -> emptyFlow()
            is ConnectPlayback -> emptyFlow()
            else -> emptyFlow()
        }
        // Suspends until the chosen flow completes, so an empty flow returns at once.
        collector.emitAll(trigger)
    }
}
