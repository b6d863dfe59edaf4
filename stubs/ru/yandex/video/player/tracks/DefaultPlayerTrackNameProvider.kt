package ru.yandex.video.player.tracks

import java.util.Locale
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider

/**
 * Stand-in for the player library's track titles (the library is not in the tree): the choices
 * "auto" and "off" from the app's strings, a format by its frame height, else its language, else
 * its bitrate in kbit/s.
 */
open class DefaultPlayerTrackNameProvider(private val resourceProvider: ResourceProvider) : PlayerTrackNameProvider {

    override fun getAdaptiveTrackName(): String = resourceProvider.getString(R.string.player_track_auto)

    override fun getDisabledTrackName(): String = resourceProvider.getString(R.string.player_track_off)

    override fun getTrackName(format: TrackFormat): String = when {
        format.height > 0 -> "${format.height}p"
        format.language != null -> Locale(format.language).displayLanguage
        else -> "${format.bitrate / 1000} kbit/s"
    }
}
