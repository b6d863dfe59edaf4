/*
 * Exposes radio playback driven by a connect backend as a RadioSession. Assigning a new RadioState
 * rebuilds the queue, current station and available actions through observable delegates. Each
 * delegate notifies registered RadioListeners only when its value actually changes. Navigation
 * never touches the player directly: next and previous turn a neighbouring appended track into a
 * PlayerAction emitted on the shared commands flow. A scope tied to a gate collects player
 * progress timestamps, and release closes that gate at most once.
 */
package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback.PlaybackSession
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback.PlayerAction
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState.RadioState
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.playback.PlaybackId.PlaybackRadioId
import com.yandex.music.sdk.playerfacade.PlayerEvent
import com.yandex.music.sdk.playerfacade.playerStateFlow
import com.yandex.music.sdk.radio.RadioListener
import com.yandex.music.sdk.radio.RadioPlaybackActions
import com.yandex.music.sdk.radio.RadioPlaybackQueue
import com.yandex.music.sdk.radio.currentstation.CurrentStation
import com.yandex.music.sdk.radio.currentstation.Station
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import player.gate.ResettableGate
import player.gate.SwitchableGate
import collections.ListenerList
import player.progressMs
import scope.createScopeFromJob
import radio.RadioSession
import playback.connect.PlaybackSnapshot
import snapshot.PlayingProgressConsumer
import playback2.IndexedTrack
import playback2.TrackParameters2
import utils.indexRange
import utils.trackCount
import app.playback4.PlaybackVisitor
import kotlin.concurrent.withLock
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import java.util.concurrent.locks.ReentrantLock

