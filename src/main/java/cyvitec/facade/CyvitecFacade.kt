/*
 * Holds one Cyvitec connection at a time, opening it through a retrying start loop and tearing it
 * down on stop. start asks the Redirector for a session via tryStart, builds a Cyvitec through the
 * factory under the lock, and collects its events in a coroutine scope tied to a stop gate. An
 * error in the event stream restarts the whole cycle if that instance is still the current one.
 * The lock guards the cyvitec field and lastTimestamp, which carries the position of a detached
 * connection over into the next one.
 */
package cyvitec.facade

import app.coroutines.CoroutineScopes2.createScopeFromJob
import com.media.connect.ConnectImpl
import com.media.connect.api.deps.ConnectivityProvider
import com.media.connect.helper.ProgressiveRetryManager
import app.dispatch.DispatchingCallback
import com.media.connect.network.Cyvitec
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger
import player.gate.ResettableGate
import player.gate.SwitchableGate
import app.cyvitec.PlayerStateProvider

/**
 * lastTimestamp starts as the value passed in and is overwritten with the timestamp of each
 * connection that gets detached.
 */
class CyvitecFacade(
    private val connectivityProvider: ConnectivityProvider,
    private val playerStateProvider: PlayerStateProvider,
    private val redirector: Redirector,
    private val cyvitecFactory: DispatchingCallback,
    private var lastTimestamp: Long,
) {

    private var cyvitec: Cyvitec? = null
    private val stopSignal: ResettableGate = SwitchableGate(false)
    /**
     * The scope is built from the stop gate, so event collection and the retry loop launched in it
     * are bound to that gate.
     */
    private val scope: CoroutineScope = createScopeFromJob(stopSignal, mainDispatcher)
    private val started: AtomicBoolean = AtomicBoolean(false)
    internal val stopRequested: AtomicBoolean = AtomicBoolean(false)
    private val lock: ReentrantLock = ReentrantLock()
    private val retryManager: ProgressiveRetryManager = ProgressiveRetryManager(scope)
    internal val responseFlow: MutableStateFlow<PutCyvitecStateResponse?> = MutableStateFlow(null)

    fun start() {
        // Calling stop first cancels any earlier retry loop and detaches an open connection before
        // a new attempt begins.
        stop()
        retryManager.loop {
            // Arms stop on every attempt, so a later stop() does its cleanup even when this
            // attempt failed; the Boolean result tells the retry manager whether the start
            // succeeded.
            stopRequested.set(true)
            when (tryStart()) {
                is TryStartResult.Started -> {
                    started.set(true)
                    true
                }
                is TryStartResult.Error -> false
            }
        }
    }

    suspend fun withCyvitec(block: suspend (Cyvitec) -> Unit) {
        // Only a connection whose isOpen flag is set is handed out, and the block runs outside the
        // lock so a slow suspending call does not hold it.
        val current = lock.withLock { cyvitec?.takeIf { it.isOpen.get() } }
        if (current == null) {
            Logger.tag(TAG)
            // Events that arrive while no open connection exists are dropped after this log line.
            Logger.d("event lost, cause cyvitec not available")
            return
        }
        block(current)
    }

    /**
     * Returns the timestamp to resume from. With no connection it is the last saved one; otherwise
     * the current connection's timestamp is saved before that connection is shut down and cleared.
     */
    fun detachCyvitec(): Long {
        lock.withLock {
            val current = cyvitec ?: return lastTimestamp
            lastTimestamp = current.timestamp
            current.shutdown()
            cyvitec = null
            return lastTimestamp
        }
    }

    fun stop() {
        // compareAndSet lets only one caller through per armed start, so repeated stop calls do
        // the cleanup once.
        if (stopRequested.compareAndSet(true, false)) {
            retryManager.run {
                job?.cancel()
            }
            detachCyvitec()
        }
    }

    internal suspend fun tryStart(): TryStartResult {
        redirector.requestSession().let { result ->
            when (result) {
                is Redirector.RequestResult.Success -> {
                    val session = result.session
                    lock.withLock {
                        cyvitecFactory.run {
                            // Takes the later of the two timestamps; for example, detached 100 and
                            // player 250 gives 250. The nested detachCyvitec works because
                            // ReentrantLock is reentrant.
                            createCyvitec(session, maxOf(detachCyvitec(), playerStateProvider.position()))
                        }.also { cyvitec = it }
                    }.let { cyvitec ->
                        cyvitec.events
                            .catch {
                                // Restarts only if the failing instance is still the current one,
                                // compared by identity; an instance that was already replaced or
                                // detached is ignored.
                                if (lock.withLock { this@CyvitecFacade.cyvitec === cyvitec }) {
                                    start()
                                }
                            }
                            .collectIn(
                                scope,
                                AnalyticsEvents(this@CyvitecFacade));
                    }
                    // Started is returned right after the connection is stored and its events are
                    // handed to collectIn; no event has to arrive first.
                    return TryStartResult.Started
                }
                is Redirector.RequestResult.Failure -> {
                    // The message from either redirector failure type becomes the Error payload.
                    return TryStartResult.Error(result.message)
                }
            }
        }
    }

    sealed class TryStartResult {
        object Started : TryStartResult()
        data class Error(val message: String) : TryStartResult()
    }

    companion object {

        internal val TAG = ConnectImpl.logTag("CyvitecFacade")

    }

}
