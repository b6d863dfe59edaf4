/*
 * Runs an Android service that keeps the music notification in the foreground and tears down
 * scenario state when it ends. createIntent packs an ExtraActions (main, settings and share
 * intents) plus flags. onStartCommand stores those actions, publishes scenario start, registers a
 * playback listener once, and then starts, refreshes or stops foreground mode. That listener
 * builds or reuses the shared ForegroundManager on state changes and releases it when playback
 * starts. onDestroy reverses all of this under the informer's lock.
 */
package com.yandex.music.sdk.helper.foreground.core

import app.core.VariantHolder
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.state.AppComponents
import app.state.PlaybackStateListener
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter
import com.yandex.music.sdk.helper.foreground.notification.NotificationChannelHelper
import registry.ListenerRegistry
import app.music.util.MusicHelpers.isNightMode
import app.intents.IntentFactory
import kotlin.concurrent.withLock
import notification.NotificationController

class MusicForegroundService : Service() {
    /**
     * Lazy, so the meta center is built on first use rather than during construction.
     */
    private val notificationMetaCenter: NotificationMetaCenter by lazy {
        NotificationMetaCenter(this)
    }

    private val notificationCenter by lazy {
        NotificationController(this, notificationMetaCenter)
    }

    /**
     * The listener is registered only after actionsProvider is assigned, so onStateChanged can
     * read it safely.
     */
    private val callback = object : PlaybackStateListener {
        override fun onStart() {
            foregroundManager?.release()
            foregroundManager = null
        }

        override fun onStateChanged(musicSdkApi: AppComponents) {
            // Properties are copied to locals before a possible ForegroundManager construction.
            val provider = actionsProvider
            val metaCenter = notificationMetaCenter
            val center = notificationCenter
            // A single manager is shared between service instances
            foregroundManager = ForegroundManager.instance
                ?: ForegroundManager(
                    this@MusicForegroundService,
                    metaCenter,
                    center,
                    musicSdkApi,
                    provider,
                    onlyForeground
                ).also { ForegroundManager.instance = it }
        }
    }

