/*
 * Gets an album from RuntimeProcessCache, whose loader fetches it from the catalog and wraps it in
 * Result2.Success, then pairs the result with the caller's analytics options.
 */
package com.yandex.music.sdk.contentcontrol

import app.api.Result2
import app.content3.Album2
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

internal suspend fun ContentControl.fetchAlbumMetaFromCache(
    albumId: ContentId.AlbumId,
    options: ContentAnalyticsOptions
): Result2<Pair<Album2, ContentAnalyticsOptions>> {
    val fetch = RuntimeProcessCache
        .getAlbum(albumId.albumId) { Result2.Success(fetchAlbumFromCatalog(albumId, options)) }
    // Only the success value is paired with options; map applies ContentControlFetchAlbumMetaPair
    // to it.
    return fetch.map(ContentControlFetchAlbumMetaPair(options))
}
