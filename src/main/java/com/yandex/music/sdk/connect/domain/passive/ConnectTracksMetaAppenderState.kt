/*
 * Keeps the track metadata, content id and either a playback description or a radio entity, with
 * every suspend method guarded by one mutex. markTracks fills the raw meta keyed by track id and
 * drops ids that are no longer present. getTrackMeta resolves a per-index entry through findMeta
 * and returns a fresh copy of it. matches compares the content id stored by replaceEntity, and the
 * raw key set, against incoming remote playables.
 */
package com.yandex.music.sdk.connect.domain.passive

import app.visitor.MisaLixPlayable
import com.yandex.music.sdk.connect.model.ConnectContentId
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import playback2.MusicTrack
import playback2.TrackParameters2
import radio.station.RadioStationInfo

internal class ConnectTracksMetaAppenderState {
    private val mutex: Mutex = Mutex()
    private var contentId: ConnectContentId = ConnectContentId.UNKNOWN_ID
    private val rawTracksMeta = hashMapOf<CompositeTrackId, MisaLixPlayable>()
    /**
     * Keyed by track id and playable index, and filled lazily by findMeta, so it holds only pairs
     * that were looked up.
     */
    private val internalTracksMeta = hashMapOf<Pair<CompositeTrackId, Int>, MisaLixPlayable>()
    var description: PlaybackDescription? = null
    var entity: RadioStationInfo? = null

    /**
     * Only the meta maps are emptied; contentId, description and entity keep their values.
     */
    suspend fun clear() {
        mutex.withLock {
            rawTracksMeta.clear()
            internalTracksMeta.clear()
        }
    }

    // Playables other than the first get their own detached copy of the raw meta, cached per index.
    private fun findMeta(
        internalTrackId: CompositeTrackId,
        playableIndex: Int,
    ): MisaLixPlayable? =
        internalTracksMeta[internalTrackId to playableIndex] ?: (rawTracksMeta[internalTrackId]
            ?.let { meta: MisaLixPlayable ->
                if (playableIndex == 1) {
                    meta
                } else {
                    meta.copy(
                        track = MusicTrack.COPIER.copy(meta.track, null, false),
                        parameters = meta.parameters.copy(),
                    )
                }
            }
            ?.also {
                // The result is cached, including the uncopied raw meta at index 1, so later
                // lookups of the same pair return this same object.
                internalTracksMeta[internalTrackId to playableIndex] = it
            })

    suspend fun getTrackMeta(
        internalTrackId: CompositeTrackId,
        playableIndex: Int,
    ): MisaLixPlayable? = mutex.withLock {
        // Each call builds a new playable whose track is copied with the id's albumId and true and
        // whose parameters are rebuilt, so callers never receive the cached instance.
        findMeta(internalTrackId, playableIndex)?.let { trackPlayable: MisaLixPlayable ->
            trackPlayable.copy(
                track = MusicTrack.COPIER.copy(
                    trackPlayable.track,
                    internalTrackId.albumId,
                    true,
                ),
                parameters = trackPlayable.parameters.copy(),
            )
        }
    }

    suspend fun markDescription(description: PlaybackDescription) {
        mutex.withLock {
            // Description and entity are kept exclusive: setting one clears the other.
            this.description = description
            this.entity = null
        }
    }

    suspend fun markEntity(entity: RadioStationInfo) {
        mutex.withLock {
            this.entity = entity
            this.description = null
        }
    }

    suspend fun markTracks(
        internalTrackIds: Iterable<CompositeTrackId>,
        metas: Iterable<MisaLixPlayable>,
    ) {
        mutex.withLock {
            // Example: raw keys {A, B} and new ids [B, C] drop A from both maps. Cached index
            // copies of B stay, so findMeta keeps returning them even after B's raw meta is
            // replaced below.
            internalTracksMeta.keys.removeAll { (internalTrackId, _) ->
                internalTrackId !in internalTrackIds
            }
            rawTracksMeta.keys.removeAll(rawTracksMeta.keys - internalTrackIds)
            // Metas are keyed by their own track id, not paired with internalTrackIds; if two
            // share an id, the last one wins.
            rawTracksMeta.putAll(
                metas.associateBy { playable ->
                    playable.track.trackId
                }
            )
        }
    }

    suspend fun matches(
        contentId: ConnectContentId,
        connectPlayables: List<ConnectRemotePlayable>,
    ): Boolean {
        return mutex.withLock {
            if (this.contentId != contentId) {
                false
            } else {
                // Order and duplicates are ignored, so playable ids [A, A, B] match raw keys {A,
                // B}.
                rawTracksMeta.keys == connectPlayables.map(ConnectRemotePlayable::trackId).toSet()
            }
        }
    }

    suspend fun replaceEntity(
        contentId: ConnectContentId,
    ) {
        mutex.withLock {
            this.contentId = contentId
        }
    }
}

/**
 * Keeps every other field of the receiver and swaps in the given track and parameters.
 */
private fun MisaLixPlayable.copy(track: MusicTrack, parameters: TrackParameters2) = MisaLixPlayable(
    track, parameters, preview, ignoreAutoplaySettingsAvailableOfflineCheck, albumIdForAnalytics, coverUri
)

private fun TrackParameters2.copy() = TrackParameters2(bpm, hue, energy)
