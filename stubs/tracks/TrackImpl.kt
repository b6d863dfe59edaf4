package tracks

import com.google.android.exoplayer2.Format
import java.util.Locale
import ru.yandex.video.player.tracks.PlayerTrackNameProvider
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.tracks.TrackFormat
import ru.yandex.video.player.tracks.TrackType
import ru.yandex.video.player.tracks.TrackVariant

/**
 * Stand-in for the player library's Track (the library is not in the tree), read from one
 * renderer's selection. Video offers the adaptive choice first, subtitles the choice of none; then
 * every format of every group. Choosing a variant overrides the selector for that renderer.
 */
class TrackImpl(
    private val trackType: TrackType,
    private val source: TrackSelectionSource,
    private val nameProvider: PlayerTrackNameProvider
) : Track {

    override val availableTrackVariants: List<TrackVariant>
        get() {
            val selection = source.selection
            val selectedFormat = selection.format()
            val variants = mutableListOf<TrackVariant>()
            if (trackType == TrackType.Video) {
                variants += TrackVariant.Adaptive(
                    nameProvider.getAdaptiveTrackName(),
                    selection is TrackSelectionSource.Selection.Auto,
                    (selection as? TrackSelectionSource.Selection.Track)?.cappingProvider
                )
            }
            if (trackType == TrackType.Subtitles) {
                variants += TrackVariant.Disable(
                    nameProvider.getDisabledTrackName(),
                    selection is TrackSelectionSource.Selection.Empty,
                    true
                )
            }
            val groups = source.getTrackGroups()
            for (groupIndex in 0 until groups.length) {
                val group = groups.get(groupIndex)
                for (trackIndex in 0 until group.length) {
                    val format = group.getFormat(trackIndex).toTrackFormat()
                    variants += TrackVariant.Variant(
                        nameProvider.getTrackName(format),
                        selection !is TrackSelectionSource.Selection.Auto && selectedFormat == format,
                        groupIndex,
                        trackIndex,
                        format
                    )
                }
            }
            return variants
        }

    override val selectedTrackVariant: TrackVariant?
        get() = availableTrackVariants.firstOrNull { it.selected }

    override val selectedTrackFormat: TrackFormat?
        get() = source.selection.format()

    override fun selectTrack(trackVariant: TrackVariant) {
        when (trackVariant) {
            is TrackVariant.Variant -> source.setOverride(trackVariant.groupIndex, trackVariant.trackIndex)
            is TrackVariant.Adaptive -> {
                // Disabling clears the renderer's overrides; enabling it again leaves the choice
                // to the selector.
                source.disableRenderer()
                source.enableRenderer()
            }
            is TrackVariant.Disable -> source.disableRenderer()
            else -> Unit
        }
    }

    private fun TrackSelectionSource.Selection.format(): TrackFormat? = when (this) {
        is TrackSelectionSource.Selection.Track -> format?.toTrackFormat()
        is TrackSelectionSource.Selection.Renderer -> format?.toTrackFormat()
        else -> null
    }
}

/** The viewer's view of an ExoPlayer format; unknown values are 0 or null. */
fun Format.toTrackFormat() = TrackFormat(
    id = id,
    bitrate = bitrate.coerceAtLeast(0),
    width = width.coerceAtLeast(0),
    height = height.coerceAtLeast(0),
    codecs = codecs,
    language = language,
    iso3Language = language?.let { runCatching { Locale(it).isO3Language }.getOrNull() },
    deepHD = false
)
