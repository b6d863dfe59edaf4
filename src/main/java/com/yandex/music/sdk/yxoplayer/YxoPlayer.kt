/*
 * Wraps an ExoPlayer built with a custom audio renderer and a load control sized by a buffer
 * calculator, and turns its callbacks into PlayerListener events. Exo errors and playback-state
 * changes both go through updateState. For started playback it reports the state and starts a 100
 * ms position tick on a main-looper handler; for stopped or preparing states it clears every
 * pending callback. Seeks go through the progress setter, which reports the target at once and
 * sets seekPending. It then seeks now, or later once a positive duration appears. The next
 * STARTED, STOPPED or STOPPED_ON_EOS update reads and clears seekPending to flag its position
 * report as caused by a seek.
 */
package com.yandex.music.sdk.yxoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import buffer.BufferSizeCalculator
import collections.ListenerList
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player as s_2
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory as e_2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory as h_2
import com.google.android.exoplayer2.Renderer as v_2
import com.google.android.exoplayer2.SimpleExoPlayer as x_2
import com.google.android.exoplayer2.Timeline as z_2
import com.yandex.music.sdk.network.HttpClient
import com.yandex.music.sdk.player.Player.ErrorType
import com.yandex.music.sdk.player.Player.State
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings
import player.events.PlayerListener
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.Clock
import player.CustomRenderersFactory
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter as i_2
import com.google.android.exoplayer2.analytics.AnalyticsCollector as u_2

