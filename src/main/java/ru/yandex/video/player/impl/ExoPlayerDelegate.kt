/*
 * Adapts an ExoPlayer instance (x_2) to the PlayerDelegate contract, so callers on any thread can
 * control playback and read its state. Reads and commands to the player are routed through
 * runOnThread or exoPlayerProperThreadRunner, and observer callbacks are fanned out from a shared
 * ObserverDispatcher. The constructor registers listeners that feed ad, track, decoder, live-clock
 * and start-info trackers. prepare reads the DRM settings and session id stored earlier, builds a
 * media source, wraps it in an AdsMediaSource when both an ads loader and a view are bound, and
 * hands it to the player. InnerObserver polls progress and buffer size every second between resume
 * and stop.
 */
package ru.yandex.video.player.impl

import android.net.Uri
import android.os.Looper
import android.util.Base64

import androidx.annotation.RestrictTo

import ads.AdsLoaderHolder
import ads.AdsLoaderHolderOwner

import app.experiments.loader.DownloadTask

import codecs.LoggingMediaCodecSelector

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.Player as s_2
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AdViewProvider as c_2
import com.google.android.exoplayer2.SimpleExoPlayer as x_2
import com.google.android.exoplayer2.Timeline as z_2

import datasource.DelegatingDataSourceFactory

import drm.DummyExoDrmSessionManager

import app.errors.mapToPlaybackException

import eventlog.TransferLoggingConfig

import java.util.Collections
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import player.events2.AdGroupTracker
import player.events2.AdPlaybackListener
import player.events2.BandwidthObserverNotifier
import listeners.DecoderEventNotifier
import listeners.LooperListener
import player.events2.ServerClockOffsetTracker
import player.events2.TrackEventNotifier
import player.events2.TrackEventNotifier.VideoTrackSelectionProvider
import listeners.VideoInfoTracker

import logging.EventLoggerTransferListener

import okhttp3.CacheControl
import okhttp3.OkHttpClient

import ru.yandex.video.data.Ad
import ru.yandex.video.data.StreamType
import ru.yandex.video.player.AnalyticsListenerExtended
import ru.yandex.video.player.CurrentBufferLengthProvider
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.PlayerDelegate.Observer
import ru.yandex.video.player.PlayerDelegate.Position
import ru.yandex.video.player.YandexLoadControl
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.drm.DefaultMediaDrmCallbackDelegate
import ru.yandex.video.player.drm.DrmSessionManagerMode
import ru.yandex.video.player.drm.ExoDrmSessionManager
import ru.yandex.video.player.drm.ExoDrmSessionManagerFactory
import ru.yandex.video.player.drm.MediaDrmCallbackDelegateV2
import ru.yandex.video.player.drm.PrepareDrm
import ru.yandex.video.player.impl.utils.ChainTransferListener
import ru.yandex.video.player.impl.utils.CurrentWindowStateProvider
import ru.yandex.video.player.impl.utils.ExoAdInfoProvider
import ru.yandex.video.player.impl.utils.ExoPlayerProperThreadRunner
import ru.yandex.video.player.impl.utils.LabelVideoTrackNameProvider
import ru.yandex.video.player.impl.utils.ObserverDispatcher
import ru.yandex.video.player.tracks.DefaultPlayerTrackNameProvider
import ru.yandex.video.player.tracks.PlayerTrackNameProvider
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.tracks.TrackType
import ru.yandex.video.player.utils.ResourceProvider
import ru.yandex.video.source.MediaSourceFactory

import tracks.TrackImpl
import app.player.tracks.TrackSelectionController
import tracks.TrackSelectionSource

import player.wrapper.BandwidthMeterWrapper
import player.wrapper.Releasable
import player.wrapper.DelegatingExoPlayer

/**
 * The constructor arguments playerView and adsLoader are bound only once, in init; later changes
 * go through bindPlayerView and bindAdsLoader. cachePlayerWrapper decides whether extractPlayer
 * reuses one wrapper.
 */
