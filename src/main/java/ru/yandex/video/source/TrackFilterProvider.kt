package ru.yandex.video.source

import android.net.Uri

/**
 * Names the tracks of a stream that the player leaves out.
 */
interface TrackFilterProvider {
    fun filter(uri: Uri): List<TrackItem>
}