internal class YxoPlayer(
    private val context: Context,
    qualitySettings: QualitySettings,
    okHttpClient: HttpClient,
    secretKey: String
) {

    val listeners = ListenerList<PlayerListener>()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the progress setter and cleared by updateState, so only one later position report can
     * carry bySeek = true.
     */
    private val seekPending = AtomicBoolean(false)
    val mediaSourceSet = AtomicBoolean(false)

    val mediaSourceFactory = MediaSourceFactory(
        context = context,
        qualitySettings = qualitySettings,
        httpClient = okHttpClient,
        clientName = secretKey
    )

    var volume: Float = 1f
        set(adjustedVolume) {
            // The stored value stays unclamped while listeners get it clamped to [0, 1]; for
            // example, 1.5 is stored as 1.5 and reported as 1.0.
            field = adjustedVolume

            listeners.forEach(VolumeChangedAction(adjustedVolume.coerceIn(0f, 1f)))
        }

    val renderer = YxoAudioRenderer(context).apply {
        // The lambda reads exoPlayer only when the renderer calls it, so referring to the property
        // declared below does not read it during construction.
        audioSessionIdProvider = { exoPlayer.audioSessionId }
    }

    val exoPlayer: x_2 =
        createExoPlayer(arrayOf(renderer))

    /**
     * Runs after exoPlayer is assigned, because initializers run in declaration order.
     */
    init {
        exoPlayer.addListener(object : s_2.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                // Source failures map to IO_ERROR, renderer failures to MEDIA_CORRUPTED,
                // unexpected ones to INTERNAL_ERROR, and any other type to UNKNOWN.
                val errorType = when (error.type) {
                    ExoPlaybackException.TYPE_SOURCE -> ErrorType.IO_ERROR
                    ExoPlaybackException.TYPE_RENDERER -> ErrorType.MEDIA_CORRUPTED
                    ExoPlaybackException.TYPE_UNEXPECTED -> ErrorType.INTERNAL_ERROR
                    else -> ErrorType.UNKNOWN
                }

                // Listeners hear the error first; the STOPPED update then clears pending ticks and
                // reports the current position.
                listeners.notify { onError(errorType) }
                updateState(State.STOPPED)
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Only Exo states 1 to 4 are mapped; any other value throws IllegalStateException
                // from error().
                val newState = when (playbackState) {
                    // idle
                    1 -> State.STOPPED
                    // buffering
                    2 -> State.PREPARING
                    // ready
                    3 -> {
                        // A ready player counts as STARTED only while playWhenReady is set, so a
                        // paused but ready player reports STOPPED.
                        if (playWhenReady) State.STARTED
                        else State.STOPPED
                    }
                    // ended
                    4 -> State.STOPPED_ON_EOS
                    else -> error("Unknown exo state: $playbackState")
                }

                updateState(newState)
            }
        })
    }

    private fun updateState(newState: State) {
        listeners.notify { onStateChanged(newState) }
        when (newState) {
            State.STARTED -> {
                // getAndSet runs before the && check, so the flag is cleared even when the
                // position is 0, and a seek to the very start is reported with bySeek = false.
                val bySeek = seekPending.getAndSet(false) && progress > 0.0
                listeners.notify { onPositionChanged(progress, bySeek) }
                // Starts the tick loop; playingTick reposts itself until a non-started state
                // removes every handler callback.
                handler.postDelayed({ playingTick() }, PROGRESS_UPDATING_INTERVAL)
            }
            State.STOPPED -> {
                handler.removeCallbacksAndMessages(null)
                listeners.notify {
                    val bySeek = seekPending.getAndSet(false) && progress > 0.0
                    onPositionChanged(progress, bySeek)
                }
            }
            State.STOPPED_ON_EOS -> {
                handler.removeCallbacksAndMessages(null)
                listeners.notify {
                    val bySeek = seekPending.getAndSet(false) && progress > 0.0
                    onPositionChanged(progress, bySeek)
                }
            }
            // Buffering stops the tick loop without sending a position report.
            State.PREPARING -> handler.removeCallbacksAndMessages(null)
            else -> Unit
        }
    }

    /**
     * Position divided by duration, clamped to [0, 1]; for example, 30 000 ms of 120 000 ms gives
     * 0.25.
     */
    var progress: Double
        get() = (exoPlayer.currentPosition.toDouble() / exoPlayer.duration).coerceIn(0.0, 1.0)
        set(value) {
            val clamped = value.coerceIn(0.0, 1.0)
            // An out-of-range value is only logged, and the seek still goes to the clamped value.
            if (clamped != value) {
                Logger.tag("YxoPlayer")
                Logger.d("Progress $value must be in range [0; 1]")
            }

            // Listeners learn the target before the seek, and seekPending marks the next
            // state-driven report.
            listeners.notify { onPositionChanged(clamped, true) }
            seekPending.set(true)

            // For example, 0.25 of a 200 000 ms duration seeks to 50 000 ms.
            if (exoPlayer.duration > 0) {
                exoPlayer.seekTo((clamped * exoPlayer.duration).toLong())
            } else {
                // Without a positive duration yet, the seek waits for a timeline change that
                // brings one, and the duration is read again at that point.
                exoPlayer.addListener(DurationReadyListener {
                    exoPlayer.seekTo((clamped * exoPlayer.duration).toLong())
                })
            }
        }

    /**
     * Only clears playWhenReady; the STOPPED state arrives later through onPlayerStateChanged.
     */
    fun stop() = setPlayWhenReady(false)

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady
    }

    private fun playingTick() {
        // Tick reports always carry bySeek = false.
        listeners.notify { onPositionChanged(progress, false) }
        handler.postDelayed({ playingTick() }, PROGRESS_UPDATING_INTERVAL)
    }

    /**
     * A one-shot listener that removes itself before calling back, so the callback fires at most
     * once.
     */
    private inner class DurationReadyListener(
        private val listener: (Long) -> Unit
    ) : s_2.EventListener {
        override fun onTimelineChanged(timeline: z_2, reason: Int) {
            val duration = exoPlayer.duration
            if (duration > 0) {
                exoPlayer.removeListener(this)
                listener(duration)
            }
        }
    }

    private fun createExoPlayer(renderersArray: Array<v_2>): x_2 {
        val renderers = CustomRenderersFactory(renderersArray, context)
        val extractorsFactory = DefaultExtractorsFactory()
        val trackSelector = DefaultTrackSelector(context)
        val dataSourceFactory = h_2(context)
        val mediaSourceFactory = e_2(dataSourceFactory, extractorsFactory)
        // load control with the library defaults, replaced below
        val defaultLoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 65536))
            .setBufferDurationsMs(50_000, 50_000, 2_500, 5_000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(false)
            .setBackBuffer(0, false)
            .build()
        val builder = x_2.Builder(
            context,
            renderers,
            trackSelector,
            mediaSourceFactory,
            defaultLoadControl,
            i_2.getSingletonInstance(context),
            u_2(Clock.DEFAULT)
        )
        // Target buffer bytes come from the calculator rather than a fixed size.
        val targetBufferBytes = BufferSizeCalculator(context).targetBufferBytes
        // The minimum and maximum buffer are both 50 000 ms, playback may start after 1 000 ms
        // buffered or 5 000 ms after a rebuffer, and no back buffer is kept. Because time is not
        // prioritized over size, loading also stops once targetBufferBytes is reached.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 65536))
            .setBufferDurationsMs(MIN_BUFFER_AT_STARTUP_MS, MAX_BUFFER_MS, MIN_BUFFER_FOR_PLAY_MS, MIN_BUFFER_FOR_PLAY_AFTER_REBUFFER_MS)
            .setTargetBufferBytes(targetBufferBytes)
            .setPrioritizeTimeOverSizeThresholds(false)
            .setBackBuffer(0, false)
            .build()
        // set the load control and mark the builder as built
        builder.setLoadControl(loadControl)
        // The SDK reads the player's state from its network threads (the queue restore at sign-in): the player warns there.
        return builder.build().apply { setThrowsWhenUsingWrongThread(false) }
    }

    companion object {

        /**
         * Delay in milliseconds between position ticks while playback is STARTED.
         */
        private const val PROGRESS_UPDATING_INTERVAL = 100L

        private const val MIN_BUFFER_AT_STARTUP_MS = 50_000
        private const val MAX_BUFFER_MS = 50_000
        private const val MIN_BUFFER_FOR_PLAY_MS = 1_000
        private const val MIN_BUFFER_FOR_PLAY_AFTER_REBUFFER_MS = 5_000
    }
}
