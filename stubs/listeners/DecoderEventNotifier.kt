package listeners

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.video.VideoSize
import codecs.LoggingMediaCodecSelector
import logging.Logger
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.utils.ObserverDispatcher

/**
 * Stand-in for the player library's decoder listener (the library is not in the tree): tells the
 * observers of the first rendered frame and of each video size, and logs which decoder started
 * among those the selector offered.
 */
class DecoderEventNotifier(
    private val observers: ObserverDispatcher<PlayerDelegate.Observer>,
    private val codecSelector: LoggingMediaCodecSelector
) : AnalyticsListener {

    private fun notifyObservers(action: (PlayerDelegate.Observer) -> Unit) {
        val snapshot = synchronized(observers.observers) { observers.observers.toList() }
        snapshot.forEach { observer ->
            runCatching { action(observer) }.onFailure { Logger.tree.error(it, "notifyObservers") }
        }
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) =
        notifyObservers { it.onFirstFrame() }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) =
        notifyObservers { it.onVideoSizeChanged(videoSize.width, videoSize.height) }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) = Logger.tree.debug("video decoder $decoderName of ${codecSelector.selectedDecoders}")

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) = Logger.tree.debug("audio decoder $decoderName of ${codecSelector.selectedDecoders}")
}
