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
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.c_2
import com.google.android.exoplayer2.x_2
import com.google.android.exoplayer2.z_2

import datasource.DelegatingDataSourceFactory

import drm.DummyExoDrmSessionManager

import errors.toPlaybackException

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
import player.wrapper.YandexPlayerWrapper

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
    adsLoader: com.google.android.exoplayer2.source.ads.b_2?,
    playerView: c_2?,
    private val loggingMediaCodecSelector: LoggingMediaCodecSelector,
    exoPlayerLooper: Looper,
    private val loadControl: YandexLoadControl?,
    private val cachePlayerWrapper: Boolean,
    useCachedPlayer: Boolean
) : CurrentBufferLengthProvider, VideoTrackSelectionProvider, PlayerDelegate<s_2>, AdsLoaderHolderOwner {

    data class ExoThreadData(
        val position: Long,
        val duration: Long,
        val bufferSize: Long,
        val isPlaying: Boolean
    )

    private var cachedPlayer: YandexPlayerWrapper? = null

    private var drmConfig: PrepareDrm? = null

    private var videoSessionId: String = ""

    private val windowStateProvider = CurrentWindowStateProvider(exoPlayer)

    private val observers = ObserverDispatcher<Observer>()
    private val innerObserver = InnerObserver()

    private val startInfoTracker = DownloadTask(observers, exoPlayerLooper)

    private val adInfoProvider = ExoAdInfoProvider(exoPlayer)
    private val adsManager = AdGroupTracker(
        observers = observers,
        windowStateProvider = windowStateProvider,
        adInfoProvider = adInfoProvider,
    )
    @RestrictTo(RestrictTo.Scope.LIBRARY, RestrictTo.Scope.TESTS)
    var playerEventListener = AdPlaybackListener(
        analyticsListener = analyticsListener,
        trackSelector = trackSelector,
        observers = observers,
        windowStateProvider = windowStateProvider,
        adInfoProvider = adInfoProvider,
        adGroupTracker = adsManager,
    )
    @RestrictTo(RestrictTo.Scope.LIBRARY, RestrictTo.Scope.TESTS)
    var videoInfo = VideoInfoTracker(this, observers, trackSelector, windowStateProvider)

    private val tempWindow = z_2.c_2()
    /**
     * Returns null on an empty timeline. The result is the shared tempWindow, which the next
     * windowAt call or the progress task overwrites.
     */
    private fun windowAt(index: Int): z_2.c_2? {
        val timeline = exoPlayer.w()
        return if (timeline.q()) {
            null
        } else {
            timeline.o(index, tempWindow, 0L)
        }
    }

    /**
     * Runs the action through the runner and returns its result.
     */
    private fun <T> runOnThread(action: () -> T) =
        exoPlayerProperThreadRunner.runOnProperThread(action)

    private inline fun notifyObservers(action: (Observer) -> Unit) {
        // Dispatches to a snapshot taken under the list lock, so an observer may add or remove
        // observers while being called. A throwing observer is logged and the rest are still
        // called.
        val observerList = synchronized(observers.observers) { observers.observers.toList() }
        observerList.forEach { observer ->
            runCatching { action(observer) }.onFailure { throwable ->
                xz.a_2.a.f(throwable, "notifyObservers")
            }
        }
    }

    private val bandwidthEventListener = BandwidthObserverNotifier(observers)
    private val liveOffsetHolder = ServerClockOffsetTracker()

    private var playerView: c_2? = null
    private var adsLoader: com.google.android.exoplayer2.source.ads.b_2? = null

    /**
     * Player listeners are registered on the player thread. The video listener is added only when
     * the video renderer is enabled.
     */
    init {
        exoPlayerProperThreadRunner.runOnProperThread {
            exoPlayer.G(playerEventListener)
            exoPlayer.G(videoInfo)
            exoPlayer.G(adsManager)
            exoPlayer.d(DecoderEventNotifier(observers, loggingMediaCodecSelector))
            exoPlayer.d(liveOffsetHolder)
            exoPlayer.d(LooperListener(exoPlayerLooper, observers))
            exoPlayer.d(startInfoTracker)
            if (videoRendererEnabled) {
                exoPlayer.d(w2.h_2(trackSelector))
            }
        }
        addObserver(innerObserver)
        bandwidthMeter.addEventListener(exoPlayerProperThreadRunner.handler, bandwidthEventListener)
        if (experiments == null) {
            bandwidthMeter.transferListener = startInfoTracker
        } else {
            // The lambda reads videoSessionId on each call, so later setVideoSessionId values are
            // seen.
            val eventLoggerTransferListener = EventLoggerTransferListener(
                experiments.reporter,
                experiments.settings
            ) { videoSessionId }
            bandwidthMeter.transferListener =
                ChainTransferListener(eventLoggerTransferListener, startInfoTracker)
        }

        if (playerView != null && this.playerView == null) {
            this.playerView = playerView
        }
        if (adsLoader != null && this.adsLoader == null) {
            bindAdsLoader(adsLoader)
        }
    }

    /**
     * Synchronized guards cachedPlayer. With caching on, the wrapper is reused only for the same
     * YandexPlayer; a different player replaces the cached one.
     */
    @Synchronized
    override fun extractPlayer(player: YandexPlayer<s_2>): s_2 = if (cachePlayerWrapper) {
        val delegate = cachedPlayer
            .takeIf { it?.yandexPlayer == player }
            ?: YandexPlayerWrapper(player as YandexPlayer<s_2>, exoPlayer).also { cachedPlayer = it }
        delegate
    } else {
        YandexPlayerWrapper(
            yandexPlayer = player as YandexPlayer<s_2>,
            internalPlayer = exoPlayer
        )
    }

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

    override fun getBufferMs(): Long = runOnThread { exoPlayer.f() }

    override fun getBufferedPosition(): Position = runOnThread {
        // Negative positions are clamped to 0.
        Position(exoPlayer.T().coerceAtLeast(0), exoPlayer.n())
    }

    override fun getDuration(): Long = runOnThread {
        exoPlayer.getDuration().takeIf { it != TIME_UNSET } ?: TIME_UNSET
    }

    override fun getLiveEdgePosition() = runOnThread {
        val windowIndex = exoPlayer.w().c(false)
        val window = windowAt(windowIndex)
        // Gives (-1, -1) unless a window exists and both its i and h flags are set.
        if (window != null && window.i && window.h) {
            Position(window.a(), windowIndex)
        } else {
            Position(-1, -1)
        }
    }

    /**
     * Server time is the tracked offset plus wall-clock time, minus position plus left edge.
     * Offset 2_000, now 1_000_000, position 5_000 and edge 990_000 give 7_000. It is TIME_UNSET
     * while no offset is known.
     */
    override fun getLiveOffset(): Long = runOnThread {
        val serverTime = liveOffsetHolder.serverTimeOffset
            .takeIf { it != TIME_UNSET }
            ?.plus(System.currentTimeMillis())
        serverTime?.minus(getPosition().currentPosition + getTimelineLeftEdge()) ?: TIME_UNSET
    }

    override fun getLoadControl(): YandexLoadControl? = loadControl

    override fun getPlaybackSpeed(): Float = runOnThread { exoPlayer.b().a }

    override fun getPosition(): Position = runOnThread {
        Position(exoPlayer.Q().coerceAtLeast(0), exoPlayer.n())
    }

    override fun getStartCacheInfo() = startInfoTracker.getStartFromCacheInfo()

    override fun getStreamType() = run {
        val streamType = runOnThread { videoInfo.streamType }
        streamType
    }

    override fun getTimelineLeftEdge(): Long = run {
        // streamType is read before switching threads.
        val streamType = videoInfo.streamType
        runOnThread {
            val edge = if (streamType == StreamType.Dash) {
                val timeline = exoPlayer.w()
                    .takeIf { !it.q() }
                    ?.n(exoPlayer.n(), exoPlayer.b)
                    ?.d as? b2.b_2
                timeline?.h?.takeIf { it != TIME_UNSET }
            } else {
                windowAt(exoPlayer.n())?.let {
                    (
                        if (streamType == StreamType.Dash) {
                            u0.c_2.c(it.q).takeIf { offset -> offset > 0 }
                                ?: it.f
                        } else {
                            it.f
                        }
                        ).takeIf { edge -> edge != TIME_UNSET }
                }
            }
            // A missing timeline, window or unset edge yields 0.
            edge ?: 0
        }
    }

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
     * getRendererSelection always builds a TrackSelectionController, so this cast holds.
     */
    override fun getVideoTrackSelection(): TrackSelectionSource.Selection =
        (getRendererSelection(TrackType.Video) as TrackSelectionController).selection

    override fun getVolume(): Float = exoPlayer.G

    private fun getRendererTrackSelector(rendererType: Int): TrackSelectionSource {
        return TrackSelectionController(
            trackSelector,
            rendererType,
            getRendererIndex = {
                trackSelector.c?.run {
                    (0 until a)
                        .find { index ->
                            !d[index].d() && runOnThread {
                                exoPlayer.e0()
                                exoPlayer.f.f[index].h()
                            } == rendererType
                        }
                } ?: INDEX_UNSET
            },
            getRendererCaps = { index ->
                trackSelector.c?.takeIf { index in 0..it.a - 1 }
                    ?.run {
                        runOnThread {
                            exoPlayer.z().b[index] as com.google.android.exoplayer2.trackselection.b_2
                        }
                    }
            },
            onTracksSelected = {
                notifyObservers { it.onTracksSelected() }
            }
        )
    }

    /**
     * Only the speed changes, and b of the current parameters is kept. keepSpeed is true for
     * caller requests and false for the automatic reset in the progress task.
     */
    private fun setPlaybackSpeedInternal(speed: Float, keepSpeed: Boolean) {
        exoPlayerProperThreadRunner.runOnProperThread {
            val parameters = exoPlayer.b()
            val newParameters = u0.c0_2(speed, parameters.b)
            exoPlayer.e0()
            exoPlayer.f.e(newParameters)
        }
        // Observers are notified from the calling thread right after the change is posted.
        notifyObservers { it.onPlaybackSpeedChanged(speed, keepSpeed) }
    }

    /**
     * True only when the state is READY and C() holds.
     */
    override fun isPlaying(): Boolean = runOnThread { exoPlayer.getPlaybackState() == STATE_READY && exoPlayer.C() }

    override fun isPlayingAd(): Boolean = runOnThread { exoPlayer.isPlayingAd() }

    override fun pause() {
        analyticsListener.onPause()
        exoPlayerProperThreadRunner.runOnProperThread {
            exoPlayer.q(false)
        }
    }

    override fun play() {
        exoPlayerProperThreadRunner.runOnProperThread {
            // onPlay receives the state before the idle check. An idle player reports
            // ErrorNoPrepare instead of starting.
            analyticsListener.onPlay(exoPlayer.getPlaybackState())
            if (exoPlayer.getPlaybackState() == STATE_IDLE) {
                notifyObservers { it.onError(PlaybackException.ErrorNoPrepare()) }
            } else {
                exoPlayer.q(true)
            }
        }
    }

    override fun prepare(mediaSourceUriString: String, startPosition: Long?) {
        exoPlayerProperThreadRunner.runOnProperThread {
            // Per-source state is reset before loading, so first-frame, playback-start and
            // start-info events fire again for the new source.
            playerEventListener.firstFrameNotified.set(false)
            playerEventListener.playbackStartNotified.set(false)
            videoInfo.tracksInitialized = false
            liveOffsetHolder.serverTimeOffset = TIME_UNSET
            startInfoTracker.pendingStartInfo = null
            startInfoTracker.manifestLoad = null
            startInfoTracker.videoLoad = null
            startInfoTracker.audioLoad = null
            startInfoTracker.videoTransfer = null
            startInfoTracker.audioTransfer = null
            startInfoTracker.resetLoadTimings()
            // Pending start-info callbacks from the previous source are dropped so they cannot
            // report into this session.
            startInfoTracker.handler.removeCallbacksAndMessages(null)

            try {
                analyticsListener.onPrepare(mediaSourceUriString, startPosition)

                // Without prepareDrm a dummy session manager is used and the default callback
                // delegate is set.
                val sessionManager: ExoDrmSessionManager = drmConfig
                    ?.let { drmSessionManagerFactory.create(it.preferDrmSecurityLevel) }
                    ?: DummyExoDrmSessionManager()
                // The session id is copied once here, so a later setVideoSessionId reaches the DRM
                // callback only on the next prepare.
                drmConfig?.mediaDrmCallbackDelegate?.let {
                    (it as? MediaDrmCallbackDelegateV2)
                        ?.videoSessionIdQueryParam = videoSessionId
                }
                sessionManager.setMediaDrmCallbackDelegate(drmConfig?.mediaDrmCallbackDelegate
                    ?: DefaultMediaDrmCallbackDelegate())
                // An offline key id selects QUERY mode with the id decoded as Base64 without line
                // wraps. Otherwise PLAYBACK mode is used with a null key.
                sessionManager.setMode(
                    if (drmConfig?.offlineLicenseKeyId != null) {
                        DrmSessionManagerMode.QUERY
                    } else {
                        DrmSessionManagerMode.PLAYBACK
                    },
                    drmConfig?.offlineLicenseKeyId?.let { Base64.decode(it, Base64.NO_WRAP) }
                )
                var mediaSource: com.google.android.exoplayer2.source.j_2 = mediaSourceFactory.create(
                    mediaSourceUriString,
                    sessionManager,
                    bandwidthMeter.mediaTransferListener,
                    this@ExoPlayerDelegate,
                    startInfoTracker
                ).apply {
                    c(exoPlayerProperThreadRunner.handler, TrackEventNotifier(observers, this@ExoPlayerDelegate))
                }

                // The source is wrapped for ads only when both an ads loader and a player view are
                // bound.
                adsLoader?.let {
                    playerView?.let { playerView ->
                        val adTagDataSpec = com.google.android.exoplayer2.upstream.f_2(Uri.parse("https://media.example"))
                        val okHttpFactory = b1.a_2.a_3(
                            OkHttpClient.Builder()
                                .build()
                        )
                        // Fields c and d are cleared, and e holds a no-cache, no-store
                        // CacheControl for ad requests.
                        okHttpFactory.c = null
                        okHttpFactory.d = null
                        okHttpFactory.e = CacheControl.Builder().noCache().noStore().build()
                        mediaSource = AdsMediaSource(
                            mediaSource,
                            adTagDataSpec,
                            null.orEmpty(),
                            com.google.android.exoplayer2.source.e_2(
                                DelegatingDataSourceFactory(okHttpFactory),
                                c1.g_2()
                            ),
                            it,
                            playerView
                        )
                    }
                }

                exoPlayer.e0()
                val player = exoPlayer.f
                // Without a start position the player gets INDEX_UNSET, TIME_UNSET and true.
                // Otherwise it starts window 0 at startPosition and passes false.
                if (startPosition == null) {
                    player.a0(Collections.singletonList(mediaSource), INDEX_UNSET, TIME_UNSET, true)
                } else {
                    player.a0(Collections.singletonList(mediaSource), 0, startPosition, false)
                }
                exoPlayer.prepare()

                analyticsListener.onPrepared(mediaSourceUriString, startPosition)
            } catch (e: Throwable) {
                analyticsListener.onPrepareError(mediaSourceUriString, startPosition, e)
                val playbackException = e.toPlaybackException()
                analyticsListener.onConvertedPlayerError(playbackException)
                throw playbackException
            }
        }
    }

    override fun prepareDrm(prepareDrm: PrepareDrm?) {
        analyticsListener.onPrepareDrm()
        drmConfig = prepareDrm
    }

    override fun release() {
        analyticsListener.onRelease()
        // Cancels the progress timer before anything is released.
        innerObserver.onStop(false)
        videoComponent.release()
        // Observers are cleared before the player is released, so later notifications reach no
        // one.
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

    override fun seekTo(position: Position) {
        analyticsListener.onSeekTo(position)
        try {
            // An unset window index skips the seek. Only the position is passed on.
            if (position.currentWindowIndex != INDEX_UNSET) {
                exoPlayerProperThreadRunner.runOnProperThread {
                    var pos = position.currentPosition
                    // Both -1 and TIME_UNSET are passed as TIME_UNSET.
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

    override fun setVolume(volume: Float) {
        exoPlayerProperThreadRunner.runOnProperThread {
            exoPlayer.setVolume(volume)
        }
    }

    override fun stop(keepDecoders: Boolean) {
        analyticsListener.onStop()
        liveOffsetHolder.serverTimeOffset = TIME_UNSET
        // Observers, including InnerObserver, are told before the player stops, so the progress
        // timer is cancelled first.
        notifyObservers { it.onStop(keepDecoders) }
        exoPlayerProperThreadRunner.runOnProperThread {
            // Switches the player's foreground mode; when leaving it, waits for the playback thread to confirm.
            exoPlayer.e0()
            val player = exoPlayer.f
            // Only a change of the flag sends a message; repeated calls with the same keepDecoders
            // skip straight to c0(false).
            if (player.A != keepDecoders) {
                player.A = keepDecoders
                val internalPlayer = player.j
                var succeeded = true
                synchronized(internalPlayer) {
                    // No message is sent once A is set or the internal thread has died, so
                    // succeeded stays true.
                    if (!internalPlayer.A && internalPlayer.j.isAlive) {
                        if (keepDecoders) {
                            // Entering the mode is posted without waiting for confirmation.
                            internalPlayer.i.b(13, 1, 0).b()
                        } else {
                            val processed = AtomicBoolean()
                            internalPlayer.i.c(13, 0, 0, processed).b()
                            // Waits at most Q ms for the playback thread to set processed. The
                            // nested synchronized re-enters the monitor already held, and wait()
                            // releases it while waiting.
                            var remainingMs = internalPlayer.Q
                            synchronized(internalPlayer) {
                                // The deadline is fixed once, so wakeups and interrupts shorten
                                // the wait instead of restarting it. With Q = 500 and a wakeup
                                // after 200 ms, the next wait is 300 ms.
                                val deadlineMs = internalPlayer.r.elapsedRealtime() + remainingMs
                                var wasInterrupted = false
                                while (!processed.get() && remainingMs > 0L) {
                                    try {
                                        internalPlayer.r.b()
                                        (internalPlayer as java.lang.Object).wait(remainingMs)
                                    } catch (e: InterruptedException) {
                                        // The interrupt is held back until the deadline or
                                        // confirmation, then restored at 565 so the caller still
                                        // sees it.
                                        wasInterrupted = true
                                    }
                                    remainingMs = deadlineMs - internalPlayer.r.elapsedRealtime()
                                }
                                if (wasInterrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                            // False only when the deadline passed before the playback thread
                            // confirmed the message.
                            succeeded = processed.get()
                        }
                    }
                }
                if (!succeeded) {
                    // A timeout is reported as a playback error built from an ExoTimeoutException
                    // and is not thrown.
                    player.c0(false, ExoPlaybackException.b(ExoTimeoutException(2)))
                }
            }
            exoPlayer.c0(false)
        }
        analyticsListener.onStopped()
    }

    inner class InnerObserver : Observer {

        private var future: Future<*>? = null

        private var previousBufferCount: Long = 0

        override fun onResumePlayback() {
            // Starts at most one timer, which ticks immediately and then every second until
            // onStop.
            future ?: scheduledExecutorService.scheduleAtFixedRate(
                {
                    val data = runOnThread {
                        val position = exoPlayer.Q()
                        // The speed check runs only while N() is true.
                        if (exoPlayer.N()) {
                            val window = exoPlayer.w().n(exoPlayer.n(), tempWindow)
                            val lastObservedPosition = windowStateProvider.lastObservedPosition
                            val playbackSpeed = getPlaybackSpeed()
                            // Falls back to normal speed once playback runs past the live edge or before the window start.
                            if (lastObservedPosition > window.a() && playbackSpeed > 1.0f ||
                                lastObservedPosition < 0L && playbackSpeed < 1.0f
                            ) {
                                setPlaybackSpeedInternal(1.0f, false)
                            }
                        }
                        // Values are read together on the player thread so one tick sees a
                        // consistent snapshot.
                        ExoThreadData(
                            position,
                            exoPlayer.getDuration(),
                            exoPlayer.T() - exoPlayer.I(),
                            exoPlayer.isPlaying()
                        )
                    }
                    notifyObservers { it.onPlaybackProgress(data.position) }
                    // Buffer size is reported only when it changes. After onStop the baseline is 0
                    // again.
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

        override fun onStop(keepDecoders: Boolean) {
            // cancel(false) lets a running tick finish.
            future?.cancel(false)
            future = null
            previousBufferCount = 0
        }
    }

    override fun bindAdsLoader(adsLoader: com.google.android.exoplayer2.source.ads.b_2?) {
        // The previous loader is released before replacing it. Null unbinds.
        this.adsLoader?.release()
        this.adsLoader = adsLoader
        adsLoader?.setPlayer(exoPlayer)
    }

    override fun bindPlayerView(playerView: c_2?) {
        this.playerView = playerView
    }

    override fun getAdsLoaderHolder(): AdsLoaderHolder = this

    private companion object {
        /**
         * Equals Long.MIN_VALUE + 1.
         */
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
