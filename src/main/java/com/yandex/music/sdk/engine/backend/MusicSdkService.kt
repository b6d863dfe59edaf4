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
import timber.log.Timber

class MusicSdkService : Service() {

    /**
     * Reading or writing connected requires InternalProvider to be initialized; otherwise check
     * throws IllegalStateException.
     */
    companion object Statics {
        private var connected: Boolean = false
        var listener: Listener? = null

        fun isConnected(): Boolean {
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
        // The listener is notified on both connect and disconnect.
        listener?.stopIdleMusicSdk()
    }

    /**
     * Only the first bind carrying a "config" extra creates the backend; later binds reuse it and
     * ignore their config. With no backend and no extra, binding returns null.
     */
    override fun onBind(intent: Intent): IBinder? {
        val backendLocal = backend

        if (backendLocal != null) {
            return backendLocal.backendControls
        } else {
            val config = intent.getParcelableExtra<HostMusicSdkConfig>("config") ?: return null
            val backendLocal = MusicSdkInitializer(applicationContext, config)
            backend = backendLocal
            setConnected(true)
            return backendLocal.backendControls
        }
    }

    override fun onCreate() {
        super.onCreate()

        // When metrics are not yet activated, this handler becomes the fallback passed to
        // CrashReportingHandler below.
        Thread.setDefaultUncaughtExceptionHandler(BackendUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), null))
        // The flag is set first, so a re-created service in the same process neither installs
        // another crash handler nor fetches the UUID again.
        if (!AppMetricaEngine.activated) {
            AppMetricaEngine.activated = true
            AppMetricaEngine.appContext = applicationContext as Application
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                AppMetricaEngine.ReportingExceptionHandler(AppMetricaEngine.reporter, defaultUncaughtExceptionHandler)
            )
            AppMetricaEngine.uuid = YandexMetricaInternal.getUuid(this)
            // With no UUID yet, it is requested asynchronously and filled in through uuidCallback,
            // so it can stay null meanwhile.
            if (AppMetricaEngine.uuid == null) {
                YandexMetricaInternal.requestStartupIdentifiers(this, AppMetricaEngine.uuidCallback, "yandex_mobile_metrica_uuid")
            }
        }

        // Each instance plants its own tree and uproots it in onDestroy, so create and destroy
        // cycles don't stack duplicate trees.
        val logTree = AppMetricaLogTree(5)
        this.logTree = logTree
        Timber.plant(logTree)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marked disconnected even if no backend was ever created.
        setConnected(false)
        // Teardown removes listeners, cancels scopes and releases resources so nothing keeps
        // running against a destroyed service. The casts throw ClassCastException if other
        // controller types are used.
        backend?.let {
            val connectControllers = it.connectControllers
            (connectControllers.playerController as ConnectPlayerController).scope.cancel()
            (connectControllers.playbackController as ConnectPlaybackController).scope.cancel()

            it.networkManager.release()

            val wakeLockHolder = it.appFacadeWrapper
            wakeLockHolder.playerStates.removeListener(wakeLockHolder.playerStateListener)
            // Releasing a wake lock that isn't held throws, hence the isHeld check.
            if (wakeLockHolder.wakeLock.isHeld) {
                wakeLockHolder.wakeLock.release()
            }

            val backendControls = it.backendControls

            val playerControl = backendControls.playerControl
            playerControl.facade.playbackFacade.updateListeners.subscribers.remove(playerControl.playerListener)

            val contentControl = backendControls.contentControl
            contentControl.facade.qualitySettings.qualityListeners.subscribers.remove(contentControl.qualityListener)
            contentControl.facade.playbackFacade.removeListener(contentControl.playbackRequestsListener)

            val queuesControl = contentControl.queuesControl
            queuesControl.facade.queuesFacadeListeners.items.remove(queuesControl.queueRestoredListener)
            queuesControl.facade.foregroundListeners.items.remove(queuesControl.foregroundListener)
            queuesControl.facade.restrictionsListeners.items.remove(queuesControl.restrictionsListener)

            val connectControl = backendControls.connectControl
            connectControl.connectFacade.connectListeners.subscribers.remove(connectControl.connectListener)

            val facade = backendControls.facade
            facade.musicDataSource.scope.cancel()
            facade.connectFacade.release(true)
            facade.queuesFacade.queuesListeners.subscribers.remove(facade.queuesFacadeListener)
            facade.queuesFacade.detach()
            facade.appStateMonitor.removeForegroundListener(facade.foregroundListener)
            facade.appStateMonitor.restrictionsListeners.subscribers.remove(facade.restrictionsListener)

            val qualitySettings = facade.qualitySettings
            // The flag is cleared before removal, so the settings listener is removed at most
            // once.
            if (qualitySettings.subscribed) {
                qualitySettings.subscribed = false
                qualitySettings.settingsSource.removeListener(qualitySettings.settingsListener)
            }

            val syncManager = facade.syncManager
            // Pending sync callbacks are dropped before the executor shuts down.
            syncManager.handler.removeCallbacks(syncManager.syncRunnable)
            syncManager.executor.shutdown()
            syncManager.userSource.removeListener(syncManager.userListener)

            facade.player.removeListener(facade.playerFacadeListener)
            facade.player.release()
            facade.playerWrapper.scope.cancel()

            val playbackFacade = facade.playbackFacade
            playbackFacade.scope.cancel()
            // Checking isInitialized avoids creating the lazy launcher only to tear it down.
            if (playbackFacade.fallbackContentLauncher.isInitialized()) {
                val launcher = playbackFacade.fallbackContentLauncher.value
                launcher.playbackFacade.removeListener(launcher.playbackListener)
                launcher.call?.cancel()
                launcher.call = null
            }
            playbackFacade.setPlayback(null)
            val playbackId = playbackFacade.playbackId
            if (playbackId != null) {
                playbackFacade.stopPlayback(playbackId, false, false)
            }

            facade.authorizer.removeUserListener(facade.userListener)
            facade.sessionWatcher.stop()

            val interactionTracker = facade.interactionTracker
            interactionTracker.pendingInteraction = null
            interactionTracker.lastInteraction = null
        }

        logTree?.let {
            Timber.uproot(it)
        }
        // Timber.uproot throws for a tree that isn't planted; clearing the field keeps a second
        // onDestroy from uprooting it again.
        logTree = null
    }
}
