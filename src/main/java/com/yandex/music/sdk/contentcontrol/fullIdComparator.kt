/*
 * Builds a predicate that matches a track whose full id equals the composite id's full id.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.mediadata.content.CompositeTrackId
import playback2.MusicTrack

private fun fullIdComparator(compositeId: CompositeTrackId): (MusicTrack) -> Boolean {
    return {
        it.trackId.fullId == compositeId.fullId
    }
}
