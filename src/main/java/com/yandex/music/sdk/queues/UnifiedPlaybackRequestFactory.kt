package com.yandex.music.sdk.queues

import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext
import playback.queue.QueueDescriptor

/**
 * Builds the request that plays a restored queue from its context at its current track, paused.
 * A context that names no album, artist or playlist plays the tracks themselves; an empty queue
 * gives null.
 */
internal object UnifiedPlaybackRequestFactory {

    fun playbackRequestOf(descriptor: QueueDescriptor.Playback): PlaybackRequest? {
        val queue = descriptor.playbackQueue
        val tracks = queue.tracks.takeIf { it.isNotEmpty() } ?: return null
        val trackIds = tracks.map { CompositeTrackId.CREATOR.parse(it.trackId, it.albumId) }
        val id = queue.context.id
        val contentId = when (queue.context.type) {
            UnifiedQueueContext.Type.ALBUM -> id?.let { ContentId.AlbumId(it) }
            UnifiedQueueContext.Type.ARTIST -> id?.let { ContentId.ArtistId(it) }
            UnifiedQueueContext.Type.PLAYLIST -> id?.split(":")?.takeIf { it.size == 2 }?.let { ContentId.PlaylistId(it[0], it[1]) }
            else -> null
        } ?: ContentId.TracksId(trackIds, ContentId.TracksId.Type.VARIOUS)
        val currentIndex = queue.currentTrackIndex.takeIf { it in tracks.indices } ?: 0
        val current = tracks[currentIndex]
        return PlaybackRequest(
            false, current.from, currentIndex, current.progress, null, contentId, null, trackIds
        )
    }
}
