/*
 * Gets an artist from RuntimeProcessCache, whose loader fetches it from the catalog, then pairs
 * the resulting Result2 value with the caller's analytics options.
 */
package com.yandex.music.sdk.contentcontrol

import app.api.Result2
import app.content3.Artist2
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

internal suspend fun ContentControl.fetchArtistMetaFromCache(
    artistId: ContentId.ArtistId,
    options: ContentAnalyticsOptions
): Result2<Pair<Artist2, ContentAnalyticsOptions>> {
    val fetch = RuntimeProcessCache
        .getArtist(artistId.artistId) { Result2.Success(fetchArtistFromCatalog(artistId)) }
    // The options are not part of the cache lookup, which uses only artistId, and are added here
    // after the fetch.
    return fetch.map(ContentControlFetchArtistMetaPair(options))
}
