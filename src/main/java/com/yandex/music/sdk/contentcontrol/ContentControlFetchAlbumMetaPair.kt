/*
 * Mapping function that pairs each album with the analytics options fixed when it was built, so
 * the caller keeps the options alongside the cached album.
 */
package com.yandex.music.sdk.contentcontrol

import app.content3.Album2
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions

internal class ContentControlFetchAlbumMetaPair(private val options: ContentAnalyticsOptions) : Function1<Album2, Pair<Album2, ContentAnalyticsOptions>> {
    override fun invoke(it: Album2): Pair<Album2, ContentAnalyticsOptions> {
        return Pair(it, options)
    }
}
