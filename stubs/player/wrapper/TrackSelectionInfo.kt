package player.wrapper

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Stand-in for the player library's track report (the library is not in the tree): the tracks the
 * stream offered per renderer and those that the selector chose, at the time of the report.
 */
class TrackSelectionInfo(
    val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?,
    val trackSelections: TrackSelectionArray
) {
    companion object {
        @JvmStatic
        fun of(trackSelector: DefaultTrackSelector, trackSelections: TrackSelectionArray) =
            TrackSelectionInfo(trackSelector.currentMappedTrackInfo, trackSelections)
    }
}
