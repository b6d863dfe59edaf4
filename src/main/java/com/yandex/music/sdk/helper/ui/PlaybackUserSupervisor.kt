/*
 * Stops playback when the current user may not play. userListener re-checks the player on each
 * non-null user change. Playback is allowed when the user is logged in with a subscription, or
 * when nothing is playing and no scenario is active. A disallowed player in a listed state is
 * stopped at once. Otherwise a ChangePlayableListener is attached, and it stops playback on the
 * next playable or state change.
 */
package com.yandex.music.sdk.helper.ui

import app.playback2.PlayerController
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import logging.Logger
import music.player.listener.PlayerListener
import music.user.MusicUserApi
import music.user.User2
import music.user.UserObserver

internal class PlaybackUserSupervisor {

    var playerControl: PlayerController? = null
    var userControl: MusicUserApi? = null
    var active: Boolean = false

    /**
     * Assigning swaps the listener on the player current at that moment: the old one is removed
     * and the new one added.
     */
    private var playerListener: ChangePlayableListener? by object :
        ObservableProperty<ChangePlayableListener?>(null) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: ChangePlayableListener?,
            newValue: ChangePlayableListener?,
        ) {
            playerControl?.player?.apply {
                oldValue?.let { removeListener(it) }
                newValue?.let { addListener(it) }
            }
        }
    }

    val userListener = object : UserObserver {

        override fun onUserChanged(user: User2?) {
            user ?: return
            playerControl?.player?.checkPlayback(user)
        }
    }

    private fun Player.checkPlayback(user: User2) {
        // Drops the listener left by an earlier check before deciding again.
        clearListener()

        // && binds tighter than ||, so a logged-in, subscribed user always passes, and any other
        // user passes only while idle and outside a scenario.
        val playbackAllowed =
            user.isLoggedIn && user.hasSubscription || !isPlaying && !MusicScenarioInformerImpl.scenarioActive

        if (playbackAllowed) {
            return
        }

        if (state in SUPERVISOR_VIOLATION_STATES) {
            stopPlayback()
            return
        }

        // Example: a logged-in user without a subscription, playing in a state outside the list,
        // gets this listener, and playback stops on the next track or state change.
        playerListener = ChangePlayableListener {
            stopPlayback()
        }
    }

    fun clearListener() {
        playerListener = null
    }

    private fun stopPlayback() {
        Logger.logMessage(message = "Supervisor violation detected! stop the music playback")
        // Clearing before stop() detaches the listener, so the state change that stop() causes
        // does not call stopPlayback again.
        clearListener()
        playerControl?.player?.stop()
        MusicScenarioInformerImpl.publishScenarioFinished()
    }

    /**
     * Only playable and state changes fire the callback; other events are ignored.
     */
    internal class ChangePlayableListener(private val callback: () -> Unit) : PlayerListener {

        override fun onPlayableChanged(playable: Playable) {
            callback()
        }

        override fun onStateChanged(state: Player.State) {
            callback()
        }

        override fun onPlaybackCompleted() {}

        override fun onProgressChanged(progress: Double) {}

        override fun onVolumeChanged(volume: Float) {}

        override fun onActionsChanged(playerActions: Player.PlayerActions) {}

        override fun onError(errorType: Player.ErrorType) {}
    }

    private companion object {
        private val SUPERVISOR_VIOLATION_STATES = listOf(
            Player.State.PREPARING,
            Player.State.SUSPENDED,
            Player.State.STOPPED,
        )
    }
}
