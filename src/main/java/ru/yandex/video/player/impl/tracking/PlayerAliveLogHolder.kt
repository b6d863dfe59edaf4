/*
 * Collects player alive states in an AliveStateBatcher and sends each non-empty batch to the event
 * tracker. The first batcher uses the initial try count. After its first batch, unless logging is
 * stopped or paused, that batcher is cancelled and replaced by one built with the
 * after-first-flush count, which starts flushing on the same executor. stopLogging ends the cycle
 * by recording one last state and sending all pending states at once.
 */
package ru.yandex.video.player.impl.tracking

import java.util.concurrent.ScheduledExecutorService
import player.logging.AliveStateBatcher
import player.logging.PlayerAliveLogger
import ru.yandex.video.player.impl.tracking.event.PlayerAliveState

internal abstract class PlayerAliveLogHolder(
    private val config: AliveStateBatcher.LogConfigs?,
    private val scheduledExecutor: ScheduledExecutorService,
) {
    lateinit var log: AliveStateBatcher
    var scheduled = true
    var stopped = false
    var paused = false

    abstract fun getAliveState(): PlayerAliveState

    fun initLog() {
        val configs = config ?: AliveStateBatcher.defaultConfigs
        val maxTryCount = if (scheduled) configs.initial else configs.afterFirstFlush

        log = AliveStateBatcher(
            maxTryCount = maxTryCount,
            stateProvider = {
                log.addState(getAliveState())
            },
            onBatch = { states ->
                if (states.isNotEmpty()) {
                    // Smart-casts this, so a subclass must also be a PlayerAliveLogger or this
                    // cast throws.
                    this as PlayerAliveLogger
                    trackingObserver.eventTracker.trackPlayerAlive(trackingObserver.eventDataProvider.get(), states)
                }
                if (scheduled && !stopped && !paused) {
                    // Restart flushing with the configuration for later batches
                    log.flushFuture?.cancel(true)
                    log.flushFuture = null
                    // Cleared before initLog, so the new batcher takes afterFirstFlush and this
                    // branch runs only once.
                    scheduled = false
                    initLog()
                    log.startFlushing(scheduledExecutor)
                }
            }
        )
    }

    fun stopLogging() {
        stopped = true
        log.flushFuture?.cancel(true)
        log.flushFuture = null
        log.states.add(getAliveState())
        log.onBatch(log.states.toList())
        log.states.clear()
    }
}
