/*
 * Wraps a tracks id and its analytics options in a successful result holding an empty track list,
 * without loading anything.
 */
package com.yandex.music.sdk.contentcontrol

import app.api.Result2
import app.content3.TrackList
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId

private fun emptyTracksMeta(
    tracksId: ContentId.TracksId,
    options: ContentAnalyticsOptions
) = Result2.Success(Pair(TrackList(tracksId, emptyList()), options))
