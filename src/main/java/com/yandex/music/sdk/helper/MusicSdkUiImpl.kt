/*
 * Holds the process-wide state of the music SDK helper UI: collaborators built lazily from
 * configProvider, the current AppComponents, the user id and the connect parameters. The session
 * listener swaps apiListener in and out of ListenerRegistry. apiListener attaches user listeners
 * when components arrive and resets supervisors on start. The visibility listener starts the
 * network manager, queue restore, likes sync and connect on show, and undoes them on hide.
 * configProvider must be assigned before any lazy member that reads it is first used, or the
 * lateinit access throws.
 */
package com.yandex.music.sdk.helper

import android.app.Application
import com.yandex.music.sdk.analytics.AnalyticsReporter
import com.yandex.music.sdk.helper.analytics.MusicSdkHelperEvent
import com.yandex.music.sdk.helper.storage.preferences.MusicSdkHelperPreferences
import com.yandex.music.sdk.helper.ui.LikesSynchronizer
import com.yandex.music.sdk.helper.ui.PlaybackUserSupervisor
import com.yandex.music.sdk.helper.ui.SubscriptionExpireSupervisor
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import app.results.ResultDispatcher
import app.core.VariantHolder
import video.FrameSinkListener
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger
import app.recovery.RecoveryController
import registry.ListenerRegistry
import app.state.AppComponents
import app.state.PlaybackStateListener
import componenthost.ComponentHost
import componenthost.DataListener
import componenthost.ResultCallback
import host.HostControls
import connect2.ConnectDelegate
import connect2.ToastNotifier
import uistate.ScenarioListener
import uistate.UiVisibilityListener
import app.banner.BannerManager

internal object MusicSdkUiImpl {

    /**
     * Guards the configProvider check in isConfigured and the whole supervisor teardown in
     * resetSupervisors.
     */
    val lock = ReentrantLock()

    /**
     * Written only by uiVisibilityListener; setConnectParams reads it to decide between connecting
     * now and leaving the connect to onVisible.
     */
    @Volatile
    var uiActive = false
    private val __imageLoader = lazy { configProvider.getSettings() }
    private val __permissionViolationCallback = lazy { configProvider.getPresenter() }
    private val __appContext = lazy { configProvider.getContext().applicationContext as Application }
    @JvmField val userState = BannerManager()
    /**
     * When positive, onVisible registers the likes synchronizer with this id and onHidden
     * unregisters it; zero, the initial value, skips both.
     */
    @JvmField
    @Volatile
    var userId = 0L
    @JvmField val likesSynchronizer = lazy { LikesSynchronizer() }
    private val subscriptionExpireSupervisor = lazy { SubscriptionExpireSupervisor() }
    /**
     * Set by apiListener.onStateChanged and cleared by its onStart.
     */
    private var musicSdkApi: AppComponents? = null
    private val playbackUserSupervisor = lazy { PlaybackUserSupervisor() }
    private val connectSupervisor = lazy { ConnectDelegate(appContext) }
    private val __networkManager = lazy { MusicSdkNetworkManager() }
    private val queuesManager = lazy {
        RecoveryController(appContext, configProvider.isEnabled())
    }
    /**
     * Built on the first getStorage call and reused after that.
     */
    private var storage: ResultCallback? = null
    val helperPreferences = lazy { MusicSdkHelperPreferences(appContext) }
    val cache = VariantHolder<Any>(17)
    @JvmField val analyticsReporter = lazy { AnalyticsReporter(appContext) }

    /**
     * Null means no connect is wanted; a non-null value is used by onVisible to reconnect each
     * time the UI is shown.
     */
    @Volatile
    private var connectParams: ResultDispatcher? = null

    val appContext: Application
        get() = __appContext.value

    val imageLoader: FrameSinkListener
        get() = __imageLoader.value

    val networkManager: MusicSdkNetworkManager
        get() = __networkManager.value


    val permissionViolationCallback: DataListener
        get() = __permissionViolationCallback.value

    /**
     * Checks whether the lateinit configProvider has been assigned, so callers can test this
     * before touching the lazy members.
     */
    val isConfigured: Boolean
        get() = lock.withLock { this::configProvider.isInitialized }

    lateinit var configProvider: ComponentHost

