/*
 * Chooses which ExperimentsContainer subscription is active and tears it down on release.
 * switchMode picks a path: when playback is active and a radio factory exists, applyMode builds
 * the subscription from queueItem; otherwise the queue source is asked for its state through a
 * ModeSwitchCallback. playbackHolder, queueSource, queueItem, modeSubscription and state are
 * shared mutable fields, and release clears all five together.
 */
package com.yandex.music.sdk.helper.ui.playback

import android.content.Context
import app.playback2.PlayerController
import app.state.AppComponents
import app.ui.player.CurrentIdTracker
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import queue.Queue
import registry.ListenerRegistry

internal class SwitchModeManager(
    context: Context,
    val progressModeFactory: (AppComponents, Playback) -> ExperimentsContainer,
    val queueModeFactory: (AppComponents, Queue) -> ExperimentsContainer,
    val radioModeFactory: ((AppComponents) -> ExperimentsContainer)? = null,
    val onSwitched: (() -> Unit)? = null,
    val restoreOnStart: Boolean = false
) {
    val playbackListener = PlaybackListener(this)
    val queueListener = QueueListener(this)

    /**
     * Null until applyMode sets it; release resets it to null.
     */
    var state: State? = null
    var modeSubscription: ExperimentsContainer? = null

    var playbackHolder: CurrentIdTracker? = null
    var queueSource: PlayerController? = null
    var queueItem: AppComponents? = null

    init {
        // The playback listener is handed to ListenerRegistry as soon as the manager is built.
        ListenerRegistry.processPlayback(context, playbackListener)
    }

    /**
     * Order: unhook the queue callback, dispose the subscription, then unhook the playback
     * listener before the fields are nulled.
     */
    fun release() {
        queueSource?.also {
            queueSource?.removeCallback(queueListener)
        }
        queueSource = null

        modeSubscription?.dispose()
        modeSubscription = null

        playbackHolder?.also {
            playbackHolder!!.source.removeListener(playbackHolder!!.listener)
            // Clearing currentId makes the default isPlaying in switchMode evaluate to false.
            playbackHolder!!.currentId = null
        }
        playbackHolder = null

        queueItem = null

        state = null
    }

    // Applies the mode directly when possible, otherwise lets the queue source decide via a callback.
    fun switchMode(
        isPlaying: Boolean = playbackHolder?.currentId != null,
        isModeSwitched: Boolean = false
    ) {
        // Example: if currentId is set and radioModeFactory is present, a call with no arguments
        // gives isPlaying true and applyMode runs. If currentId is null, the queue source is asked
        // instead, and nothing happens when queueSource is null.
        when {
            isPlaying && radioModeFactory != null -> applyMode()
            else -> queueSource?.requestState(ModeSwitchCallback(this, isModeSwitched))
        }
    }

    fun applyMode() {
        // Once state is PROGRESS, repeated calls do nothing until release resets state.
        if (state == State.PROGRESS) {
            return
        }
        // Returns silently when there is no queue item or no radio factory.
        val item = queueItem ?: return
        val factory = radioModeFactory ?: return

        // The previous subscription is disposed before it is replaced, so only one stays live.
        modeSubscription?.dispose()
        modeSubscription = factory(item)
        state = State.PROGRESS
    }

    enum class State {
        PROGRESS,
        QUEUE,
        RADIO
    }
}
