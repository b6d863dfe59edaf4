/*
 * Hosts the SDK backend inside an Android service. The first bind builds a MusicSdkInitializer
 * from the config parcelled in the intent, later binds reuse its controls, and onDestroy takes it
 * apart listener by listener. onCreate sets up AppMetrica reporting and crash handling once per
 * process and plants a log tree, which onDestroy uproots. A static connected flag, readable only
 * once InternalProvider is initialized, records whether a backend is live, and every change to it
 * notifies the optional listener.
 */
package com.yandex.music.sdk.engine.backend

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.IBinder
import analytics.AppMetricaLogTree
import app.backend.BackendUncaughtExceptionHandler
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.music.sdk.analytics.AppMetricaEngine
import com.yandex.music.sdk.connect.domain.active.ConnectPlaybackController
import com.yandex.music.sdk.connect.domain.active.ConnectPlayerController
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.provider.InternalProvider
import music.sdk.setup.MusicSdkInitializer
import kotlinx.coroutines.cancel
import timber.log.Timber

class MusicSdkService : Service() {

    companion object Statics {
        /**
         * Lives in the companion, so its value outlives any single service instance.
         */
        private var connected: Boolean = false
        var listener: Listener? = null

        fun isConnected(): Boolean {
            // Throws IllegalStateException if InternalProvider is not initialized yet.
            check(InternalProvider.initialized)
            return connected
        }

        interface Listener {
            fun stopIdleMusicSdk()
        }
    }

    private var backend: MusicSdkInitializer? = null
    private var logTree: Timber.Tree? = null

    fun setConnected(value: Boolean) {
        check(InternalProvider.initialized)
        connected = value
        // The listener is called on every change, for both connect and disconnect.
        listener?.stopIdleMusicSdk()
    }

