package ru.yandex.video.player.impl.utils

import ru.yandex.video.player.tracks.DefaultPlayerTrackNameProvider
import ru.yandex.video.player.tracks.TrackFormat
import ru.yandex.video.player.utils.ResourceProvider

/**
 * Stand-in for the player library's video titles (the library is not in the tree): the label that
 * the stream gives a video format's id, else the default title.
 */
class LabelVideoTrackNameProvider(
    resourceProvider: ResourceProvider,
    private val trackLabels: Map<String, String>
) : DefaultPlayerTrackNameProvider(resourceProvider) {

    override fun getTrackName(format: TrackFormat): String =
        format.id?.let { trackLabels[it] } ?: super.getTrackName(format)
}
