package playback

import android.util.SparseArray
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * The analytics events of the current iteration: the time of each event, by event flag.
 */
class PlaybackStatsCollector {
    val eventTimes = SparseArray<AnalyticsListener.EventTime>()
}
