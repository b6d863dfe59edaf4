/*
 * Manages one process-wide binding to MusicSdkService and hands a HostControls, built from the
 * service's IMusicBridge, to registered PlaybackStateListener objects. connect registers a
 * listener and either gives it the existing controls at once or binds the service.
 * onServiceConnected then builds the controls, stores them and notifies every listener. Removing
 * the last listener unbinds and releases the controls, while a lost connection releases them,
 * calls onStart on listeners and rebinds when InternalProvider is not initialized. The shared
 * state (api, bound, the listener list, appContext) is read and written under one ReentrantLock.
 */
package com.yandex.music.sdk

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.locale.LanguageHolder
import app.logging.Logger2
import app.lyrics.LyricsControl
import app.state.LoggerImpl
import app.state.PlaybackState2
import app.state.PlaybackStateListener
import assertions.FailedAssertions
import collections.ListenerList
import com.android.billingclient.api.e0_2
import com.yandex.music.sdk.analytics.AnalyticsReporter
import com.yandex.music.sdk.engine.backend.MusicSdkService
import com.yandex.music.sdk.engine.frontend.connect.HostConnectControl
import com.yandex.music.sdk.engine.frontend.content.HostContentControl
import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.engine.frontend.core.HostQueueSyncConfig
import com.yandex.music.sdk.engine.frontend.ixridex.HostIxriDex
import com.yandex.music.sdk.engine.frontend.playercontrol.HostPlayerControl
import com.yandex.music.sdk.engine.frontend.special.HostForKinopoiskWithLove
import com.yandex.music.sdk.engine.frontend.user.HostUserControl
import com.yandex.music.sdk.provider.InternalProvider
import com.yandex.music.sdk.special.MusicSdkProcessExchanger
import com.yandex.music.sdk.utils.locale.SupportedLanguage
import com.yandex.music.shared.utils.assertions.FailedAssertionException
import host.HostControls
import host.player.AppInitializer
import host.player.PlayerBridge
import host.player.SpecialHolder
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.Logger
import music.sdk.setup.AppConfig
import service.MusicSdkServiceListener

internal object MusicSdkImpl : LoggerImpl, Logger2 {
    /**
     * Must be assigned before connect when InternalProvider is not initialized, because
     * createServiceIntent reads every service setting from it.
     */
    lateinit var configProvider: PlaybackState2

    private lateinit var appContext: Application

    /**
     * Reentrant because locked methods such as processConnectionLost call releaseApi and
     * bindRemoteService, which take the same lock again.
     */
    val lock = ReentrantLock()
    private val publisher = ListenerList<PlaybackStateListener>()
    /**
     * Lazy so the reporter is built only after connect has set appContext; its first use is on
     * disconnect.
     */
    private val reporter = lazy { AnalyticsReporter(appContext) }
    /**
     * Non-null only between a successful onServiceConnected and the next release; connect uses it
     * to answer new listeners without binding again.
     */
    private var api: HostControls? = null
    /**
     * Records whether bindService was called, so unbindService is called only for a registered
     * connection, since Android throws for an unregistered one.
     */
    private var bound = false

    val isConnected: Boolean
        get() = lock.withLock { api != null }
    private val remoteConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            lock.withLock {
                // If every listener left while the bind was pending, nobody needs the controls, so
                // the binding is dropped at once.
                if (publisher.isEmpty()) {
                    unbindRemoteService()
                    return
                }
                // Every loss path clears api through releaseApi, so a second connection while api
                // is still set is treated as an error.
                if (api != null) {
                    throw IllegalStateException("Multiple connection detected")
                }
                try {
                    val bridge: IMusicBridge = IMusicBridge.Stub.asInterface(service)
                    val createdApi = createApi(bridge)
                    api = createdApi
                    publisher.notify { onStateChanged(createdApi) }
                } catch (e: RemoteException) {
                    Logger.logException(e)
                    processConnectionLost()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Android calls this when the connection to the service is lost; the event is reported
            // and the same recovery as a failed build follows.
            reporter.value.reportEvent2("music_sdk_connection_lost", null)
            processConnectionLost()
        }
    }

