/*
 * Loads tracks for a tracks id from the catalog source, passing the options' fromId and the
 * optional track-from ids unchanged, including null.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.catalogsource.loadTracks
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

internal suspend fun ContentControl.loadTracksMeta(
    id: ContentId.TracksId,
    options: ContentAnalyticsOptions,
    trackFromIds: List<String>?,
) = catalogSource.loadTracks(id, options.fromId, trackFromIds)
