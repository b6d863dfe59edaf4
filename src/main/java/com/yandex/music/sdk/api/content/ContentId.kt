/*
 * Sealed set of identifiers for playlists, albums, artists or explicit track lists, each passing
 * its ContentType to the base constructor. The type is a plain constructor parameter, not a
 * property, so it cannot be read back. Data classes compare by their fields.
 */
package com.yandex.music.sdk.api.content

import com.yandex.music.sdk.api.media.data.ContentType
import content.CompositeTrackId2

sealed class ContentId(type: ContentType) {

    data class PlaylistId(
        val owner: String,
        val kind: String,
    ) : ContentId(ContentType.PLAYLIST)

    data class AlbumId(
        val albumId: String,
    ) : ContentId(ContentType.ALBUM)

    data class ArtistId(
        val artistId: String,
    ) : ContentId(ContentType.ARTIST)

    /**
     * Uses ContentType.NONE and carries the track ids plus a Context value.
     */
    data class TracksId(
        val tracksIds: List<CompositeTrackId2>,
        val tracksContext: Context,
    ) : ContentId(ContentType.NONE) {

        enum class Context {

            VARIOUS,
            MY_TRACKS,
            MY_DOWNLOADS,
            SEARCH
        }
    }
}
