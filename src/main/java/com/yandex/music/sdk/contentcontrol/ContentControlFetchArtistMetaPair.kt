/*
 * Mapping function that pairs each artist with the analytics options fixed when it was built, used
 * when mapping the cached artist result.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import app.content3.Artist2

internal class ContentControlFetchArtistMetaPair(
    private val options: ContentAnalyticsOptions
) : Function1<Artist2, Pair<Artist2, ContentAnalyticsOptions>> {
    override fun invoke(it: Artist2): Pair<Artist2, ContentAnalyticsOptions> {
        return Pair(it, options)
    }
}
