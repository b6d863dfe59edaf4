/*
 * Snapshot of a radio queue: source parameters, track list, current index and a generation
 * counter. The current track and the id list are computed once at construction. Equality and
 * hashing use only generation, index and track ids.
 */
package com.yandex.music.sdk.radio

import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import playback2.IndexedTrack
import playback2.TrackParameters2 as TrackParameters

class RadioPlaybackQueue(
    val source: TrackParameters,
    @JvmField
    val currentIndex: Int,
    @JvmField
    val generation: Int,
    val tracks: List<IndexedTrack>
) {
    /**
     * Evaluated in the constructor, so currentIndex outside tracks' bounds makes construction
     * throw.
     */
    val currentTrack: IndexedTrack = tracks[currentIndex]

    val trackIds: List<CompositeTrackId> = tracks.map { it.trackId }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != RadioPlaybackQueue::class.java) return false
        other as RadioPlaybackQueue
        // Source and the non-id fields of each IndexedTrack are ignored, so queues differing only
        // there compare equal.
        if (generation != other.generation) return false
        if (currentIndex != other.currentIndex) return false
        if (trackIds != other.trackIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal queues share index and ids, hence the same current track id, keeping hashCode
        // consistent with equals.
        var result = currentTrack.trackId.hashCode()
        result = 31 * result + generation
        result = 31 * result + trackIds.hashCode()
        return result
    }

    override fun toString(): String {
        return super.toString()
    }
}