    override fun onBind(intent: Intent): IBinder? {
        val backendLocal = backend

        if (backendLocal != null) {
            return backendLocal.backendControls
        } else {
            // With no backend and no "config" extra, the bind returns null and the service is not
            // marked connected.
            val config = intent.getParcelableExtra<HostMusicSdkConfig>("config") ?: return null
            val backendLocal = MusicSdkInitializer(applicationContext, config)
            backend = backendLocal
            setConnected(true)
            return backendLocal.backendControls
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The backend crash handler wraps whatever handler was installed before it.
        if (!AppMetricaEngine.activated) {
            Thread.setDefaultUncaughtExceptionHandler(BackendUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), null))
        }
        if (!AppMetricaEngine.activated) {
            // Set first, so this block runs at most once per process even if the service is
            // created again.
            AppMetricaEngine.activated = true
            AppMetricaEngine.appContext = applicationContext as Application
            // This is read after the step above, so the reporting handler wraps the backend
            // handler, which in turn wraps the original one.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                AppMetricaEngine.ReportingExceptionHandler(AppMetricaEngine.reporter, defaultUncaughtExceptionHandler)
            )
            AppMetricaEngine.uuid = YandexMetricaInternal.getUuid(this)
            if (AppMetricaEngine.uuid == null) {
                // If no uuid is available yet, startup identifiers are requested and delivered to
                // uuidCallback.
                YandexMetricaInternal.requestStartupIdentifiers(this, AppMetricaEngine.uuidCallback, "yandex_mobile_metrica_uuid")
            }
        }

        val logTree = AppMetricaLogTree(5)
        // Kept so that onDestroy uproots exactly this tree.
        this.logTree = logTree
        Timber.plant(logTree)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared before teardown, so the listener hears about the disconnect even when no backend
        // was ever built.
        setConnected(false)
        backend?.let {
            // The first and second entries of facadeProvider are cast to the connect player and
            // playback controllers so their scopes can be cancelled.
            val connectControllers = it.facadeProvider
            (connectControllers.first as ConnectPlayerController).scope.cancel()
            (connectControllers.second as ConnectPlaybackController).scope.cancel()

            it.networkManager.stop()

            val wakeLockHolder = it.appFacadeWrapper
            wakeLockHolder.playerStates.removeListener(wakeLockHolder.playerStateListener)
            // Release is guarded because releasing a wake lock that isn't held throws.
            if (wakeLockHolder.wakeLock.isHeld) {
                wakeLockHolder.wakeLock.release()
            }

            val backendControls = it.backendControls

            // Each control's listener is removed from the facade collection it was registered in,
            // so the facades stop calling into controls that are being discarded.
            val playerControl = backendControls.playerControl
            playerControl.facade.playbackFacade.playbackListeners.items.remove(playerControl.playerListener)

            val contentControl = backendControls.contentControl
            contentControl.facade.qualitySettings.listeners.items.remove(contentControl.qualityListener)
            contentControl.facade.playbackFacade.removeTrackingListener(contentControl.playbackRequestsListener)

            val queuesControl = contentControl.queuesControl
            queuesControl.facade.queuesFacadeListeners.items.remove(queuesControl.queueRestoredListener)
            queuesControl.facade.foregroundListeners.items.remove(queuesControl.foregroundListener)
            queuesControl.facade.restrictionsListeners.items.remove(queuesControl.restrictionsListener)

            val connectControl = backendControls.connectControl
            connectControl.connectFacade.listeners.items.remove(connectControl.connectListener)

            val facade = backendControls.facade
            facade.musicDataSource.scope.cancel()
            facade.connectFacade.release(true)
            facade.queuesFacade.notifier.items.remove(facade.queuesFacadeEventListener)
            facade.queuesFacade.detach()
            facade.appStateMonitor.removeListener(facade.foregroundListener)
            facade.appStateMonitor.stateListeners.items.remove(facade.restrictionsListener)

            val qualitySettings = facade.qualitySettings
            if (qualitySettings.initialized) {
                // The flag is cleared before the listener is removed, so this cleanup runs at most
                // once.
                qualitySettings.initialized = false
                qualitySettings.authorizer.removeListener(qualitySettings.userListener)
            }

            val syncManager = facade.syncManager
            // Pending sync callbacks are dropped before the experiments shut down.
            syncManager.handler.removeCallbacks(syncManager.updateRunnable)
            syncManager.experiments.shutdown()
            syncManager.authorizer.removeListener(syncManager.listener)

            // The event listener is detached before the player is released, and the wrapper scope
            // is cancelled after that.
            facade.player.removeListener(facade.playerFacadeEventListener)
            facade.player.release()
            facade.playerWrapper.scope.cancel()

            val playbackFacade = facade.playbackFacade
            playbackFacade.scope.cancel()
            // fallbackContentLauncher is lazy, and checking isInitialized avoids creating a
            // launcher only to tear it down.
            if (playbackFacade.fallbackContentLauncher.isInitialized()) {
                val launcher = playbackFacade.fallbackContentLauncher.value
                launcher.playbackFacade.removeTrackingListener(launcher.trackingListener)
                launcher.call?.cancel()
                launcher.call = null
            }
            playbackFacade.replacePlayback(null)
            // Read after replacePlayback(null), so tracking is stopped for whichever id is still
            // current at that point.
            val playbackId = playbackFacade.currentPlaybackId
            if (playbackId != null) {
                playbackFacade.stopRequestTracking(playbackId, false, false)
            }

            facade.authorizer.removeListener(facade.userListener)
            facade.sessionWatcher.stop()

            val interactionTracker = facade.interactionTracker
            // Both interaction records are cleared, so none of them outlive the backend.
            interactionTracker.lastPlayerInteraction = null
            interactionTracker.lastPlaybackInteraction = null
        }

        logTree?.let {
            // Uprooting ends this tree's logging when the service instance goes away.
            Timber.uproot(it)
        }
        logTree = null
    }
}
