/*
 * Builds a landing result for a radio station by getting the station through the process cache,
 * then loading metadata for the track history and pairing both through resultOf. Failures become
 * error results via errorResult, which closes the skeleton with DROP.
 */
package com.yandex.music.sdk.contentcontrol

import app.api.Result2
import com.yandex.music.sdk.catalogsource.loadTracks
import com.yandex.music.sdk.contentcontrol.ContentControl.Result.LandingResult
import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import com.yandex.music.sdk.special.SkeletonOfTracks
import com.yandex.music.shared.radio.api.RotorException

internal suspend fun ContentControl.loadRadioMeta(
    radioId: RadioStationId,
    tracksHistory: List<CompositeTrackId>,
    options: ContentAnalyticsOptions,
    tracksFrom: List<String>?
): LandingResult {
    val entity = try {
        RuntimeProcessCache.getStation(radioId) {
            fetchFullStation(radioId)
        }
    } catch (e: RotorException) {
        // Only RotorException is turned into an error result here; any other exception propagates
        // to the caller.
        return errorResult(toErrorType(e))
    }

    // An empty history gives resultOf an empty list, so the result is always DATA_ERROR, and the
    // skeleton is never opened.
    if (tracksHistory.isEmpty()) {
        return resultOf(entity, emptyList())
    }

    // real loading
    SkeletonOfTracks.open()
    // History ids are loaded as one VARIOUS tracks id; a non-success result's error is mapped to
    // an error type.
    return when (val result = catalogSource.loadTracks(
        ContentId.TracksId(tracksHistory, ContentId.TracksId.Type.VARIOUS),
        options.fromId,
        tracksFrom
    )) {
        is Result2.Success -> resultOf(entity, result.data)
        else -> errorResult(toErrorType((result as Result2.Failure).error))
    }
}