    /**
     * Wraps each part of the bridge in a host-side control, and the player and HostIxriDex share
     * one userControl. The four special holders are created only when the matching AppConfig flag
     * is set, otherwise they are null. createServiceIntent sets those flags before binding.
     */
    private fun createApi(bridge: IMusicBridge): HostControls {
        val userControl = HostUserControl(bridge.authorizer, bridge.accessNotifier)

        val lyricsControl = bridge.contentControl.lyricsControl
        val playerBridge = LyricsControl(appContext, lyricsControl)
        val playerControl = bridge.playerControl
        val player = HostPlayerControl(
            appContext, playerControl, playerBridge,
            userControl
        )

        val hostContentControl = HostContentControl(
            appContext, bridge.contentControl
        )
        val ixriDex = HostIxriDex(
            bridge.ixriDex, bridge.userDataLoader, userControl
        )
        val nextApi = HostConnectControl(bridge.connectControl)

        val hostForAliceWithLove = if ((AppConfig.forAlice)) PlayerBridge(bridge.specialForAlice, player.player) else null
        val appInitializer = if ((AppConfig.forNavi)) AppInitializer(appContext) else null
        val hostForKinopoiskWithLove = if ((AppConfig.forKinopoisk)) HostForKinopoiskWithLove(appContext) else null
        val specialHolder = if ((AppConfig.forTaxi)) SpecialHolder(bridge.specialForTaxi) else null
        val experiments = e0_2(bridge.experimentsControl)

        return HostControls(
            player, hostContentControl, userControl, ixriDex,
            nextApi, hostForAliceWithLove, appInitializer, specialHolder, hostForKinopoiskWithLove,
            experiments
        )
    }

    /**
     * Releases the current controls and clears the field, so a second call with nothing connected
     * does nothing.
     */
    private fun releaseApi() {
        lock.withLock {
            val api: HostControls? = api
            if (api != null) {
                api.release()
            }
            this.api = null
        }
    }

    /**
     * The old controls are released before listeners get onStart, so no listener is handed a
     * released api; rebinding happens only when InternalProvider is not initialized.
     */
    fun processConnectionLost() {
        lock.withLock {
            releaseApi()
            publisher.notify { onStart() }
            if (!InternalProvider.initialized) {
                bindRemoteService()
            }
        }
    }

