/*
 * Loads an artist's tracks through the catalog source, passing along only the fromId of the
 * analytics options.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.catalogsource.loadTracks
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

internal suspend fun ContentControl.fetchArtistTracks(
    id: ContentId.TracksId,
    options: ContentAnalyticsOptions
) = catalogSource.loadTracks(id, options.fromId)
