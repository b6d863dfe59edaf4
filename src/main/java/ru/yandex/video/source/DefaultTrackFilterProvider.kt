/*
 * Track filter that returns an empty list for every URI.
 */
package ru.yandex.video.source

import android.net.Uri

class DefaultTrackFilterProvider : TrackFilterProvider {
    override fun filter(uri: Uri): List<TrackItem> = emptyList()
}
