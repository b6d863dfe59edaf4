package listeners

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes
import logging.Logger
import ru.yandex.video.data.StreamType
import ru.yandex.video.data.VideoType
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.utils.CurrentWindowStateProvider
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * Stand-in for the player library's stream info tracker (the library is not in the tree). From the
 * timeline it learns the stream type (by its manifest), whether it is live, its duration and the
 * left edge of its timeline, telling the observers of each change; from the tracks, the labels of
 * the video formats.
 */
class VideoInfoTracker(
    private val delegate: PlayerDelegate<*>,
    private val observers: ObserverDispatcher<PlayerDelegate.Observer>,
    private val trackSelector: DefaultTrackSelector,
    private val windowStateProvider: CurrentWindowStateProvider
) : Player.EventListener {

    @Volatile
    var streamType: StreamType? = null

    @Volatile
    var videoType: VideoType? = null

    @Volatile
    var trackLabels: Map<String, String> = emptyMap()

    @Volatile
    var tracksInitialized = false

    private val window = Timeline.Window()
    private var contentDuration = C.TIME_UNSET
    private var leftEdge = C.TIME_UNSET

    private fun notifyObservers(action: (PlayerDelegate.Observer) -> Unit) {
        val snapshot = synchronized(observers.observers) { observers.observers.toList() }
        snapshot.forEach { observer ->
            runCatching { action(observer) }.onFailure { Logger.tree.error(it, "notifyObservers") }
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (timeline.isEmpty) return
        timeline.getWindow(windowStateProvider.getCurrentWindowIndex(), window)
        streamType = when (window.manifest) {
            is DashManifest -> StreamType.Dash
            is HlsManifest -> StreamType.Hls
            else -> streamType
        }
        videoType = if (window.isLive) VideoType.LIVE else VideoType.VOD
        val duration = window.durationMs
        if (duration != C.TIME_UNSET && duration != contentDuration) {
            contentDuration = duration
            notifyObservers { it.onContentDurationChanged(duration) }
        }
        val edge = delegate.getTimelineLeftEdge()
        if (edge != leftEdge) {
            leftEdge = edge
            notifyObservers { it.onTimelineLeftEdgeChanged(edge) }
        }
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        val labels = mutableMapOf<String, String>()
        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups.get(groupIndex)
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                if (MimeTypes.isVideo(format.sampleMimeType) && format.id != null && format.label != null) {
                    labels[format.id!!] = format.label!!
                }
            }
        }
        trackLabels = labels
        tracksInitialized = true
    }
}
