/*
 * Keeps one system notification in step with player, playback, radio, like and login state. Each
 * listener object receives events, updates the shared notificationBuilder and then reposts the
 * notification through updateNotification. playbackSourceListener switches between a plain
 * playback and a radio playback. It first detaches both current sources, then attaches its own
 * listener to the new source and seeds the previous and next buttons from it. Like buttons are
 * rebuilt by visiting the current playable with likeActionCallback, which reruns on like events
 * and whenever the login flag is assigned.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import app.playback2.PlaybackListener as PlaybackSourceListener
import app.playback2.ExperimentsContainer as PlayerCallback
import app.playback2.PlayerController
import app.radio.CurrentStationSource
import app.radio.RadioListener
import app.radio.RadioPlayback
import app.radio.RadioPlaybackQueue
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.engine.frontend.playercontrol.playback.HostPlayback
import com.yandex.music.sdk.engine.frontend.playercontrol.radio.HostRadioPlayback
import com.yandex.music.sdk.helper.foreground.meta.LikeState
import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter
import com.yandex.music.sdk.helper.foreground.notification.MediaAction
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import music.like.LikeController
import music.player.listener.PlayerListener
import visitor.PlayableVisitor
import music.user.MusicUserApi
import music.user.User2
import music.user.UserObserver
import playback.listener.PlaybackListener

internal class NotificationController(
    private val context: Context,
    private val metaCenter: NotificationMetaCenter,
) {
    /**
     * The visitor only handles track playables; like events and login changes reuse it to rebuild
     * the like buttons.
     */
    @JvmField val likeActionCallback: PlayableVisitor<Unit> = LikeActionCallback()

    /**
     * While this is null, authorized users fall through to the neutral like state.
     */
    var likeStatus: LikeController? = null

    /**
     * The playable whose like buttons are rebuilt; while it is null, like events only repost the
     * notification.
     */
    var playable: Playable? = null

    private val playerListener = object : PlayerListener {

        override fun onStateChanged(state: Player.State) {
            // PREPARING is skipped so the play/pause button keeps its previous look; every other
            // state passes true only for STARTED.
            if (state == Player.State.PREPARING) return
            notificationBuilder.setPlayPauseState(state == Player.State.STARTED)
            updateNotification()
        }

        override fun onActionsChanged(playerActions: Player.PlayerActions) {
        }

        override fun onError(errorType: Player.ErrorType) {
        }

        override fun onPlayableChanged(playable: Playable) {
        }

        override fun onPlaybackCompleted() {
        }

        override fun onProgressChanged(d: Double) {
        }

        override fun onVolumeChanged(f: Float) {
        }
    }

    val likeUpdateListener = object : LikeUpdateEventListener {
        override fun onUpdate() {
            // Both callbacks ignore their arguments and re-derive the like state of the current
            // playable from scratch.
            playable?.accept(likeActionCallback)
            updateNotification()
        }

        override fun onLikeStateChanged(
            misaLixId: String,
            state: LikeUpdateEventListener.LikeState,
        ) {
            playable?.accept(likeActionCallback)
            updateNotification()
        }
    }

    val metaCenterListener = PlayableMetaListener(this)

    private val playbackListener = object : PlaybackListener {
        override fun onPlaybackActionsChanged(actions: Playback.PlaybackActions) {
            applyPlaybackActions(notificationBuilder, actions)
            updateNotification()
        }

        override fun onRepeatModeChanged(mode: Playback.RepeatMode) {
        }

        override fun onShuffleChanged(shuffle: Boolean) {
        }

        override fun onPlaybackChanged(playbackQueue: PlaybackQueue) {
        }
    }

    private val radioListener = object : RadioListener {
        override fun onQueueChanged(queue: RadioPlaybackQueue) {
        }

        override fun onCurrentStationChanged(currentStation: CurrentStationSource) {
        }

        override fun onAvailableActionsChanged(actions: RadioPlayback.RadioActions) {
            applyRadioActions(notificationBuilder, actions)
            updateNotification()
        }
    }

    val playbackSourceListener = object : PlaybackSourceListener {
        override fun onPlaybackChanged(playback: Playback) {
            // Detaching both old sources first leaves only the new one driving the buttons;
            // otherwise a stale playback or radio would keep overwriting them.
            releasePlayback()

            (playback as HostPlayback).apply {
                addListener(playbackListener)
                applyPlaybackActions(notificationBuilder, playbackActions)
            }

            updateNotification()
            // Storing the source lets the next releasePlayback remove the listener from it.
            this@NotificationController.playback = playback
        }

        override fun onPlaybackStopped() {
        }

        override fun onQueueChanged(queue: RadioPlayback) {
            releasePlayback()

            (queue as HostRadioPlayback).apply {
                addListener(radioListener)
                applyRadioActions(notificationBuilder, getActions())
            }

            updateNotification()
            radioPlayback = queue
        }
    }

    private fun applyRadioActions(
        builder: NotificationBuilder,
        actions: RadioPlayback.RadioActions,
    ): NotificationBuilder = builder.apply {
        // Previous is enabled if either rewind or previous is allowed: with rewind true and
        // previous false it is still enabled. Next mirrors actions.next alone.
        setPreviousEnabled(actions.rewind || actions.previous)
        setNextEnabled(actions.next)
    }

    private fun applyPlaybackActions(
        builder: NotificationBuilder,
        actions: Playback.PlaybackActions,
    ): NotificationBuilder = builder.apply {
        setPreviousEnabled(actions.rewind || actions.previous)
        setNextEnabled(actions.next)
    }

    val registrationListener = object : PlayerCallback {
        override fun onChanged() {
            // This does nothing while playbackRegistry is null.
            playbackRegistry?.addListener(playbackSourceListener)
        }
    }

    /**
     * Starts false, so like buttons stay blocked until a logged-in user is reported. Every
     * assignment triggers AuthorizedStateObserver.afterChange.
     */
    private var isUserAuthorized by AuthorizedStateObserver(false, this)

    val userObserver = object : UserObserver {
        override fun onUserChanged(user: User2?) {
            // A null user leaves the last known flag unchanged.
            user?.let {
                isUserAuthorized = it.isLoggedIn
            }
        }
    }

    /**
     * The builder is declared after the listeners that use it. This works because they read it
     * only when called, after construction has finished.
     */
    val notificationBuilder = NotificationBuilder(context)

    var playbackRegistry: PlayerController? = null

    var player: Player? = null

    var authState: MusicUserApi? = null

    var playback: Playback? = null

    var radioPlayback: RadioPlayback? = null

    /**
     * Each listener is removed before its reference is cleared, and either side is skipped when it
     * is already null.
     */
    fun releasePlayback() {
        playback?.removeListener(playbackListener)
        playback = null
        radioPlayback?.removeListener(radioListener)
        radioPlayback = null
    }

    fun updateNotification() {
        // A fixed id makes every update replace the same notification
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(10505, notificationBuilder.build())
    }

    private inner class LikeActionCallback : PlayableVisitor<Unit> {

        /**
         * The login check comes first, so anonymous users never get a like state. For authorized
         * users, isLikeAvailable true gives LIKED; otherwise isLiked true gives DISLIKED. Anything
         * else, including a null likeStatus, gives NEUTRAL.
         */
        override fun visit(trackPlayable: TrackPlayable) {

            // Anonymous users get blocked like and dislike buttons
            if (!isUserAuthorized) {
                // Blocked actions are written straight into the builder's action slots instead of
                // going through setLikeState.
                notificationBuilder.mActions[4] = MediaAction.BLOCK_LIKE.toNotificationAction(
                    notificationBuilder.mContext
                )
                notificationBuilder.mActions[0] = MediaAction.BLOCK_DISLIKE.toNotificationAction(
                    notificationBuilder.mContext
                )
            } else if (likeStatus?.isLikeAvailable(trackPlayable.track) == true) {
                notificationBuilder.setLikeState(LikeState.LIKED)
            } else if (likeStatus?.isLiked(trackPlayable.track) == true) {
                notificationBuilder.setLikeState(LikeState.DISLIKED)
            } else {
                notificationBuilder.setLikeState(LikeState.NEUTRAL)
            }
        }
    }


    private class AuthorizedStateObserver(
        initialValue: Boolean,
        private val owner: NotificationController,
    ) : ObservableProperty<Boolean>(initialValue) {

        /**
         * This runs on every assignment of isUserAuthorized, even an unchanged one, because
         * ObservableProperty does not compare the old and new values.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            owner.playable?.accept(owner.likeActionCallback)
            owner.updateNotification()
        }
    }
}