class ExoPlayerDelegate(
    private val exoPlayer: x_2,
    private val mediaSourceFactory: MediaSourceFactory,
    private val trackSelector: DefaultTrackSelector,
    private val drmSessionManagerFactory: ExoDrmSessionManagerFactory,
    private val scheduledExecutorService: ScheduledExecutorService,
    internal val exoPlayerProperThreadRunner: ExoPlayerProperThreadRunner,
    internal val bandwidthMeter: BandwidthMeterWrapper,
    private val analyticsListener: AnalyticsListenerExtended,
    private val videoComponent: Releasable,
    private val videoRendererEnabled: Boolean,
    experiments: TransferLoggingConfig?,
    adsLoader: com.google.android.exoplayer2.source.ads.AdsLoader?,
    playerView: c_2?,
    private val loggingMediaCodecSelector: LoggingMediaCodecSelector,
    exoPlayerLooper: Looper,
    private val loadControl: YandexLoadControl?,
    private val cachePlayerWrapper: Boolean,
    useCachedPlayer: Boolean
) : CurrentBufferLengthProvider, VideoTrackSelectionProvider, PlayerDelegate<s_2>, AdsLoaderHolderOwner {

    /**
     * Snapshot taken in a single hop to the player thread, so the polling task works with values
     * read together; bufferSize is content buffered position minus content position.
     */
    data class ExoThreadData(
        val position: Long,
        val duration: Long,
        val bufferSize: Long,
        val isPlaying: Boolean
    )

    /**
     * Wrapper last returned by extractPlayer when cachePlayerWrapper is true; it is reused only
     * while it wraps the same YandexPlayer.
     */
    private var cachedPlayer: DelegatingExoPlayer? = null

    /**
     * Stored by prepareDrm and read only in prepare; null selects DummyExoDrmSessionManager and
     * DefaultMediaDrmCallbackDelegate.
     */
    private var drmConfig: PrepareDrm? = null

    /**
     * Read lazily by the event-logger lambda in init, so each transfer event sees the latest
     * value; prepare also passes it to a MediaDrmCallbackDelegateV2.
     */
    private var videoSessionId: String = ""

    internal val windowStateProvider = CurrentWindowStateProvider(exoPlayer)

    /**
     * The same dispatcher instance is passed to every tracker below, so an observer added or
     * removed here is seen by all of them.
     */
    internal val observers = ObserverDispatcher<Observer>()
    private val innerObserver = InnerObserver()

    /**
     * Receives analytics events, transfer events and media-source load callbacks, and prepare
     * clears all its per-source fields before each new source.
     */
    private val startInfoTracker = DownloadTask(observers, exoPlayerLooper)

    private val adInfoProvider = ExoAdInfoProvider(exoPlayer)
    /**
     * Shares windowStateProvider and adInfoProvider with playerEventListener, so both read the
     * same window and ad state.
     */
    private val adsManager = AdGroupTracker(
        observers,
        windowStateProvider,
        adInfoProvider,
    )
    /**
     * prepare clears its adPlaying and contentPlaying flags so start events can fire again.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY, RestrictTo.Scope.TESTS)
    var playerEventListener = AdPlaybackListener(
        analyticsListener,
        trackSelector,
        observers,
        windowStateProvider,
        adInfoProvider,
        adsManager,
    )
    /**
     * Its streamType is read by getStreamType and getTimelineLeftEdge, and prepare sets
     * tracksInitialized back to false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY, RestrictTo.Scope.TESTS)
    var videoInfo = VideoInfoTracker(this, observers, trackSelector, windowStateProvider)

    /**
     * One reusable Window; each windowAt or getWindow call overwrites it, so a caller must finish
     * reading it before the next call.
     */
    private val tempWindow = z_2.Window()
    /**
     * Returns null on an empty timeline; the index is not range-checked here, and the returned
     * object is the shared tempWindow.
     */
    private fun windowAt(index: Int): z_2.Window? {
        val timeline = exoPlayer.currentTimeline
        return if (timeline.isEmpty) {
            null
        } else {
            timeline.getWindow(index, tempWindow, 0L)
        }
    }

    /**
     * ExoPlayer must be accessed from its application thread, so every getter wraps its reads here
     * and returns whatever the runner yields.
     */
    private fun <T> runOnThread(action: () -> T) =
        exoPlayerProperThreadRunner.runOnProperThread(action)

    /**
     * Copies the list under the dispatcher's lock so observers may add or remove themselves during
     * dispatch; a throwing observer is logged and the rest are still called, on the caller's
     * thread.
     */
    private inline fun notifyObservers(action: (Observer) -> Unit) {
        val observerList = synchronized(observers.observers) { observers.observers.toList() }
        observerList.forEach { observer ->
            runCatching { action(observer) }.onFailure { throwable ->
                xz.a_2.a.f(throwable, "notifyObservers")
            }
        }
    }

    /**
     * Registered on the runner's handler in init and removed in release.
     */
    private val bandwidthEventListener = BandwidthObserverNotifier(observers)
    /**
     * clockOffsetMs is reset to TIME_UNSET by prepare and stop; until the tracker sets it again,
     * getLiveOffset returns TIME_UNSET.
     */
    private val liveOffsetHolder = ServerClockOffsetTracker()

    /**
     * prepare adds ads only when this and adsLoader are both non-null.
     */
    private var playerView: c_2? = null
    private var adsLoader: com.google.android.exoplayer2.source.ads.AdsLoader? = null

    /**
     * Listener registration runs on the player thread; the remaining steps run on the constructing
     * thread.
     */
    init {
        exoPlayerProperThreadRunner.runOnProperThread {
            exoPlayer.addListener(playerEventListener)
            exoPlayer.addListener(videoInfo)
            exoPlayer.addListener(adsManager)
            exoPlayer.addAnalyticsListener(DecoderEventNotifier(observers, loggingMediaCodecSelector))
            exoPlayer.addAnalyticsListener(liveOffsetHolder)
            exoPlayer.addAnalyticsListener(LooperListener(exoPlayerLooper, observers))
            exoPlayer.addAnalyticsListener(startInfoTracker)
            // The detailed ExoPlayer EventLogger is attached only when the video renderer is
            // enabled.
            if (videoRendererEnabled) {
                exoPlayer.addAnalyticsListener(com.google.android.exoplayer2.util.EventLogger(trackSelector))
            }
        }
        // Registering InnerObserver here is what lets onResumePlayback start the progress poll and
        // stop end it.
        addObserver(innerObserver)
        bandwidthMeter.addEventListener(exoPlayerProperThreadRunner.handler, bandwidthEventListener)
        // Without experiments, transfer events reach only startInfoTracker; with them,
        // ChainTransferListener delivers them to both the event logger and startInfoTracker.
        if (experiments == null) {
            bandwidthMeter.extraListener = startInfoTracker
        } else {
            val eventLoggerTransferListener = EventLoggerTransferListener(
                experiments.reporter,
                experiments.settings
            ) { videoSessionId }
            bandwidthMeter.extraListener =
                ChainTransferListener(eventLoggerTransferListener, startInfoTracker)
        }

        // The field is still null at this point because its initializer runs first, so any
        // non-null argument is stored.
        if (playerView != null && this.playerView == null) {
            this.playerView = playerView
        }
        // Goes through bindAdsLoader so the loader is also attached to the player.
        if (adsLoader != null && this.adsLoader == null) {
            bindAdsLoader(adsLoader)
        }
    }

    /**
     * Synchronized so concurrent callers cannot create two cached wrappers; asking twice for the
     * same player returns one wrapper, while asking for another player replaces the cache.
     */
    @Synchronized
    override fun extractPlayer(player: YandexPlayer<s_2>): s_2 = if (cachePlayerWrapper) {
        val delegate = cachedPlayer
            .takeIf { it?.player == player }
            ?: DelegatingExoPlayer(player, exoPlayer).also { cachedPlayer = it }
        delegate
    } else {
        DelegatingExoPlayer(player, exoPlayer)
    }

    /**
     * Maps each TrackType to the ExoPlayer renderer type value (video 2, audio 1, text 3, default
     * 0); each call builds a new controller.
     */
    fun getRendererSelection(type: TrackType): TrackSelectionSource = when (type) {
        TrackType.Video -> getRendererTrackSelector(TRACK_TYPE_VIDEO)
        TrackType.Audio -> getRendererTrackSelector(TRACK_TYPE_AUDIO)
        TrackType.Subtitles -> getRendererTrackSelector(TRACK_TYPE_TEXT)
        TrackType.Other -> getRendererTrackSelector(TRACK_TYPE_DEFAULT)
    }

    override fun addObserver(observer: Observer) {
        analyticsListener.onAddObserver()
        observers.add(observer)
    }

    override fun getAdsList(): List<Ad> = adsManager.ads

    override fun getBufferMs(): Long = runOnThread { exoPlayer.totalBufferedDuration }

    /**
     * Negative player positions are clamped to 0 before being returned.
     */
    override fun getBufferedPosition(): Position = runOnThread {
        Position(exoPlayer.bufferedPosition.coerceAtLeast(0), exoPlayer.currentWindowIndex)
    }

    override fun getDuration(): Long = runOnThread {
        exoPlayer.getDuration().takeIf { it != TIME_UNSET } ?: TIME_UNSET
    }

    /**
     * On an empty timeline the last index is -1 and windowAt returns null; only a dynamic,
     * seekable last window yields its default position, otherwise Position(-1, -1) is returned.
     */
    override fun getLiveEdgePosition() = runOnThread {
        val windowIndex = exoPlayer.currentTimeline.getLastWindowIndex(false)
        val window = windowAt(windowIndex)
        if (window != null && window.isDynamic && window.isSeekable) {
            Position(window.defaultPositionMs, windowIndex)
        } else {
            Position(-1, -1)
        }
    }

    /**
     * Live offset is estimated server time minus the absolute playback time; for example offset
     * 500, now 1_000_000, position 30_000 and left edge 900_000 give 1_000_500 − 930_000 = 70_500
     * ms.
     */
    override fun getLiveOffset(): Long = runOnThread {
        val serverTime = liveOffsetHolder.clockOffsetMs
            .takeIf { it != TIME_UNSET }
            ?.plus(System.currentTimeMillis())
        serverTime?.minus(getPosition().currentPosition + getTimelineLeftEdge()) ?: TIME_UNSET
    }

    override fun getLoadControl(): YandexLoadControl? = loadControl

    override fun getPlaybackSpeed(): Float = runOnThread { exoPlayer.playbackParameters.speed }

    override fun getPosition(): Position = runOnThread {
        Position(exoPlayer.currentPosition.coerceAtLeast(0), exoPlayer.currentWindowIndex)
    }

    override fun getStartCacheInfo() = startInfoTracker.getStartFromCacheInfo()

    override fun getStreamType() = run {
        val streamType = runOnThread { videoInfo.streamType }
        streamType
    }

    /**
     * streamType is read on the calling thread before the hop; DASH uses the manifest's
     * availability start, other types use the window start, and a missing or unset value yields 0.
     */
    override fun getTimelineLeftEdge(): Long = run {
        val streamType = videoInfo.streamType
        runOnThread {
            val edge = if (streamType == StreamType.Dash) {
                // Allocates a fresh Window here instead of reusing tempWindow.
                val timeline = exoPlayer.currentTimeline
                    .takeIf { !it.isEmpty }
                    ?.getWindow(exoPlayer.currentWindowIndex, z_2.Window())
                    ?.manifest as? com.google.android.exoplayer2.source.dash.manifest.DashManifest
                timeline?.availabilityStartTimeMs?.takeIf { it != TIME_UNSET }
            } else {
                windowAt(exoPlayer.currentWindowIndex)?.let {
                    (
                        if (streamType == StreamType.Dash) {
                            com.google.android.exoplayer2.C.usToMs(it.positionInFirstPeriodUs).takeIf { offset -> offset > 0 }
                                ?: it.windowStartTimeMs
                        } else {
                            it.windowStartTimeMs
                        }
                        ).takeIf { edge -> edge != TIME_UNSET }
                }
            }
            edge ?: 0
        }
    }

    /**
     * A caller-supplied name provider wins; otherwise video uses the labels collected by videoInfo
     * and other types use the default provider.
     */
    override fun getTrack(
        trackType: TrackType,
        resourceProvider: ResourceProvider,
        provider: PlayerTrackNameProvider?
    ): Track = when (trackType) {
        TrackType.Video -> TrackImpl(
            trackType,
            getRendererSelection(trackType),
            provider ?: LabelVideoTrackNameProvider(resourceProvider, videoInfo.trackLabels)
        )
        else -> TrackImpl(trackType, getRendererSelection(trackType), provider
            ?: DefaultPlayerTrackNameProvider(resourceProvider))
    }

    override fun getVideoType() = runOnThread { videoInfo.videoType }

    /**
     * The cast holds because getRendererTrackSelector always returns a TrackSelectionController.
     */
    override fun getVideoTrackSelection(): TrackSelectionSource.Selection =
        (getRendererSelection(TrackType.Video) as TrackSelectionController).selection

    override fun getVolume(): Float = exoPlayer.volume

    /**
     * The lambdas run later, on each use by the controller, so they see the mapped track info
     * current at that moment rather than at creation.
     */
    private fun getRendererTrackSelector(rendererType: Int): TrackSelectionSource {
        return TrackSelectionController(
            trackSelector,
            rendererType,
            {
                // Picks the first renderer with non-empty track groups whose type matches; for
                // renderers [video, audio, text] with audio requested, this gives 1, or
                // INDEX_UNSET when none matches or nothing is mapped yet.
                trackSelector.currentMappedTrackInfo?.run {
                    (0 until rendererCount)
                        .find { index ->
                            !getTrackGroups(index).isEmpty && runOnThread {
                                exoPlayer.getRendererType(index)
                            } == rendererType
                        }
                } ?: INDEX_UNSET
            },
            { index ->
                trackSelector.currentMappedTrackInfo?.takeIf { index in 0..it.rendererCount - 1 }
                    ?.run {
                        // An out-of-range index, or missing mapped info, yields null instead of
                        // reaching the player.
                        runOnThread {
                            exoPlayer.currentTrackSelections.get(index) as com.google.android.exoplayer2.trackselection.ExoTrackSelection?
                        }
                    }
            },
            {
                // Runs after the controller changes a selection, so observers can refresh track
                // UI.
                notifyObservers { it.onTracksSelected() }
            }
        )
    }

    /**
     * Keeps the current pitch and changes only speed; observers are notified on the caller's
     * thread, and keepSpeed is true for user requests and false for the automatic live reset.
     */
    private fun setPlaybackSpeedInternal(speed: Float, keepSpeed: Boolean) {
        exoPlayerProperThreadRunner.runOnProperThread {
            val parameters = exoPlayer.playbackParameters
            val newParameters = com.google.android.exoplayer2.PlaybackParameters(speed, parameters.pitch)
            exoPlayer.setPlaybackParameters(newParameters)
        }
        notifyObservers { it.onPlaybackSpeedChanged(speed, keepSpeed) }
    }

    /**
     * Counts only READY with playWhenReady set, so buffering reports false even when play was
     * requested.
     */
    override fun isPlaying(): Boolean = runOnThread { exoPlayer.getPlaybackState() == STATE_READY && exoPlayer.playWhenReady }

    override fun isPlayingAd(): Boolean = runOnThread { exoPlayer.isPlayingAd() }

    override fun pause() {
        analyticsListener.onPause()
        exoPlayerProperThreadRunner.runOnProperThread {
            exoPlayer.playWhenReady = false
        }
    }

    /**
     * In IDLE, including after stop, the player cannot start, so observers get ErrorNoPrepare
     * instead; prepare must come first.
     */
    override fun play() {
        exoPlayerProperThreadRunner.runOnProperThread {
            analyticsListener.onPlay(exoPlayer.getPlaybackState())
            if (exoPlayer.getPlaybackState() == STATE_IDLE) {
                notifyObservers { it.onError(PlaybackException.ErrorNoPrepare()) }
            } else {
                exoPlayer.playWhenReady = true
            }
        }
    }

    override fun prepare(mediaSourceUriString: String, startPosition: Long?) {
        exoPlayerProperThreadRunner.runOnProperThread {
            // Per-source state is reset before loading, so ad-start, playback-start and
            // start-info events fire again for the new source.
            playerEventListener.adPlaying.set(false)
            playerEventListener.contentPlaying.set(false)
            videoInfo.tracksInitialized = false
            liveOffsetHolder.clockOffsetMs = TIME_UNSET
            startInfoTracker.pendingStartInfo = null
            startInfoTracker.manifestLoad = null
            startInfoTracker.videoLoad = null
            startInfoTracker.audioLoad = null
            startInfoTracker.videoTransfer = null
            startInfoTracker.audioTransfer = null
            startInfoTracker.resetLoadTimings()
            // Drops callbacks still queued on the tracker's handler from the previous source so
            // they cannot write into the new one.
            startInfoTracker.handler.removeCallbacksAndMessages(null)

            // Any failure is reported raw and as a converted PlaybackException to analytics, then
            // rethrown as the converted one.
            try {
                analyticsListener.onPrepare(mediaSourceUriString, startPosition)

                // A DRM manager is created only when prepareDrm supplied a config, using its
                // preferred security level.
                val sessionManager: ExoDrmSessionManager = drmConfig
                    ?.let { drmSessionManagerFactory.create(it.preferDrmSecurityLevel) }
                    ?: DummyExoDrmSessionManager()
                // Only a MediaDrmCallbackDelegateV2 receives the video session id; other delegates
                // are used unchanged.
                drmConfig?.mediaDrmCallbackDelegate?.let {
                    (it as? MediaDrmCallbackDelegateV2)
                        ?.setVideoSessionIdQueryParam(videoSessionId)
                }
                sessionManager.setMediaDrmCallbackDelegate(drmConfig?.mediaDrmCallbackDelegate
                    ?: DefaultMediaDrmCallbackDelegate())
                // With an offline key id the manager runs in QUERY mode with the Base64-decoded
                // key bytes; otherwise PLAYBACK with a null key.
                sessionManager.setMode(
                    if (drmConfig?.offlineLicenseKeyId != null) {
                        DrmSessionManagerMode.QUERY
                    } else {
                        DrmSessionManagerMode.PLAYBACK
                    },
                    drmConfig?.offlineLicenseKeyId?.let { Base64.decode(it, Base64.NO_WRAP) }
                )
                // The factory receives this delegate and startInfoTracker, and a
                // TrackEventNotifier is attached on the player handler so source events reach
                // observers on that thread.
                var mediaSource: com.google.android.exoplayer2.source.MediaSource = mediaSourceFactory.create(
                    mediaSourceUriString,
                    sessionManager,
                    bandwidthMeter.transferListener,
                    this@ExoPlayerDelegate,
                    startInfoTracker
                ).apply {
                    addEventListener(exoPlayerProperThreadRunner.handler, TrackEventNotifier(observers, this@ExoPlayerDelegate))
                }

                // Without both an ads loader and a player view the plain content source is played.
                adsLoader?.let {
                    playerView?.let { playerView ->
                        val adTagDataSpec = com.google.android.exoplayer2.upstream.DataSpec(Uri.parse("https://media.example"))
                        val okHttpFactory = b1.a_2.a_3(
                            OkHttpClient.Builder()
                                .build()
                        )
                        okHttpFactory.c = null
                        okHttpFactory.d = null
                        okHttpFactory.e = CacheControl.Builder().noCache().noStore().build()
                        // Wraps the content source so ad groups are inserted by the bound loader
                        // and shown in the bound view; ad media load through a
                        // DelegatingDataSourceFactory.
                        mediaSource = AdsMediaSource(
                            mediaSource,
                            adTagDataSpec,
                            null.orEmpty(),
                            com.google.android.exoplayer2.source.DefaultMediaSourceFactory(
                                DelegatingDataSourceFactory(okHttpFactory),
                                com.google.android.exoplayer2.extractor.DefaultExtractorsFactory()
                            ),
                            it,
                            playerView
                        )
                    }
                }

                // A null start position resets to the window's default position; otherwise
                // playback starts in window 0 at startPosition milliseconds.
                if (startPosition == null) {
                    exoPlayer.setMediaSources(Collections.singletonList(mediaSource), true)
                } else {
                    exoPlayer.setMediaSources(Collections.singletonList(mediaSource), 0, startPosition)
                }
                exoPlayer.prepare()

                analyticsListener.onPrepared(mediaSourceUriString, startPosition)
            } catch (e: Throwable) {
                analyticsListener.onPrepareError(mediaSourceUriString, startPosition, e)
                val playbackException = e.mapToPlaybackException() ?: PlaybackException.ErrorGeneric(e)
                analyticsListener.onConvertedPlayerError(playbackException)
                throw playbackException
            }
        }
    }

    /**
     * Only stores the config; it takes effect at the next prepare, and null clears it.
     */
    override fun prepareDrm(prepareDrm: PrepareDrm?) {
        analyticsListener.onPrepareDrm()
        drmConfig = prepareDrm
    }

    /**
     * Stops polling first and clears observers before releasing the player, so no callbacks reach
     * observers during teardown.
     */
    override fun release() {
        analyticsListener.onRelease()
        innerObserver.onStop(false)
        videoComponent.release()
        observers.clear()
        exoPlayerProperThreadRunner.runOnProperThread { exoPlayer.release() }
        bandwidthMeter.removeEventListener(bandwidthEventListener)
        analyticsListener.onReleased()
        adsLoader?.release()
    }

    override fun removeObserver(observer: Observer) {
        analyticsListener.onRemoveObserver()
        observers.remove(observer)
    }

    /**
     * Only a window index of INDEX_UNSET skips the seek; otherwise the seek goes to the position
     * alone.
     */
    override fun seekTo(position: Position) {
        analyticsListener.onSeekTo(position)
        try {
            if (position.currentWindowIndex != INDEX_UNSET) {
                exoPlayerProperThreadRunner.runOnProperThread {
                    var pos = position.currentPosition
                    // Both -1 and TIME_UNSET become TIME_UNSET, which ExoPlayer treats as the
                    // window's default position.
                    if (pos == TIME_UNSET || pos == -1L) {
                        pos = TIME_UNSET
                    }
                    exoPlayer.seekTo(pos)
                }
            }
        } catch (e: IllegalSeekPositionException) {
            analyticsListener.onSeekToError(e)
            val error = PlaybackException.ErrorSeekPosition(e)
            notifyObservers { it.onError(error) }
        }
    }

    override fun setPlaybackSpeed(speed: Float) {
        setPlaybackSpeedInternal(speed, true)
    }

    override fun setVideoSessionId(videoSessionId: String) {
        this.videoSessionId = videoSessionId
    }

    /**
     * Applied on the player thread; getVolume reads back without a thread hop.
     */
    override fun setVolume(volume: Float) {
        exoPlayerProperThreadRunner.runOnProperThread {
            exoPlayer.setVolume(volume)
        }
    }

    /**
     * Observers, including InnerObserver which cancels polling, are told first; the player is then
     * stopped without resetting its playlist.
     */
    override fun stop(keepDecoders: Boolean) {
        analyticsListener.onStop()
        liveOffsetHolder.clockOffsetMs = TIME_UNSET
        notifyObservers { it.onStop(keepDecoders) }
        exoPlayerProperThreadRunner.runOnProperThread {
            // Switches the player's foreground mode; when leaving it, ExoPlayer waits for the
            // playback thread to confirm and reports a timeout as a playback error.
            exoPlayer.setForegroundMode(keepDecoders)
            exoPlayer.stop(false)
        }
        analyticsListener.onStopped()
    }

    /**
     * Schedules the one-second progress poll on scheduledExecutorService while playback runs.
     */
    inner class InnerObserver : Observer {

        /**
         * Non-null while a poll is scheduled; the elvis check in onResumePlayback relies on it to
         * avoid double scheduling.
         */
        private var future: Future<*>? = null

        /**
         * Last reported buffer size; reset to 0 on stop so the next non-zero size after a restart
         * is reported.
         */
        internal var previousBufferCount: Long = 0

        override fun onResumePlayback() {
            // Starts immediately, then repeats every second; repeated resumes reuse the existing
            // task.
            future ?: scheduledExecutorService.scheduleAtFixedRate(
                {
                    val data = runOnThread {
                        val position = exoPlayer.currentPosition
                        if (exoPlayer.isCurrentWindowLive) {
                            val window = exoPlayer.currentTimeline.getWindow(exoPlayer.currentWindowIndex, tempWindow)
                            val lastObservedPosition = windowStateProvider.lastObservedPosition
                            val playbackSpeed = getPlaybackSpeed()
                            // Falls back to normal speed once playback runs past the live edge or before the window start.
                            if (lastObservedPosition > window.defaultPositionMs && playbackSpeed > 1.0f ||
                                lastObservedPosition < 0L && playbackSpeed < 1.0f
                            ) {
                                // For example, default position 60_000 with last observed 61_000
                                // at speed 1.5 resets to 1.0 with keepSpeed false.
                                setPlaybackSpeedInternal(1.0f, false)
                            }
                        }
                        ExoThreadData(
                            position,
                            exoPlayer.getDuration(),
                            exoPlayer.contentBufferedPosition - exoPlayer.contentPosition,
                            exoPlayer.isPlaying()
                        )
                    }
                    notifyObservers { it.onPlaybackProgress(data.position) }
                    // Buffer size is reported only on change, so readings 5000 then 5000 notify
                    // once.
                    if (data.bufferSize != previousBufferCount) {
                        previousBufferCount = data.bufferSize
                        notifyObservers { it.onBufferSizeChanged(data.bufferSize) }
                    }
                },
                0,
                1,
                TimeUnit.SECONDS
            ).also { future = it }
        }

        /**
         * cancel(false) lets a tick already running finish but stops later ones.
         */
        override fun onStop(keepDecoders: Boolean) {
            future?.cancel(false)
            future = null
            previousBufferCount = 0
        }
    }

    /**
     * Releases the previous loader before binding; null unbinds, so the next prepare plays without
     * ads.
     */
    override fun bindAdsLoader(adsLoader: com.google.android.exoplayer2.source.ads.AdsLoader?) {
        this.adsLoader?.release()
        this.adsLoader = adsLoader
        adsLoader?.setPlayer(exoPlayer)
    }

    /**
     * Used only by the next prepare; the current source keeps its ad setup.
     */
    override fun bindPlayerView(playerView: c_2?) {
        this.playerView = playerView
    }

    override fun getAdsLoaderHolder(): AdsLoaderHolder = this

    /**
     * Mirrors ExoPlayer's C and Player constant values, so comparisons with player results match.
     */
    private companion object {
        const val TIME_UNSET = -9223372036854775807L
        const val INDEX_UNSET = -1
        const val STATE_IDLE = 1
        const val STATE_READY = 3
        const val TRACK_TYPE_DEFAULT = 0
        const val TRACK_TYPE_AUDIO = 1
        const val TRACK_TYPE_VIDEO = 2
        const val TRACK_TYPE_TEXT = 3
    }
}