class ConnectBackendRadioPlaybackApi(
    private val playerFacade: ConnectPlayerFacade,
    private val commandsFlow: MutableSharedFlow<PlayerAction>,
) : RadioSession, PlaybackSession<RadioState> {

    /**
     * Guards only the active flag, so among concurrent release calls exactly one gets through.
     */
    private val lock = ReentrantLock()

    private var active = true

    /**
     * Backs scope; release closes it, which ends the progress collection started in init.
     */
    private val job: ResettableGate = SwitchableGate(false)

    private val scope = createScopeFromJob(job, mainDispatcher())

    private val listeners = ListenerList<RadioListener>()

    /**
     * Entry point for backend updates. A non-null, different value cascades into the three
     * delegates below; writing null only stores it.
     */
    private var radioState: RadioState?
        by RadioStateObserver(this)

    private var currentStation: CurrentStation?
        by CurrentStationObserver(this)

    private var currentQueue: RadioPlaybackQueue?
        by CurrentQueueObserver(this)

    /**
     * Starts as EMPTY, so listeners hear nothing until a state with an in-range current index
     * arrives.
     */
    private var availableActions: RadioPlaybackActions
        by AvailableActionsObserver(RadioPlaybackActions.EMPTY, this)

    init {
        job.reset()

        // Only ProgressEvent emissions with a position pass. Their timestamps go to a
        // PlayingProgressConsumer bound to this session, and other player events are dropped.
        playerFacade.playerStateFlow(false)
            .mapNotNull { (it as? PlayerEvent.ProgressEvent)?.position?.timestamp }
            .collectIn(scope, PlayingProgressConsumer(this))
    }

    override val station: Station? get() = currentStation?.station

    override val queue: RadioPlaybackQueue? get() = currentQueue

    /**
     * Read from the last radio state rather than currentStation, so it becomes null after release
     * clears radioState.
     */
    override val playbackId: PlaybackId?
        get() = radioState?.stationInfo?.station?.stationId?.let(::PlaybackRadioId)

    override val availableActions2: RadioPlaybackActions get() = availableActions

    override val playbackSnapshot: PlaybackSnapshot?
        get() {
            // Yields null when there is no radio state, no queue yet, or no known progress. The
            // queue may come from an earlier state if the latest one had an out-of-range index.
            return radioState?.let { state ->
                val currentQueue = queue ?: return null
                PlaybackSnapshot.RadioSnapshot(
                    stationInfo = state.stationInfo,
                    isPlaying = playerFacade.isPlaying,
                    positionMs = playerFacade.progressMs ?: return null,
                    positionIndex = currentQueue.currentIndex,
                    items = currentQueue.tracks,
                )
            }
        }

    /**
     * Targets the appended track right after selection.index and returns without emitting at the
     * end of appendedTracks. The tryEmit result is not checked.
     */
    override fun next() {
        val (index, item) = radioState?.getItemAt(1) ?: return
        PlayerAction.NextAction(index, item.track).let(commandsFlow::tryEmit)
    }

    /**
     * While replay is available (progress at least 3500 ms when actions were last built), this
     * rewinds the current track. Otherwise it targets the track before selection.index and does
     * nothing at index 0.
     */
    override fun previous() {
        (if (availableActions2.replay) {
            PlayerAction.RewindAction
        } else {
            val (index, item) = radioState?.getItemAt(-1) ?: return
            PlayerAction.PrevAction(index, item.track)
        }).let(commandsFlow::tryEmit)
    }

    override fun <T> accept(visitor: PlaybackVisitor<T>): T {
        return visitor.onRadioPlayback(this)
    }

    override fun addListener(listener: RadioListener) {
        // A second add of the same listener is a no-op.
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun removeListener(listener: RadioListener) {
        listeners.items.remove(listener)
    }

    override fun release() {
        lock.withLock {
            // Only the first call passes; later calls return immediately.
            if (!active) return

            active = false
        }

        // The observer ignores null, so listeners get no notification and currentStation,
        // currentQueue and availableActions keep their last values.
        radioState = null

        job.closeGate()
    }

    /**
     * Tests the neighbours of the current index against the (min, max) pair from indexRange. For
     * example, with (0, 4) and index 4, next is false and previous is true. A null queue or null
     * currentIndex yields EMPTY.
     */
    private fun buildActions(queue: RadioPlaybackQueue?, position: Long): RadioPlaybackActions {
        return queue?.currentIndex?.let { index ->
            val (min, max) = indexRange(queue.tracks)

            RadioPlaybackActions(
                next = index + 1 in min..max,
                previous = index - 1 in min..max,
                replay = position >= 3500
            )
        } ?: RadioPlaybackActions.EMPTY
    }

    /**
     * Steps from selection.index, not the fullState.index used to build the queue, and returns
     * null rather than an out-of-bounds pair.
     */
    private fun RadioState.getItemAt(step: Int): Pair<Int, IndexedTrack>? {
        val index = selection.index + step
        return if (index in appendedTracks.indices) index to appendedTracks[index] else null
    }

    private class RadioStateObserver(
        val api: ConnectBackendRadioPlaybackApi
    ) : ObservableProperty<RadioState?>(null) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: RadioState?,
            newValue: RadioState?
        ) {
            val state = newValue ?: return
            // Equal consecutive states are skipped, so a repeated backend state triggers no
            // rebuild.
            if (oldValue != state) {
                val currentIndex = state.fullState.index
                // When fullState.index falls outside appendedTracks, no queue is built and
                // station, queue and actions all keep their previous values.
                val currentQueue = if (currentIndex in state.appendedTracks.indices) {
                    RadioPlaybackQueue(
                        parameters = TrackParameters2.DEFAULT,
                        initialIndex = currentIndex,
                        // never less than the current index
                        diff = (state.fullState.count.trackCount - 1)
                            .let {
                                // For example, a trackCount of 3 with currentIndex 5 gives 2,
                                // which is raised to 5; a trackCount of 10 gives 9.
                                if (it < currentIndex) {
                                    currentIndex
                                } else {
                                    it
                                }
                            },
                        tracks = state.appendedTracks,
                    )
                } else {
                    null
                }

                if (currentQueue != null) {
                    // The station is set before the queue and the actions, so listeners hear
                    // onCurrentStationChanged, then onQueueChanged, then
                    // onAvailableActionsChanged.
                    api.currentStation = state.stationInfo
                    api.currentQueue = currentQueue
                    // Unknown progress counts as 0 ms, which leaves replay false.
                    val progressMs = api.playerFacade.progressMs ?: 0L
                    val actions = api.buildActions(currentQueue, progressMs)
                    api.availableActions = actions
                }
            }
        }
    }

    private class CurrentStationObserver(
        val api: ConnectBackendRadioPlaybackApi
    ) : ObservableProperty<CurrentStation?>(null) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: CurrentStation?,
            newValue: CurrentStation?
        ) {
            // Null stations are never announced; only a switch to a different station notifies
            // listeners.
            val station = newValue ?: return
            if (oldValue != station) {
                api.listeners.notify {
                    onCurrentStationChanged(station)
                }
            }
        }
    }

    private class CurrentQueueObserver(
        val api: ConnectBackendRadioPlaybackApi
    ) : ObservableProperty<RadioPlaybackQueue?>(null) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: RadioPlaybackQueue?,
            newValue: RadioPlaybackQueue?
        ) {
            // Same rule as for stations: a null queue is ignored and an equal queue is not
            // re-announced.
            val radioQueue = newValue ?: return
            if (oldValue != radioQueue) {
                api.listeners.notify {
                    onQueueChanged(radioQueue)
                }
            }
        }
    }

    private class AvailableActionsObserver(
        initial: RadioPlaybackActions,
        private val api: ConnectBackendRadioPlaybackApi,
    ) : ObservableProperty<RadioPlaybackActions>(initial) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: RadioPlaybackActions,
            newValue: RadioPlaybackActions,
        ) {
            // This property is non-null, so every change, including back to EMPTY, reaches
            // listeners.
            if (oldValue != newValue) {
                api.listeners.notify {
                    onAvailableActionsChanged(newValue)
                }
            }
        }
    }
}
