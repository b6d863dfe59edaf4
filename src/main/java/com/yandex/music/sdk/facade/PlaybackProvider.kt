/*
 * Builds the initial radio queue for a list of stations. It asks the auth provider of the lazily
 * created radio components for tracks, passing the last played track's full id. A rotor failure is
 * logged and turned into a null result. The other constructor values are only stored as properties
 * here.
 */
package com.yandex.music.sdk.facade

import app.music.authorizer.Authorizer
import com.yandex.music.sdk.authorizer.AccessNotifier
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.playaudio.PlayAudioReporter
import com.yandex.music.sdk.playback.conductor.TrackAccessPolicy
import com.yandex.music.sdk.playerfacade.PlayerFacade2
import com.yandex.music.sdk.radio.RotorRepository
import com.yandex.music.sdk.storage.preferences.MusicSdkPreferences
import com.yandex.music.shared.radio.api.RotorException
import logging.Logger
import app.radio3.RadioState
import radio3.RadioClientComponents
import radio3.RadioClientListener

internal class PlaybackProvider(
    val playerFacade: PlayerFacade2,
    val authorizer: Authorizer,
    val preferences: MusicSdkPreferences,
    val playAudioReporter: PlayAudioReporter,
    val eventRegistry: RadioClientListener,
    val accessNotifier: AccessNotifier,
    val radioStateFlow: Lazy<RadioClientComponents>,
    val rotorRepository: RotorRepository,
    val accessController: TrackAccessPolicy
) {

    /**
     * Returns null when fetching throws RotorException. Any other exception propagates to the
     * caller.
     */
    suspend fun prepareRadioState(
        stationIds: List<String>,
        lastPlayed: CompositeTrackId?
    ): RadioState.Ready? = try {
        // The first call creates the lazy components. A null lastPlayed passes a null id.
        radioStateFlow.value.authProvider.fetchTracks(stationIds, lastPlayed?.fullId)
    } catch (e: RotorException) {
        // The message includes the station ids, so the failing request can be identified.
        Logger.s(e, "Can't fetch passive radio initial queue for $stationIds")
        null
    }
}
