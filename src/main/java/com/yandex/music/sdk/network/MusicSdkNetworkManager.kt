/*
 * Tracks device connectivity and pushes NetworkInfo2 snapshots to registered listeners. start
 * stores the context and, when ACCESS_NETWORK_STATE is granted, registers a network callback. Each
 * callback event posts republishState to the main thread. republishState cancels the previous
 * probe and reads the current state: with no internet it reports at once, otherwise it starts a
 * NetworkProbe on the worker thread and posts the report back to the main thread. The lock guards
 * the started flag, the listener set and callback registration. start must run before
 * getCurrentConnectivityInfo, because the connectivity service reads the lateinit context.
 */
package com.yandex.music.sdk.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.core.content.ContextCompat
import com.yandex.music.sdk.network.data.MusicSdkNetworkTransport
import app.network3.NetworkInfoListener
import app.network3.NetworkProbe
import network.NetworkInfo2
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class MusicSdkNetworkManager {

    private val lock = ReentrantLock()
    /**
     * This thread is started at construction, and NetworkProbe work runs on its looper.
     */
    private val workerHandler = HandlerThread("MusicSdkNetworkManagerThread").let {
        it.start()
        Handler(it.looper)
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is lazy so that context is read on first use, after start has assigned it; using it
     * before start throws because context is lateinit.
     */
    private val connectivityManagerLazy = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val connectivityManager: ConnectivityManager by connectivityManagerLazy

    private var started = false

    private lateinit var context: Context

    /**
     * republishState writes this on the main thread; it is volatile so any thread reading it sees
     * the latest probe.
     */
    @Volatile
    private var currentMonitor: NetworkProbe? = null

    /**
     * Every event only posts republishState to the main handler, so state rebuilds run one at a
     * time on the main thread rather than on the callback's thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mainHandler.post { republishState(this@MusicSdkNetworkManager) }
        }

        override fun onLost(network: Network) {
            mainHandler.post { republishState(this@MusicSdkNetworkManager) }
        }

        override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
        ) {
            mainHandler.post { republishState(this@MusicSdkNetworkManager) }
        }
    }

    /**
     * The set is guarded by lock; adding the same listener twice keeps a single entry.
     */
    private val listeners = HashSet<NetworkInfoListener>()

    /**
     * A second start while already started does nothing. started and context are set even when the
     * permission is missing, in which case no callback is registered.
     */
    fun start(context: Context) = lock.withLock {
        if (started) return@withLock

        started = true

        this.context = context

        if (!hasNetworkStatePermission()) return@withLock

        connectivityManager.registerNetworkCallback(internetConnectionRequest.value, networkCallback)
    }

    /**
     * Listeners are kept, so a later start resumes delivery to them. The permission check mirrors
     * start, so unregistering is attempted only when registration could have happened.
     */
    fun stop() = lock.withLock {
        if (!started) return@withLock

        started = false

        if (!hasNetworkStatePermission()) return@withLock
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * The listener is added even before start, but it gets an immediate report only when the
     * manager is started and has permission. That report runs on the caller's thread with lock
     * held.
     */
    fun addListener(networkInfoListener: NetworkInfoListener) = lock.withLock {
        listeners.add(networkInfoListener)

        if (!started) return@withLock
        if (!hasNetworkStatePermission()) return@withLock

        networkInfoListener.onNetworkInfo(getCurrentConnectivityInfo())
    }

    fun removeListener(networkInfoListener: NetworkInfoListener) = lock.withLock {
        listeners.remove(networkInfoListener)
        // This makes the expression body return Unit instead of the Boolean from remove.
        Unit
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun getCurrentConnectivityInfo(): NetworkInfo2 {
        val info: android.net.NetworkInfo? = connectivityManager.activeNetworkInfo?.run {
            takeIf { it.isConnected }
        }

        // With no active network, or one that is not connected, the result is no internet with
        // transport NONE.
        if (info == null) return NetworkInfo2(
                false,
                MusicSdkNetworkTransport.NONE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }?.let {
                NetworkInfo2(
                        info.detailedState in connectedStates
                                && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                        when {
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> MusicSdkNetworkTransport.WIFI
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MusicSdkNetworkTransport.MOBILE
                            else -> MusicSdkNetworkTransport.OTHER
                        }
                )
            }

            if (result != null) return result
        }

        return NetworkInfo2(
                info.detailedState in connectedStates,
                when (info.type) {
                    ConnectivityManager.TYPE_WIFI -> MusicSdkNetworkTransport.WIFI
                    ConnectivityManager.TYPE_MOBILE -> MusicSdkNetworkTransport.MOBILE
                    else -> MusicSdkNetworkTransport.OTHER
                }
        )
    }

    @SuppressLint("InlinedApi")
    private fun hasNetworkStatePermission(): Boolean = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_NETWORK_STATE
    ) == PackageManager.PERMISSION_GRANTED

    companion object {

        @SuppressLint("InlinedApi")
        private val internetConnectionRequest = lazy {
            NetworkRequest.Builder().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            }.build()
        }

        /**
         * CONNECTING counts as connected in both branches of getCurrentConnectivityInfo.
         */
        private val connectedStates = listOf(
                NetworkInfo.DetailedState.CONNECTED,
                NetworkInfo.DetailedState.CONNECTING
        )

        private fun republishState(manager: MusicSdkNetworkManager) {
            // Stop the probe started for the previous state, if it is still running
            manager.currentMonitor?.run {
                // lock, cancelled, socket and handler all belong to the probe here. Closing its
                // socket and removing it from its handler stops its pending work. A close failure
                // is ignored because the probe is being discarded anyway.
                lock.withLock {
                    if (!cancelled) {
                        cancelled = true
                        socket?.let {
                            try {
                                it.close()
                            } catch (e: IOException) {
                                // ignored
                            }
                        }
                        socket = null
                        handler.removeCallbacks(this)
                    }
                }
            }

            val newMonitor = manager.getCurrentConnectivityInfo().run {
                // With no internet, listeners are told at once and currentMonitor keeps the
                // already cancelled probe; the next call skips that probe because cancelled is
                // true.
                if (!internetAvailable) {
                    manager.notifyListeners(this)
                    return
                }

                // Report an available network only after it has been probed
                NetworkProbe(manager.workerHandler, true, 0, {
                    manager.mainHandler.post { manager.notifyListeners(this) }
                }, 4)
            }

            manager.currentMonitor = newMonitor
        }

        /**
         * The lock is reentrant, and a snapshot of the set is iterated, so a listener may change
         * the listener set from this callback.
         */
        internal fun MusicSdkNetworkManager.notifyListeners(currentState: NetworkInfo2) = this.lock.withLock {
            // The manager lock stays held across every callback, so addListener and removeListener
            // calls on other threads wait until all listeners return.
            listeners.toList().forEach { it.onNetworkInfo(currentState) }
        }
    }
}