    /**
     * Tracks whether startForeground was called, so a repeated start request refreshes the
     * notification instead of starting again.
     */
    private var isForeground = false
    /**
     * Guards against registering or unregistering the listener twice.
     */
    private var isCallbackRegistered = false
    private lateinit var actionsProvider: VariantHolder<IntentFactory>
    /**
     * Taken from the latest actions intent, but it only matters when a new ForegroundManager is
     * built.
     */
    private var onlyForeground = false
    private var foregroundManager: ForegroundManager? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val metaCenter = notificationMetaCenter
        // The metadata is rebuilt only when the night mode flag stored in the meta center differs
        // from the new configuration's.
        if (metaCenter.nightMode != isNightMode(newConfig)) {
            metaCenter.update()
        }
    }

    override fun onCreate() {
        super.onCreate()
        MusicScenarioInformerImpl.initialize(this, applicationContext.packageName)

        // Notification channels exist only from Android O; the player channel is created with its
        // badge hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val player = NotificationChannelHelper.Channel.PLAYER
            val channel = NotificationChannel(
                /* id = */ player.id,
                /* name = */ resources.getString(player.title),
                /* importance = */ player.importance
            ).apply {
                setShowBadge(false)
            }
            manager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Publishing happens before the publisher's subscribers are removed below.
        MusicScenarioInformerImpl.publishScenarioFinished()
        MusicScenarioInformerImpl.lock.withLock {
            // The initialized flag makes this teardown run once, even if onDestroy is reached
            // again.
            if (MusicScenarioInformerImpl.initialized) {
                MusicScenarioInformerImpl.initialized = false
                MusicScenarioInformerImpl.ipcPublisher.unsubscribeAll()
                MusicScenarioInformerImpl.mainHandler.removeCallbacksAndMessages(null)
                // Pending worker callbacks are dropped before the worker thread is told to quit.
                MusicScenarioInformerImpl.workerHandler?.removeCallbacksAndMessages(null)
                MusicScenarioInformerImpl.workerHandler = null
                MusicScenarioInformerImpl.workerThread?.quit()
                MusicScenarioInformerImpl.workerThread = null
            }
        }
        foregroundManager?.release()
        foregroundManager = null
        if (isCallbackRegistered) {
            ListenerRegistry.instance.unregister(callback)
            isCallbackRegistered = false
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is ignored and the service state stays as it is.
        if (intent != null) {
            // action provider
            if (intent.hasExtra("EXTRA_ACTIONS")) {
                MusicScenarioInformerImpl.publishScenarioStarted()
                // The !! throws if the extra is present but null, and the cast throws if it is not
                // an IntentFactory.
                actionsProvider = VariantHolder(
                    applicationContext,
                    intent.getParcelableExtra<Parcelable>("EXTRA_ACTIONS")!! as IntentFactory
                )

                onlyForeground = intent.getBooleanExtra("EXTRA_ONLY_FOREGROUND", false)

                if (!isCallbackRegistered) {
                    ListenerRegistry.instance.register(this, callback)
                    isCallbackRegistered = true
                }
            }

            // foreground
            if (intent.hasExtra("start_foreground")) {
                // There are three cases. true while already foreground only updates the
                // notification, true otherwise enters foreground, and false while foreground
                // leaves it with stopForeground(false), which keeps the notification shown.
                if (intent.getBooleanExtra("start_foreground", false)) {
                    if (isForeground) {
                        notificationCenter.updateNotification()
                    } else {
                        isForeground = true
                        val notification = notificationCenter.notificationBuilder.build()
                        // 10505 is the notification id passed to startForeground.
                        startForeground(10505, notification)
                    }
                } else {
                    if (isForeground) {
                        isForeground = false
                        stopForeground(false)
                    }
                }
            }
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // a new start request arrives.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        fun createIntent(context: Context, actions: IntentFactory, foreground: Boolean, onlyForeground: Boolean): Intent {
            return Intent(context, MusicForegroundService::class.java).apply {
                // The settings and share intents land in fields named authIntent and
                // subscribeIntent, but the getters map them back by position, so each intent
                // returns through the same getter.
                putExtra(
                    "EXTRA_ACTIONS",
                    ExtraActions(actions.getMainIntent(), actions.getSettingsIntent(), actions.getShareIntent())
                )
                putExtra("EXTRA_ONLY_FOREGROUND", onlyForeground)
                // When foreground is false the extra is left out, so an already foreground service
                // stays foreground.
                if (foreground) {
                    putExtra("start_foreground", true)
                }
            }
        }

        internal class ExtraActions : Parcelable, IntentFactory {
            private val mainIntent: Intent
            private val authIntent: Intent
            private val subscribeIntent: Intent

            constructor(
                mainIntent: Intent,
                authIntent: Intent,
                subscribeIntent: Intent
            ) {
                this.mainIntent = mainIntent
                this.authIntent = authIntent
                this.subscribeIntent = subscribeIntent
            }

            override fun getMainIntent(): Intent = mainIntent

            override fun getSettingsIntent(): Intent = authIntent

            override fun getShareIntent(): Intent = subscribeIntent

            override fun describeContents(): Int = 0

            /**
             * The write order of main, auth and subscribe must match the read order in
             * createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with (parcel) {
                    writeParcelable(mainIntent, flags)
                    writeParcelable(authIntent, flags)
                    writeParcelable(subscribeIntent, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ExtraActions?> {
                    override fun createFromParcel(parcel: Parcel): ExtraActions {
                        return ExtraActions(
                            parcel.readParcelable(ExtraActions::class.java.classLoader),
                            parcel.readParcelable(ExtraActions::class.java.classLoader),
                            parcel.readParcelable(ExtraActions::class.java.classLoader)
                        )
                    }

                    // Returns an array of nulls of size i, as Parcelable.Creator requires.
                    override fun newArray(i: Int): Array<ExtraActions?> {
                        return arrayOfNulls(i)
                    }
                }
            }
        }
    }
}
