package player.tracks

import android.content.Context
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Stand-in for the player library's track selector factory contract (the library is not in the
 * tree): makes the selector of one player.
 */
fun interface TrackSelectorFactory {
    fun create(context: Context): DefaultTrackSelector
}
