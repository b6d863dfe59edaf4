/*
 * Turns a station and its tracks into a landing result: an empty list gives a DATA_ERROR result,
 * otherwise the skeleton is closed with REPLACE and success returned.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.contentcontrol.ContentControl.Result.LandingResult
import com.yandex.music.sdk.special.SkeletonOfTracks
import playback2.MusicTrack
import radio.station.FullStation

internal fun resultOf(entity: FullStation, tracks: List<MusicTrack>) =
    if (tracks.isEmpty()) errorResult(ContentControlEventListener.ErrorType.DATA_ERROR)
    else {
        SkeletonOfTracks.close(SkeletonOfTracks.Method.REPLACE)
        LandingResult.Success(entity, tracks)
    }
