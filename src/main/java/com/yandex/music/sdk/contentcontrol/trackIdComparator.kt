/*
 * Builds a predicate matching tracks by trackId only, unlike fullIdComparator, which compares full
 * ids.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import playback2.MusicTrack

private fun trackIdComparator(compositeId: CompositeTrackId): (MusicTrack) -> Boolean {
    return {
        it.trackId.trackId == compositeId.trackId
    }
}
