package ru.yandex.video.player.tracks

/**
 * One choice the viewer can make for a track: a fixed format, adaptive choice, or no track.
 */
sealed class TrackVariant(open val title: String, open val selected: Boolean) {

    /** The format at trackIndex of the track group at groupIndex. */
    data class Variant(
        override val title: String,
        override val selected: Boolean,
        val groupIndex: Int,
        val trackIndex: Int,
        val format: TrackFormat
    ) : TrackVariant(title, selected)

    /** The player picks the format; capped by cappingProvider, when it has one. */
    data class Adaptive(
        override val title: String,
        override val selected: Boolean,
        val cappingProvider: CappingProvider?
    ) : TrackVariant(title, selected)

    /** The track is off. */
    data class Disable(
        override val title: String,
        override val selected: Boolean,
        val isAvailableForSelection: Boolean
    ) : TrackVariant(title, selected)

    /** A format of a downloaded copy. */
    data class DownloadVariant(override val title: String, override val selected: Boolean) : TrackVariant(title, selected)

    /** The format the viewer preferred before. */
    data class PreferredTrackVariant(override val title: String, override val selected: Boolean) : TrackVariant(title, selected)
}
