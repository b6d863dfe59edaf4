package ru.yandex.video.player.impl

import ads.ListenableAdsLoaderHolder
import adsloader.YandexAdsLoaderHolder
import app.metrics.MetricsSink
import logging.Logger
import player.abr.AbrPreferences
import ru.yandex.video.data.Ad
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.PlayerDelegateFactory
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.PlayerStrategyFactory
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.tracks.TrackType
import ru.yandex.video.player.utils.ResourceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Stand-in for the player library's YandexPlayer (the library is not in the tree). It hands every
 * call on to the delegate that the factory makes (ExoPlayerDelegate over ExoPlayer), resolves
 * content ids through the strategy on the executor, and passes the delegate's events on to the
 * PlayerObservers. Playback states are ExoPlayer's: 1 idle, 2 buffering, 3 ready, 4 ended.
 */
class YandexPlayerImpl<H>(
    private val videoSessionId: String,
    private val executorService: ExecutorService,
    playerDelegateFactory: PlayerDelegateFactory<H>,
    playerStrategyFactory: PlayerStrategyFactory,
    private val metricsManager: MetricsSink?,
    private val synchronizedMode: Boolean,
    private val shouldAbortParallelPrepareAndStop: Boolean,
    val abrPreferences: AbrPreferences
) : YandexPlayer<H>, PlayerDelegate.Observer {

    private val delegate: PlayerDelegate<H> = playerDelegateFactory.create()
    private val resourceProvider: ResourceProvider = playerDelegateFactory.resourceProvider
    private val observers = CopyOnWriteArraySet<PlayerObserver<in H>>()
    private val strategy = playerStrategyFactory.create(this)

    @Volatile
    private var playbackState = STATE_IDLE

    @Volatile
    private var readyNotified = false

    private var pendingPrepare: Future<*>? = null

    init {
        delegate.setVideoSessionId(videoSessionId)
        delegate.addObserver(this)
    }

    override fun getVideoSessionId(): String = videoSessionId

    /** A new observer gets the platform player at once, so that it can bind its view to it. */
    override fun addObserver(observer: PlayerObserver<in H>) {
        observers.add(observer)
        observer.onHidedPlayerReady(delegate.extractPlayer(this))
    }

    override fun removeObserver(observer: PlayerObserver<in H>) {
        observers.remove(observer)
    }

    override fun prepare(contentId: String, startPosition: Long?, autoPlay: Boolean, additionalParameters: Map<String, Any?>?) {
        submit { prepareVideoData(strategy.loadVideoData(contentId, additionalParameters), startPosition, autoPlay) }
    }

    override fun prepare(videoData: VideoData, startPosition: Long?, autoPlay: Boolean, additionalParameters: Map<String, Any?>?) {
        submit { prepareVideoData(videoData, startPosition, autoPlay) }
    }

    private fun prepareVideoData(videoData: VideoData, startPosition: Long?, autoPlay: Boolean) {
        readyNotified = false
        playbackState = STATE_BUFFERING
        delegate.prepare(videoData.manifestUrl, startPosition)
        if (autoPlay) {
            delegate.play()
        }
    }

    /**
     * A prepare runs on the executor, or at once in synchronized mode; its failure reaches the
     * observers as a playback error. With shouldAbortParallelPrepareAndStop a new prepare or a
     * stop cancels the one still waiting.
     */
    private fun submit(task: () -> Unit) {
        val guarded = {
            try {
                task()
            } catch (e: PlaybackException) {
                onError(e)
            } catch (e: Exception) {
                onError(PlaybackException.ErrorGeneric(e))
            }
        }
        if (synchronizedMode) {
            guarded()
            return
        }
        synchronized(this) {
            if (shouldAbortParallelPrepareAndStop) {
                pendingPrepare?.cancel(false)
            }
            pendingPrepare = executorService.submit(guarded)
        }
    }

    override fun play() = delegate.play()

    override fun pause() = delegate.pause()

    override fun stop() {
        if (shouldAbortParallelPrepareAndStop) {
            synchronized(this) { pendingPrepare?.cancel(false) }
        }
        delegate.stop(false)
        playbackState = STATE_IDLE
    }

    override fun release() {
        stop()
        delegate.removeObserver(this)
        delegate.release()
        strategy.release()
        observers.clear()
    }

    override fun seekTo(position: Long) {
        val from = getPosition()
        delegate.seekTo(PlayerDelegate.Position(position, delegate.getPosition().currentWindowIndex))
        Logger.tree.debug("seekTo from=$from to=$position")
    }

    override fun isPlaying(): Boolean = delegate.isPlaying()

    override fun isPlayingAd(): Boolean = delegate.isPlayingAd()

    /** In live when the live edge is known and the position is within 10 seconds of it. */
    override fun isInLive(): Boolean {
        val edge = getLiveEdgePosition()
        return getVideoType() == VideoType.LIVE && edge >= 0 && edge - getPosition() < LIVE_EDGE_TOLERANCE_MS
    }

    override fun getPosition(): Long = delegate.getPosition().currentPosition

    override fun getDuration(): Long = delegate.getDuration().orUnknown()

    override fun getContentDuration(): Long = if (isPlayingAd()) -1 else getDuration()

    override fun getBufferedPosition(): Long = delegate.getBufferedPosition().currentPosition

    override fun getAvailableWindowDuration(): Long {
        val edge = getLiveEdgePosition()
        return if (edge < 0) getDuration() else edge
    }

    override fun getLiveEdgePosition(): Long = delegate.getLiveEdgePosition().currentPosition

    override fun getLiveOffset(): Long = delegate.getLiveOffset().orUnknown()

    override fun getTimelineLeftEdge(): Long = delegate.getTimelineLeftEdge()

    override fun getPlaybackState(): Int = playbackState

    override fun getVideoType(): VideoType? = delegate.getVideoType()

    override fun getVolume(): Float = delegate.getVolume()

    override fun setVolume(volume: Float) = delegate.setVolume(volume)

    override fun getVideoTrack(): Track? = track(TrackType.Video)

    override fun getAudioTrack(): Track? = track(TrackType.Audio)

    /** The in-stream ads loader the app installs; its events go to whoever listens to the holder. */
    private val adsLoaderHolder = ListenableAdsLoaderHolder()

    override fun getAdsLoaderHolder(): YandexAdsLoaderHolder = adsLoaderHolder

    private fun track(type: TrackType): Track? =
        runCatching { delegate.getTrack(type, resourceProvider, null) }.getOrNull()

    private fun notify(action: (PlayerObserver<in H>) -> Unit) = observers.forEach { observer ->
        runCatching { action(observer) }.onFailure { Logger.tree.error(it, "notifyObservers") }
    }

    private fun onReady() {
        playbackState = STATE_READY
        if (!readyNotified) {
            readyNotified = true
            notify { it.onReadyForFirstPlayback() }
        }
    }

    override fun onAdEnd() = notify { it.onAdEnd() }
    override fun onAdListChanged(adList: List<Ad>) = notify { it.onAdListChanged(adList) }
    override fun onAdPodEnd() = notify { it.onAdPodEnd() }
    override fun onAdPodStart(adPod: Ad, adsCount: Int) = notify { it.onAdPodStart(adPod, adsCount) }
    override fun onAdStart(ad: Ad) = notify { it.onAdStart(ad) }
    override fun onBufferSizeChanged(bufferSizeMs: Long) = notify { it.onBufferSizeChanged(bufferSizeMs) }
    override fun onContentDurationChanged(durationMs: Long) = notify { it.onContentDurationChanged(durationMs) }
    override fun onFirstFrame() = notify { it.onFirstFrame() }
    override fun onPlaybackProgress(position: Long) = notify { it.onPlaybackProgress(position) }
    override fun onPlaybackSpeedChanged(speed: Float, isSourceAvailable: Boolean) =
        notify { it.onPlaybackSpeedChanged(speed, isSourceAvailable) }
    override fun onSeek(fromPosition: Long, toPosition: Long) = notify { it.onSeek(fromPosition, toPosition) }
    override fun onTimelineLeftEdgeChanged(timelineLeftEdgeMs: Long) =
        notify { it.onTimelineLeftEdgeChanged(timelineLeftEdgeMs) }
    override fun onVideoSizeChanged(width: Int, height: Int) = notify { it.onVideoSizeChanged(width, height) }

    override fun onBufferingStart() {
        playbackState = STATE_BUFFERING
        notify { it.onLoadingStart() }
    }

    override fun onBufferingEnd() {
        onReady()
        notify { it.onLoadingFinished() }
    }

    override fun onResumePlayback() {
        onReady()
        notify { it.onResumePlayback() }
    }

    override fun onPausePlayback() = notify { it.onPausePlayback() }

    override fun onPlaybackEnded() {
        playbackState = STATE_ENDED
        notify { it.onPlaybackEnded() }
    }

    override fun onError(exception: PlaybackException) {
        playbackState = STATE_IDLE
        notify { it.onPlaybackError(exception) }
    }

    override fun onStop(keepDecoders: Boolean) = notify { it.onStopPlayback() }

    override fun onTracksChanged() {
        val audio = track(TrackType.Audio)
        val video = track(TrackType.Video)
        val subtitles = track(TrackType.Subtitles)
        notify { it.onTracksChanged(audio, subtitles, video) }
    }

    override fun onWillPlayWhenReadyChanged(willPlayWhenReady: Boolean) =
        notify { it.onWillPlayWhenReadyChanged(willPlayWhenReady) }

    private fun Long.orUnknown() = if (this == TIME_UNSET) -1 else this

    private companion object {
        const val TIME_UNSET = -9223372036854775807L
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val LIVE_EDGE_TOLERANCE_MS = 10_000L
    }
}
