/*
 * Tracks whether a music scenario is active and passes changes to scenario and SDK listeners
 * through postToMain. initialize runs once: it subscribes to two IpcPublisher events that route to
 * notifyScenarioStarted/Finished, and publishScenarioStarted/Finished emit those same event names.
 * If the listener service is not connected, initialize also queries a content provider on a worker
 * thread for the current state. The lock guards initialization, the worker-thread fields and the
 * scenarioActive transitions.
 */
package com.yandex.music.sdk.helper

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.RemoteException
import assertions.FailedAssertions
import collections.ListenerList
import com.yandex.music.sdk.helper.analytics.MusicSdkHelperEvent
import com.yandex.music.sdk.helper.foreground.core.ForegroundProvider
import com.yandex.music.sdk.helper.images.ImageProvider
import com.yandex.music.sdk.helper.ipc.IpcPublisher
import com.yandex.music.sdk.utils.tasks.postToMain
import com.yandex.music.shared.utils.assertions.FailedAssertionException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import listeners.ScenarioListener
import listeners.SdkListener
import logging.Logger
import registry.ListenerRegistry
import util2.ContentProviderUtils

internal object MusicScenarioInformerImpl {

    val lock = ReentrantLock()

    val mainHandler = Handler(Looper.getMainLooper())

    lateinit var ipcPublisher: IpcPublisher

    private val scenarioListeners = ListenerList<ScenarioListener>()

    @JvmField
    val sdkListeners = ListenerList<SdkListener>()

    /**
     * Volatile so reads outside the lock see the latest value; it changes only inside the lock in
     * the notify methods.
     */
    @Volatile
    var scenarioActive = false

    /**
     * When zero, a scenario transition also flips the SDK between active and inactive for
     * sdkListeners.
     */
    @JvmField
    var scenarioCount = 0

    private val pid = android.os.Process.myPid()

    var initialized = false

    @Suppress("LongMethod")
    fun initialize(context: Context, targetPackageName: String) {
        lock.withLock {
            // Repeated calls return from initialize here, so subscriptions and the provider check
            // happen only once.
            if (initialized) {
                return
            }
            initialized = true

            ImageProvider.targetPackageName = targetPackageName
            ForegroundProvider.targetPackageName = targetPackageName

            ipcPublisher = IpcPublisher(context.contentResolver).apply {
                subscribe("EVENT_SCENARIO_STARTED", ::notifyScenarioStarted)
                subscribe("EVENT_SCENARIO_FINISHED", ::notifyScenarioFinished)
            }
        }

        // Without a connected service, the current state comes from the provider, and the check is
        // posted to the main handler first.
        if (!ListenerRegistry.instance.isServiceConnected()) {
            mainHandler.post { doAsyncCheckAndNotifyMusicScenarioActive(context) }
        }
    }

    private fun doAsyncCheckAndNotifyMusicScenarioActive(context: Context) {
        val handler = lock.withLock {
            // The worker thread is created on first use and reused afterwards through the cached
            // workerHandler.
            workerHandler ?: HandlerThread("MusicScenarioInformer").let { thread ->
                thread.start()
                workerThread = thread
                Handler(thread.looper).also { workerHandler = it }
            }
        }
        handler.post {
            val scenarioResponse = try {
                ContentProviderUtils.withProviderClient(context.contentResolver, ForegroundProvider.scenarioUri()) {
                    it.call("METHOD_GET_SCENARIO_ACTIVE", null, null)
                }
            } catch (e: IllegalArgumentException) {
                // An authority error is reported as a failed assertion and an analytics event,
                // then treated as no answer.
                FailedAssertions.report(FailedAssertionException("ContentProvider authority error", e))
                MusicSdkHelperEvent.reportContentProviderIssue("get_scenario", e)
                null
            } catch (e: RemoteException) {
                Logger.d(e, "ContentProvider remote error")
                null
            }
            // A null response, a missing key or a caught error all give false, so only an explicit
            // true starts the scenario.
            val active = scenarioResponse?.let { bundle ->
                if (bundle.containsKey("BUNDLE_KEY_SCENARIO_ACTIVE")) {
                    bundle.getBoolean("BUNDLE_KEY_SCENARIO_ACTIVE")
                } else {
                    null
                }
            } ?: false
            if (active) {
                mainHandler.post { notifyScenarioStarted() }
            }
        }
    }

    @JvmOverloads
    fun notifyScenarioStarted(fromPid: String = pid.toString()) {
        postToMain {
            val sdkChanged = lock.withLock {
                if (!scenarioActive) {
                    scenarioActive = true

                    return@withLock scenarioCount == 0
                }
                return@postToMain
            }

            scenarioListeners.notify { onScenarioStarted() }

            // SDK listeners are notified in a separate postToMain call, issued after the scenario
            // listeners.
            if (sdkChanged) {
                postToMain { sdkListeners.notify { onSdkActive() } }
            }

            if (!ListenerRegistry.instance.isServiceConnected()) {
                MusicSdkHelperEvent.reportMusicScenarioActive(true)
            }
        }
    }

    /**
     * Mirrors notifyScenarioStarted: a finish while not active is ignored.
     */
    fun notifyScenarioFinished(fromPid: String) {
        postToMain {
            val sdkChanged = lock.withLock {
                if (scenarioActive) {
                    scenarioActive = false

                    return@withLock scenarioCount == 0
                }
                return@postToMain
            }

            scenarioListeners.notify { onScenarioFinished() }

            if (sdkChanged) {
                postToMain { sdkListeners.notify { onSdkInactive() } }
            }

            if (!ListenerRegistry.instance.isServiceConnected()) {
                MusicSdkHelperEvent.reportMusicScenarioActive(false)
            }
        }
    }

    fun publishScenarioStarted() {
        // ipcPublisher is lateinit, so this requires initialize to have run; the lock only covers
        // reading the reference.
        lock.withLock { ipcPublisher }.notifyChanged("EVENT_SCENARIO_STARTED")
    }

    fun publishScenarioFinished() {
        lock.withLock { ipcPublisher }.notifyChanged("EVENT_SCENARIO_FINISHED")
    }

    fun addListener(listener: ScenarioListener) {
        // Skips duplicates, so a listener added twice is notified once.
        if (!scenarioListeners.items.contains(listener)) {
            scenarioListeners.items.add(listener)
        }
    }

    fun removeListener(listener: ScenarioListener) {
        scenarioListeners.items.remove(listener)
    }

    /**
     * Notifies SDK listeners unconditionally, without checking or changing scenarioActive.
     */
    fun notifySdkInactive() {
        postToMain { sdkListeners.notify { onSdkInactive() } }
    }

    var workerThread: HandlerThread? = null
    var workerHandler: Handler? = null
}
