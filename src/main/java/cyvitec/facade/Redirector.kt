/*
 * Obtains a playback session from the redirector service once its gRPC channel is usable.
 * requestSession switches to the main dispatcher and waits in awaitReady until device connectivity
 * is up and the channel reports READY or SHUTDOWN. It then makes the request, turning a
 * StatusException into a RequestError and a shut-down channel into a ChannelError. awaitReady
 * loops over channel states, waiting up to a per-state time limit for each state change before
 * checking again.
 */
package cyvitec.facade

import app.utils.awaitFirst
import com.media.connect.ConnectImpl
import com.media.connect.api.deps.ConnectivityProvider
import com.media.connect.network.PlaybackSession
import com.media.connect.network.RedirectorServiceProvider
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import io.grpc.ConnectivityState
import io.grpc.ManagedChannel
import io.grpc.StatusException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class Redirector(
    val serviceProvider: RedirectorServiceProvider,
    val connectivityProvider: ConnectivityProvider,
) {

    suspend fun requestSession(): RequestResult = withContext(mainDispatcher) {
        if (!awaitReady()) {
            RequestResult.Failure.ChannelError("channel is shut down")
        } else {
            try {
                RequestResult.Success(serviceProvider.requestSession())
            } catch (e: StatusException) {
                RequestResult.Failure.RequestError(e)
            }
        }
    }

    /**
     * Returns true on READY and false on SHUTDOWN; every other state only waits and loops, so the
     * call can stay suspended while connectivity is down or the channel keeps cycling.
     */
    suspend fun awaitReady(): Boolean {
        // Every pass first waits for connectivity, then inspects the channel state
        while (true) {
            // Suspends until connectivity reports CONNECTED; each pass re-checks this before reading
            // the channel state.
            connectivityProvider.observeConnectivity().awaitFirst { it == ConnectivityProvider.ConnectivityState.CONNECTED }
            val channel = serviceProvider.stub().channel as ManagedChannel
            // Passing true asks an idle channel to start connecting, so an IDLE channel moves on
            // instead of staying put.
            channel.getState(true)
            val connectivityState = serviceProvider.connectivityState()

            when (connectivityState) {
                ConnectivityState.READY -> {
                    return true
                }
                ConnectivityState.SHUTDOWN -> {
                    return false
                }
                ConnectivityState.IDLE -> {
                    // The time limits differ by state: 1 s from IDLE, 25 s while CONNECTING, 5 s
                    // after TRANSIENT_FAILURE. A timeout yields null, and the loop then checks
                    // again.
                    withTimeoutOrNull(1000L) {
                        awaitStateChange(ConnectivityState.IDLE)
                    }
                }
                ConnectivityState.CONNECTING -> {
                    withTimeoutOrNull(25000L) {
                        awaitStateChange(ConnectivityState.CONNECTING)
                    }
                }
                ConnectivityState.TRANSIENT_FAILURE -> {
                    withTimeoutOrNull(5000L) {
                        awaitStateChange(ConnectivityState.TRANSIENT_FAILURE)
                    }
                }
                else -> Unit
            }
        }
    }

    private suspend fun awaitStateChange(source: ConnectivityState) {
        val channel = serviceProvider.stub().channel as ManagedChannel
        // gRPC fires the callback once the state differs from source, which resumes the suspended
        // caller.
        suspendCancellableCoroutine<Unit> { continuation ->
            channel.notifyWhenStateChanged(source) { continuation.resume(Unit) }
        }
    }

    sealed interface RequestResult {
        data class Success(val session: PlaybackSession) : RequestResult
        sealed interface Failure : RequestResult {
            val message: String

            data class ChannelError(override val message: String) : Failure
            data class RequestError(val error: StatusException) : Failure {
                /**
                 * If the exception has no message, toString on the null value yields the text
                 * "null".
                 */
                override val message: String
                    get() = error.message.toString()
            }
        }
    }

    companion object {
        @Deprecated("")
        val TAG = ConnectImpl.logTag("Redirector")
    }
}
