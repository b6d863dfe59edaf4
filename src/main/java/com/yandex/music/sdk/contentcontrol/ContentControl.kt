package com.yandex.music.sdk.contentcontrol

import app.api.Result2
import com.yandex.music.sdk.catalogsource.loadArtistWithTracks
import com.yandex.music.sdk.catalogsource.loadPlaylist
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId
import kotlinx.coroutines.coroutineScope
import paging.PageRequest

public class ContentControl {

    /**
     * Each successful load is paired with the caller's options so the analytics context travels
     * with the meta; only options.fromId reaches the catalog request.
     */
    internal suspend fun fetchArtistWithDefaultTracksMeta(
        artistId: ContentId.ArtistId,
        options: ContentAnalyticsOptions,
        page: PageRequest,
    ) = coroutineScope {
        fetchQueueMeta(
            id = null,
            fetchPlaylistMeta = {
                RuntimeProcessCache.getArtist(key = artistId.artistId) {
                    getCatalogSource().loadArtistWithTracks(artistId, options.fromId, page)
                }.map { it to options }
            },
            fetchTrackMeta = {
                // The artist response already carries the tracks, so no separate track lookup is expected
                Result2.Failure(IllegalStateException("expected meta from artist response"))
            },
        )
    }

    /**
     * Uses the same pairing as the artist path, and the cache lookup is keyed by playlistId.key
     * alone.
     */
    private suspend fun fetchPlaylistMeta(
        playlistId: ContentId.PlaylistId,
        options: ContentAnalyticsOptions,
    ) =
        RuntimeProcessCache.getPlaylist(key = playlistId.key) {
            getCatalogSource().loadPlaylist(playlistId, options.fromId)
        }.map { it to options }
}
