/*
 * Gathers a player's collaborators and settings through chained setters, then build() checks the
 * required ones and assembles a YandexPlayerImpl. Context and both factories must be set before
 * build(). Metrics, executor, session id and height cap are optional and fall back to a warning, a
 * default pool, a generated id and nulls.
 */
package ru.yandex.video.player

import player.abr.AbrPreferences
import player.abr.UserPreferenceProvider
import android.content.Context
import logging.Logger
import app.metrics.MetricsSink
import ru.yandex.video.player.impl.YandexPlayerImpl
import ru.yandex.video.player.impl.utils.SystemTimeProvider
import ru.yandex.video.player.impl.utils.VsidGenerator
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class YandexPlayerBuilder<H> {

    private var context: Context? = null
    private var executorService: ExecutorService? = null
    private var playerDelegateFactory: PlayerDelegateFactory<H>? = null
    private var playerStrategyFactory: PlayerStrategyFactory? = null
    /**
     * Both flags default to false and reach the player unchanged; the builder gives them no
     * meaning of its own.
     */
    private var synchronizedMode = false
    private var shouldAbortParallelPrepareAndStop = false
    /**
     * These stay null unless setAbrHeightCapping sets both at once; otherwise AbrPreferences gets
     * (null, null).
     */
    private var heightCapping: Int? = null
    private var userPreferenceProvider: UserPreferenceProvider? = null
    private var metricsManager: MetricsSink? = null

    /**
     * Each setter returns this builder through apply, so calls chain; repeating a call overwrites
     * the earlier value.
     */
    fun context(context: Context) = apply {
        this.context = context
    }

    fun executorService(executorService: ExecutorService) = apply {
        this.executorService = executorService
    }

    fun metricsManager(metricsManager: MetricsSink) = apply {
        this.metricsManager = metricsManager
    }

    fun playerDelegateFactory(playerDelegateFactory: PlayerDelegateFactory<H>) = apply {
        this.playerDelegateFactory = playerDelegateFactory
    }

    fun playerStrategyFactory(playerStrategyFactory: PlayerStrategyFactory) = apply {
        this.playerStrategyFactory = playerStrategyFactory
    }

    fun setAbrHeightCapping(height: Int, provider: UserPreferenceProvider) = apply {
        this.heightCapping = height
        this.userPreferenceProvider = provider
    }

    fun synchronizedMode(synchronizedMode: Boolean) = apply {
        this.synchronizedMode = synchronizedMode
    }

    fun shouldAbortParallelPrepareAndStop(shouldAbortParallelPrepareAndStop: Boolean) = apply {
        this.shouldAbortParallelPrepareAndStop = shouldAbortParallelPrepareAndStop
    }

    /**
     * JvmOverloads also gives Java callers a no-argument build(). A missing required part throws
     * NullPointerException with its message before anything is created.
     */
    @JvmOverloads
    fun build(videoSessionId: String? = null): YandexPlayer<H> {
        Objects.requireNonNull(context, "Please specify context")
        Objects.requireNonNull(playerDelegateFactory, "Please specify PlayerDelegateFactory")
        Objects.requireNonNull(playerStrategyFactory, "Please specify PlayerStrategyFactory")
        if (metricsManager == null) {
            Logger.warn("MetricsManager is not specified; Please, specify it to report speed metrics")
        }

        // The default pool is stored in the field, so later build() calls on this builder share
        // it. With no core threads and an unbounded queue, it runs tasks one at a time on at most
        // one thread, which ends as soon as it is idle.
        if (executorService == null) {
            val factory = Executors.defaultThreadFactory()
            // Threads come from the default factory, renamed for the player
            executorService = ThreadPoolExecutor(
                0, Integer.MAX_VALUE, 0L,
                TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(),
                ThreadFactory { runnable ->
                    factory.newThread(runnable).apply {
                        name = "YandexPlayer:YandexPlayer"
                    }
                }
            )
        }

        // A caller's id is used as given; only null makes a new one.
        val vsid = videoSessionId ?: VsidGenerator(SystemTimeProvider()).generateVsid()

        // These three !! cannot fail, since each was checked or assigned above; metrics may still
        // be null.
        return YandexPlayerImpl(
            vsid, executorService!!, playerDelegateFactory!!, playerStrategyFactory!!, metricsManager,
            synchronizedMode, shouldAbortParallelPrepareAndStop, AbrPreferences(heightCapping, userPreferenceProvider)
        )
    }

    companion object {
        /** A thread of the player's pool: the delegate's thread under the player's name. */
        @JvmStatic
        fun createThread(factory: ThreadFactory, runnable: Runnable): Thread =
            factory.newThread(runnable).apply { name = "YandexPlayer:YandexPlayer" }
    }
}
