package tracks

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import ru.yandex.video.player.tracks.CappingProvider

/**
 * Stand-in for the player library's track selection contract of one renderer (the library is not
 * in the tree): the track groups it is offered, what it plays now, and the viewer's choices.
 */
interface TrackSelectionSource {

    val selection: Selection

    fun getTrackGroups(): TrackGroupArray

    fun disableRenderer()

    fun enableRenderer()

    fun setOverride(group: Int, track: Int)

    fun setPreferredLanguage(language: String?)

    sealed class Selection {
        /** The renderer plays nothing. */
        object Empty : Selection()

        /** The player picks the format by itself. */
        object Auto : Selection()

        /** A track selection that plays format, capped by cappingProvider. */
        class Track(val format: Format?, val cappingProvider: CappingProvider, val label: String?) : Selection()

        /** A renderer-level selection: the index it plays in trackGroup and that format. */
        class Renderer(val trackGroup: TrackGroup, val selectedIndex: Int, val format: Format?) : Selection()
    }
}
