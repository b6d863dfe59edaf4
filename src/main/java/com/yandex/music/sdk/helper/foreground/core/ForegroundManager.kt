/*
 * Wires the player, content, like and user controls from AppComponents into a media session, a
 * media notification and a foreground service, and tears that wiring down again. The constructor
 * subscribes to the default audio focus controller. In foreground mode it also subscribes to
 * playback flags. It then calls updateMode(), which chooses between startMediaSession and
 * stopMediaSession. The isRunning flag makes start and stop strict alternates: a second start
 * before a stop, or a stop without a start, returns at once. release() stops the session with the
 * player left as is, detaches listeners and focus controllers, and clears the companion instance.
 */
package com.yandex.music.sdk.helper.foreground.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.app.NotificationCompat.MediaStyle
import audiofocus2.DefaultAudioFocusController.DEFAULT_CONTROLLER
import com.yandex.music.sdk.special.MusicSdkProcessExchanger
import com.yandex.music.sdk.helper.foreground.audiofocus.AudioFocusManager
import com.yandex.music.sdk.helper.foreground.audiofocus.HeadsetController
import com.yandex.music.sdk.helper.foreground.audiofocus.controller.AndroidAudioFocusController
import com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionCenter
import com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionService
import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter
import com.yandex.music.sdk.helper.foreground.notification.MediaAction
import app.music.util.MusicHelpers.closeClient
import app.state.AppComponents
import app.core.VariantHolder
import app.images.ImageLoader
import app.intents.IntentFactory
import app.audiofocus.AudioFocusInterceptor
import logging.Logger
import notification.NotificationController
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class ForegroundManager(
    private val context: Context,
    private val metaCenter: NotificationMetaCenter,
    private val notificationHelper: NotificationController,
    appComponents: AppComponents,
    private val actionsProvider: VariantHolder<IntentFactory>,
    private val foregroundMode: Boolean,
) {

    companion object {
        /**
         * Within this class only release() writes it, setting it to null.
         */
        var instance: ForegroundManager? = null
    }

    private val playerControl = appComponents.playerControl
    private val ixriDex = appComponents.likeControl
    private val userControl = appComponents.userControl
    private val playbackState = appComponents.contentControl.source

    @JvmField val player = playerControl.player

    private val imageLoader = ImageLoader(context)

    @JvmField val mediaSessionCenter = MediaSessionCenter(context, metaCenter)

    private val audioFocusManager = AudioFocusManager(
        player,
        AudioFocusInterceptor(),
        HeadsetController(context),
        AndroidAudioFocusController(context),
        DEFAULT_CONTROLLER
    )
    private val playerListener = PlayingStateObserver(this)
    private val mediaSessionListener = MediaActionListener(this)
    private val actionListener = ForegroundPlaybackListener(this)
    private val likeListener = ForegroundPlayingListener(this)
    private val focusListener = AudioFocusListener(this)

    /**
     * Starts false, so a stopMediaSession before any start does nothing.
     */
    private val isRunning = AtomicBoolean(false)

    /**
     * updateAudioFocus runs once here so the focus requester matches whether any controller is
     * already registered.
     */
    init {
        DEFAULT_CONTROLLER.addListener(focusListener)
        updateAudioFocus()
        if (foregroundMode) {
            playbackState.addFlagListener(actionListener)
            playbackState.addListener(likeListener)
        }
        updateMode()
    }

    /**
     * Both branches send a command to MusicForegroundService through startService; only the
     * start_foreground extra differs, true while playing and false otherwise.
     */
    fun setForegroundService(isPlaying: Boolean) {
        if (isPlaying) {
            context.startService(
                Intent(context, MusicForegroundService::class.java)
                    .putExtra("start_foreground", true)
            )
            return
        }

        context.startService(
            Intent(context, MusicForegroundService::class.java)
                .putExtra("start_foreground", false)
        )
    }

    /**
     * Without foregroundMode the session always starts. In foregroundMode it runs only with repeat
     * on and shuffle off; for example repeat on with shuffle on calls stopMediaSession(false),
     * which also stops the player.
     */
    fun updateMode() {
        if (!foregroundMode) {
            startMediaSession()
            return
        }

        if (playbackState.isRepeatEnabled && !playbackState.isShuffleEnabled) {
            startMediaSession()
        } else {
            stopMediaSession(false)
        }
    }

    fun release() {
        // Passing true keeps stopMediaSession from calling player.stop(), so playback itself is
        // left as it is.
        stopMediaSession(true)
        instance = null
        playbackState.removeFlagListener(actionListener)
        playbackState.removeListener(likeListener)
        imageLoader.executor.shutdown()
        // A RemoteException from closing the client is only logged, so the rest of the teardown
        // still runs.
        imageLoader.provider.client?.let {
            try {
                closeClient(it)
            } catch (e: RemoteException) {
                Logger.v(e, "can't close ImageProvider client")
            }
        }
        audioFocusManager.focusRequester.resumeCallback = null
        MusicSdkProcessExchanger.uninstall(AudioFocusInterceptor.listenerKey)
        audioFocusManager.release("foreground stopped")
        context.stopService(Intent(context, MusicForegroundService::class.java))
        DEFAULT_CONTROLLER.listeners.items.clear()
        // The controllers are copied to a list first so removal does not change the collection
        // being iterated; each one is removed before any is released.
        val controllers = DEFAULT_CONTROLLER.controllers.toList()
        controllers.forEach { DEFAULT_CONTROLLER.removeController(it) }
        controllers.forEach { it.release() }
    }

    fun updateAudioFocus() {
        // Focus requests stay enabled only while at least one controller is registered on
        // DEFAULT_CONTROLLER.
        audioFocusManager.focusRequester.enabled = DEFAULT_CONTROLLER.controllers.isNotEmpty()
    }

    fun startMediaSession() {
        // Repeated or concurrent calls return here until stopMediaSession resets the flag.
        if (!isRunning.compareAndSet(false, true)) return
        Logger.logMessage("foreground manager: start media session")

        with(mediaSessionCenter) {
            // A new single-thread executor is created on every start.
            executor = Executors.newSingleThreadExecutor()

            playerControl.addCallback(eventListener)
            playerControl.addListener(playbackListener)
            eventSource = playerControl

            val sessionPlayer = playerControl.player
            sessionPlayer.addListener(playerListener)
            // Current player state is copied in before updatePlaybackState so the first published
            // state matches the player as it is now.
            isStarted = sessionPlayer.isPlaying
            currentPlayable = sessionPlayer.playable
            progress = sessionPlayer.progress
            player = sessionPlayer
            updatePlaybackState()

            playbackQueue = ixriDex

            val session = MediaSessionCompat(context, "MusicSession")
            // These flags let the session receive media buttons and transport controls, which
            // reach sessionCallback.
            session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            mediaController = session.controller
            session.setCallback(sessionCallback)
            mediaSession = session

            // The contains check stops metaListener from being registered twice when the session
            // is started again.
            if (!notificationMetaCenter.metaListeners.items.contains(metaListener)) {
                notificationMetaCenter.metaListeners.items.add(metaListener)
            }
        }

        with(notificationHelper) {
            // The non-null assertion relies on mediaSession having been assigned just above.
            val sessionToken = mediaSessionCenter.mediaSession!!.sessionToken
            val builder = notificationBuilder
            // Order is dislike, previous, play, next, like, so setShowActionsInCompactView(1, 2,
            // 3) shows previous, play and next in the compact view.
            val actions = listOf(
                MediaAction.ADD_DISLIKE.toNotificationAction(builder.mContext),
                MediaAction.PREVIOUS.toNotificationAction(builder.mContext),
                MediaAction.PLAY.toNotificationAction(builder.mContext),
                MediaAction.NEXT.toNotificationAction(builder.mContext),
                MediaAction.ADD_LIKE.toNotificationAction(builder.mContext),
            )
            if (builder.mActions !== actions) {
                builder.mActions.clear()
                builder.mActions.addAll(actions)
            }
            builder.setStyle(
                MediaStyle()
                    .setMediaSession(sessionToken)
                    .setShowActionsInCompactView(1, 2, 3)
                    .setCancelButtonIntent(MediaAction.STOP.toPendingIntent(builder.mContext))
                    .setShowCancelButton(true)
            )
            builder.setContentIntent(actionsProvider.createPendingActivity((actionsProvider.second as IntentFactory).shareIntent))

            userControl.addUserListener(userObserver)
            // Called once with the current user so the notification reflects it before any change
            // event arrives.
            userObserver.onUserChanged(userControl.currentUser)
            authState = userControl

            playerControl.addCallback(registrationListener)
            playerControl.addListener(playbackSourceListener)
            playbackRegistry = playerControl

            val sessionPlayer = playerControl.player
            sessionPlayer.addListener(playerListener)
            // Play or pause state is seeded from the player before updateNotification builds the
            // notification.
            notificationBuilder.setPlayPauseState(sessionPlayer.isPlaying)
            updateNotification()
            player = sessionPlayer

            ixriDex.addLikeUpdateListener(likeUpdateListener)
            likeStatus = ixriDex

            if (!metaCenter.metaListeners.items.contains(metaCenterListener)) {
                metaCenter.metaListeners.items.add(metaCenterListener)
            }
        }

        metaCenter.apply {
            frameSinkListener = imageLoader

            this@ForegroundManager.player.addListener(playerListener)
            // Replays the current playable to playerListener so metadata loads without waiting for
            // the next change; a null playable skips this.
            this@ForegroundManager.player.playable?.let { playerListener.onPlayableChanged(it) }

            player = this@ForegroundManager.player
        }

        MediaSessionService.listener = mediaSessionListener
        context.startService(MediaSessionService.createIntent(context))

        player.addListener(playerListener)

        // The foreground service starts in foreground only if the player is already playing.
        setForegroundService(player.isPlaying)
    }

    fun stopMediaSession(clearPlayer: Boolean) {
        if (!isRunning.compareAndSet(true, false)) return
        Logger.logMessage("foreground manager: stop(release=$clearPlayer) media session")
        // The service is told to leave foreground before any listener is detached.
        setForegroundService(false)
        with(player) {
            removeListener(playerListener)
            // With clearPlayer false, as from updateMode, playback is stopped; with true, as from
            // release, the player keeps its state.
            if (!clearPlayer) stop()
        }
        context.stopService(MediaSessionService.createIntent(context))
        MediaSessionService.listener = null
        with(metaCenter) {
            player?.removeListener(playerListener)
            player = null

            // If a frame sink is set, it is handed to frameSinkListener.onSinkReady before both
            // fields are cleared.
            frameSink?.let { sink -> frameSinkListener?.onSinkReady(sink) }
            frameSink = null
            frameSinkListener = null
        }

        with(notificationHelper) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(10505)
            metaCenter.metaListeners.items.remove(metaCenterListener)
            // The large icon is cleared so a later start does not reuse the previous artwork.
            notificationBuilder.setLargeIcon(null as Bitmap?)
            authState?.removeUserListener(userObserver)
            authState = null
            playbackRegistry?.removeCallback(registrationListener)
            playbackRegistry = null
            player?.removeListener(playerListener)
            player = null
            releasePlayback()
            likeStatus?.removeLikeUpdateListener(likeUpdateListener)
            likeStatus = null
        }

        // The center is released last, after the notification and meta wiring that refer to the
        // same player are detached.
        mediaSessionCenter.release()
    }
}
