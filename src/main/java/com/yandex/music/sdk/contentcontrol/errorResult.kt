/*
 * Turns an error type into a landing error result, first closing the track skeleton with the DROP
 * method.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.contentcontrol.ContentControl.Result.LandingResult
import com.yandex.music.sdk.special.SkeletonOfTracks

internal fun errorResult(type: ContentControlEventListener.ErrorType) = SkeletonOfTracks.run {
    close(SkeletonOfTracks.Method.DROP)
    LandingResult.Error(type)
}