    private fun bindRemoteService() {
        lock.withLock {
            // Binding with no listeners would only make onServiceConnected unbind at once, so it
            // is reported as a failed assertion instead.
            if (publisher.isEmpty()) {
                FailedAssertions.report(
                    FailedAssertionException("publisher must not be empty for internal connect")
                )
                return
            }
            // BIND_AUTO_CREATE starts the service if needed; bound is set after the call whatever
            // bindService returns.
            appContext.bindService(
                createServiceIntent(),
                remoteConnection, (Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
            )
            bound = true
        }
    }

    /**
     * Also releases the controls, so after the last unsubscribe api is null and a later connect
     * binds afresh.
     */
    private fun unbindRemoteService() {
        lock.withLock {
            if (bound) {
                appContext.unbindService(remoteConnection)
                bound = false
            }
            releaseApi()
        }
    }

    override fun connect(context: Context, listener: PlaybackStateListener) {
        lock.withLock {
            // Either InternalProvider must be initialized or configProvider set, otherwise
            // createServiceIntent would have no settings to read.
            if (!(InternalProvider.initialized || isConfigured())) {
                throw IllegalStateException("Call without MusicSdkConfigProvider")
            }
            // Only the first context is kept, as its application context, and later calls with
            // other contexts don't replace it.
            if (!(::appContext.isInitialized)) {
                appContext = context.applicationContext as Application
            }
            // Repeated connect calls with the same listener add it once, so it is notified once
            // per change.
            if (!publisher.items.contains(listener)) {
                publisher.items.add(listener)
            }

            val api: HostControls? = api
            if (api != null) {
                listener.onStateChanged(api)
            } else if (!InternalProvider.initialized || MusicSdkService.isConnected()) {
                bindRemoteService()
            }
        }
    }

    /**
     * On the internal path the intent carries no extras. Otherwise the method builds a
     * HostMusicSdkConfig from configProvider, attaches it as the "config" extra and, as a side
     * effect, copies its flags into AppConfig for createApi.
     */
    private fun createServiceIntent(): Intent {
        val intent: Intent = Intent(appContext, MusicSdkService::class.java)
        if (!InternalProvider.initialized) {
            val source = configProvider.getSource()
            val title = configProvider.getTitle()
            val coverUrl = configProvider.getArtworkUrl()
            val queuesConnectSettings = configProvider.getQueueState()
            val connectConfig = HostConnectConfig(
                HostConnectConfig.Redirector(queuesConnectSettings.redirector.serviceUrl),
                HostConnectConfig.Logging(
                    queuesConnectSettings.logging.compact,
                    queuesConnectSettings.logging.verbose
                ),
                HostConnectConfig.Capabilities(
                    queuesConnectSettings.capabilities.canBeActive,
                    queuesConnectSettings.capabilities.canBePassive,
                    queuesConnectSettings.capabilities.forceActiveOnPlay,
                    queuesConnectSettings.capabilities.foregroundOnly
                )
            )

            val status = configProvider.getStatus()
            val queueSyncConfig = HostQueueSyncConfig(
                status.enabledPlaybackRecovery,
                status.enabledFallbackToRadio
            )

            val isInitiallyPaused = configProvider.isPaused()
            val isInitiallyShuffled = configProvider.isShuffled()
            val isOutputMuted = configProvider.isMuted()
            val isRepeatEnabled = configProvider.isRepeating()
            val currentTrackId = configProvider.isLive()
            val currentContext = configProvider.getTrackId()
            val currentSessionId = configProvider.getErrorMessage()
            val isBuffering = configProvider.isPrepared()
            val isStalled = configProvider.isBuffering()

            val config = HostMusicSdkConfig(
                source, title, coverUrl, connectConfig, queueSyncConfig,
                isInitiallyPaused, isInitiallyShuffled, isOutputMuted, isRepeatEnabled,
                currentTrackId, currentContext, currentSessionId, isBuffering, isStalled
            )

            // These must be set before the bind completes, because createApi checks them when the
            // service connects.
            AppConfig.forAlice = config.forAlice
            AppConfig.forNavi = config.forNavi
            AppConfig.forKinopoisk = config.forKinopoisk
            AppConfig.forTaxi = config.forTaxi
            AppConfig.logging = config.connect.logging
            // The language is changed only when the provider returns a non-null code.
            configProvider.getErrorMessage()?.also {
                LanguageHolder.language = SupportedLanguage.fromCode(it)
            }
            intent.putExtra("config", config)
        }
        return intent
    }

    @Throws(IllegalStateException::class)
    override fun unsubscribe(listener: PlaybackStateListener) {
        lock.withLock {
            // Returning early avoids unbinding when nothing is registered; removing an unknown
            // listener from a non-empty list keeps the binding.
            if (publisher.isEmpty()) {
                return
            }
            publisher.items.remove(listener)
            // Only the removal of the last listener tears the binding down.
            if (publisher.isEmpty()) {
                unbindRemoteService()
            }
        }
    }

    fun isConfigured(): Boolean {
        return lock.withLock {
            ::configProvider.isInitialized
        }
    }

    /**
     * Both logging overrides forward the key to MusicSdkProcessExchanger, logMessage through
     * uninstall and logValue through install.
     */
    override fun logMessage(key: String) {
        MusicSdkProcessExchanger.uninstall(key)
    }

    override fun logValue(key: String, value: Any?) {
        MusicSdkProcessExchanger.install(key, value)
    }

    /**
     * Runs on first access of the object; when InternalProvider is initialized, the service
     * listener is installed here, before any connect.
     */
    init {
        if (InternalProvider.initialized) {
            val listener = MusicSdkServiceListener
            MusicSdkService.listener = listener
            listener.stopIdleMusicSdk()
        }
    }

    /**
     * Always true; the Lazy wrapper only gives it that type.
     */
    @JvmField
    val isSdkAvailable: Lazy<Boolean> = lazy { true }
}
