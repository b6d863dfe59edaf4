/*
 * Loads the tracks for a tracks id from the catalog source, passing the options' fromId and no
 * track-from list.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.catalogsource.loadTracks
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

internal suspend fun ContentControl.loadPlaylistMeta(id: ContentId.TracksId, options: ContentAnalyticsOptions) =
    catalogSource.loadTracks(id, options.fromId)