    val apiListener: PlaybackStateListener = object : PlaybackStateListener {
        override fun onStart() {
            musicSdkApi = null
            userState.stop()
            resetSupervisors()
        }

        // Casts the components to HostControls to reach the user control; components of another
        // type throw ClassCastException.
        override fun onStateChanged(musicSdkApi: AppComponents) {
            MusicSdkUiImpl.musicSdkApi = musicSdkApi
            val userControl = (musicSdkApi as HostControls).userControl
            // Attach the user state listeners only once
            if (!userState.started) {
                // Set before the listeners are added, so later components leave this block alone
                // while started stays true.
                userState.started = true
                userState.playerSource = userControl
                userControl.addUserListener(userState.playerListener)
                userControl.addGlobalAccessListener2(userState.accessListener)
            }
        }
    }

    /**
     * Acts only if playbackUserSupervisor was already created, so no supervisor is built just to
     * be torn down. An inactive supervisor only has its subscription supervisor released.
     */
    private fun resetSupervisors() {
        lock.withLock {
            if (playbackUserSupervisor.isInitialized()) {
                subscriptionExpireSupervisor.value.release()
                val supervisor = playbackUserSupervisor.value
                if (supervisor.active) {
                    supervisor.active = false
                    // The listener is removed through userControl before that reference is nulled
                    // two lines below.
                    supervisor.userControl?.removeUserListener(supervisor.userListener)
                    supervisor.clearListener()
                    supervisor.playerControl = null
                    supervisor.userControl = null
                }
            }
        }
    }

    /**
     * Non-null params connect at once only while the UI is visible; otherwise onVisible connects
     * later. Null disconnects only if the delegate already exists, so it is not constructed just
     * to disconnect.
     */
    fun setConnectParams(params: ResultDispatcher?) {
        connectParams = params
        if (params != null) {
            if (uiActive) connectSupervisor.value.connect(params)
        } else {
            if (connectSupervisor.isInitialized()) {
                connectSupervisor.value.disconnect()
            }
        }
    }

    val sessionListener: ScenarioListener = object : ScenarioListener {
        // Tears down user state and supervisors and stops apiListener from receiving events;
        // onStop registers it again.
        override fun onStart() {
            userState.stop()
            resetSupervisors()
            ListenerRegistry.instance.unregister(apiListener)
        }

        override fun onStop() {
            ListenerRegistry.instance.register(appContext, apiListener)
        }
    }

    val uiVisibilityListener: UiVisibilityListener = object : UiVisibilityListener {
        override fun onVisible() {
            // Repeated onVisible calls return here, so services are started once per visible
            // period.
            if (uiActive) return
            uiActive = true
            MusicSdkHelperEvent.reportMusicUiActive(true)
            networkManager.start(appContext)
            val queues = queuesManager.value
            queues.lock.withLock {
                // pendingRestore, read under the queues lock, keeps the foreground detector and
                // SDK listener from being registered twice.
                if (!queues.pendingRestore) {
                    queues.pendingRestore = true
                    queues.foregroundDetector.start()
                    ListenerRegistry.instance.register(queues.application, queues.sdkListener)
                }
            }
            if (userId > 0L) likesSynchronizer.value.register(appContext, userId)
            connectParams?.let { connectSupervisor.value.connect(it) }
        }

        override fun onHidden() {
            // Mirrors onVisible in reverse; a hide without a prior show does nothing.
            if (!uiActive) return
            uiActive = false
            Logger.global.log("MusicSdk.UI = false")
            MusicSdkHelperEvent.reportMusicUiActive(false)
            networkManager.stop()
            val queues = queuesManager.value
            queues.lock.withLock {
                if (queues.pendingRestore) {
                    queues.pendingRestore = false
                    val detector = queues.foregroundDetector
                    // The detector is unregistered under its own lock, nested inside the queues
                    // lock. Its registered flag is cleared first, so a second pass skips the
                    // cleanup.
                    detector.lock.withLock {
                        if (detector.registered) {
                            detector.registered = false
                            detector.startedActivities.clear()
                            // A null token removes every pending callback and message from the
                            // detector's handler.
                            detector.handler.removeCallbacksAndMessages(null)
                            detector.application.unregisterActivityLifecycleCallbacks(detector)
                        }
                    }
                    ListenerRegistry.instance.unregister(queues.sdkListener)
                    queues.release()
                }
            }
            if (userId > 0L) likesSynchronizer.value.unregister()
            if (connectParams != null) connectSupervisor.value.disconnect()
        }
    }


    /** The shared not-authorized handler of like requests; the helper has no sign-in screen here, so it logs. */
    val notAuthorizedHandler = Runnable { Logger.global.log("like requested without an authorized user") }

    /**
     * Creates a ToastNotifier on the first call and returns that same instance on every later
     * call.
     */
    fun getStorage(): ResultCallback {
        var localStorage = storage
        if (localStorage == null) {
            localStorage = ToastNotifier(appContext)
            storage = localStorage
        }
        return localStorage
    }

}
