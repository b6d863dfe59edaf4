/*
 * Mirrors and steers playback on a remote Connect device. Calls such as start, setPosition and
 * setVolume become Command values pushed onto commandFlow for another component to handle, and
 * this class makes no audio call of its own. restoreState reopens the gate and subscribes to
 * passive remote diffs. Those diffs feed playingState, the position emulator and currentPlayable,
 * and the collectors forward their changes to listeners. release and shutdown close the same gate,
 * so remote state is reflected only after restoreState has run, and again only after it runs
 * following a shutdown.
 */
package com.yandex.music.sdk.connect.domain.passive

import player.gate.ResettableGate
import player.gate.SwitchableGate
import app.visitor.ConnectQueueVisitor
import playback2.ConnectTrack
import app.visitor.Visitable
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.helper.PlayerPositionEmulator
import com.yandex.music.sdk.connect.model.ConnectRemoteVolume
import com.yandex.music.sdk.player.Player
import com.yandex.music.sdk.playerfacade.PlaybackCallback
import com.yandex.music.sdk.playerfacade.PlayerActions
import com.yandex.music.sdk.playerfacade.PlayerFacade2
import com.yandex.music.sdk.playerfacade.PlayerFacade2.SnapshotState
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import com.yandex.music.sdk.playerfacade.PlayerListener
import com.yandex.music.sdk.playerfacade.SeekAction
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import com.yandex.music.shared.utils.windowedWithPrevious
import kotlin.ranges.coerceIn as clamp
import kotlinx.coroutines.flow.distinctUntilChanged as distinctFlow
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import playback.connect.PlayableEventCollector
import playback.connect.PlayingCollector
import playback.connect.PlayingStateCollector
import playback.connect.PositionCollector
import playback.connect.ProgressCollector
import playback.connect.TrackStateCollector
import app.position.PlayerPosition
import app.di2.ViewUtilsKt.getCachedTrack
import collections.ListenerList
import app.coroutines.CoroutineScopes2.createScopeFromJob

internal class ConnectPlayerFacade(
    private val connectClient: ConnectRemoteClient,
) : PlayerFacade2 {

    /**
     * Controls the lifetime of scope: restoreState reopens it with reset, while release and
     * shutdown close it.
     */
    private val job: ResettableGate = SwitchableGate(false)

    private val scope = createScopeFromJob(job,
        mainDispatcher,
    )

    /**
     * Reached by the collectors started in restoreState; addListener keeps each listener in it at
     * most once.
     */
    @JvmField val listeners = ListenerList<PlayerListener>()
    /**
     * Its state backs getProgress, the duration given to the current track and the progress events
     * sent to listeners.
     */
    @JvmField internal val positionEmulator = PlayerPositionEmulator()

    /**
     * Written by the playing collector and cleared by release; getState2 and isPlaying only read
     * it.
     */
    @JvmField internal val playingState = MutableStateFlow(false)
    @JvmField internal val currentPlayable = MutableStateFlow<ConnectQueueVisitor?>(null)
    /**
     * With no replay, a command emitted while nobody collects is dropped. With a collector, up to
     * 16 commands can wait unconsumed, and a 17th is lost because tryEmit returns false instead of
     * suspending.
     */
    private val commands = MutableSharedFlow<Command>(
        extraBufferCapacity = 16,
    )
    val commandFlow: SharedFlow<Command> = commands

    private var pendingSnapshot: SnapshotState? = null

    // region Visible API

    override fun getPlayable(): Visitable? =
        currentPlayable.value

    override fun isPrepared(): Boolean =
        currentPlayable.value != null

    /**
     * Seeking is offered only for a known track with a positive duration, so a track reporting 0
     * ms yields UNAVAILABLE.
     */
    override fun getActions(): PlayerActions {
            val value = currentPlayable.value
            return PlayerActions(
                when {
                    value == null -> SeekAction.UNAVAILABLE
                    value.track.duration > 0L -> SeekAction.AVAILABLE
                    else -> SeekAction.UNAVAILABLE
                }
            )
        }

    override fun getState2(): PlayerFacadeState =
        if (playingState.value) {
            PlayerFacadeState.STARTED
        } else {
            PlayerFacadeState.STOPPED
        }

    override fun isPlaying(): Boolean =
        playingState.value

    override fun getProgress(): Double =
        positionEmulator.state.value.progressRatio

    override fun getDuration(): Double =
        positionEmulator.state.value.speedFactor

    override fun getVolume(): Float =
        1F

    override fun addListener(listener: PlayerListener) {
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.items.remove(listener)
    }

    /**
     * Sends the value as a Speed command, not as a position change.
     */
    override fun seekTo(speed: Double) {
        commands.tryEmit(Command.Speed(speed))
    }

    /**
     * The emulator turns the requested value into a full PlayerPosition based on its latest state
     * before the command is queued.
     */
    override fun setPosition(position: Double) {
        val command = Command.Seek(
            position = positionEmulator.scaleLatestPosition(position)
        )
        commands.tryEmit(command)
    }

    /**
     * The 0..1 volume becomes a whole percent: 0.735 gives 73, 1.2 gives 120 clamped to 100, and
     * -0.1 gives 0.
     */
    override fun setVolume(volume: Float) {
        val command = Command.Volume(
            volume = ConnectRemoteVolume(
                (volume * 100.0).toInt().clamp(0, 100)
            )
        )
        commands.tryEmit(command)
    }

    override fun resume() {
        ConnectLogTags.passivePlayerTag.log { "resume: ignored" }
    }

    override fun reset() {
        ConnectLogTags.passivePlayerTag.log { "suspend: ignored" }
    }

    override fun start() {
        val command = Command.Play(
            play = true
        )
        commands.tryEmit(command)
    }

    /**
     * Nothing is sent unless suspend is true; only then is a pause command queued.
     */
    override fun stop(suspend: Boolean) {
        if (!suspend) return
        val command = Command.Play(
            play = false
        )
        commands.tryEmit(command)
    }

    override fun rewind() {
        val command = Command.Seek(
            position = positionEmulator.scaleLatestPosition(0.0)
        )
        commands.tryEmit(command)
    }

    /**
     * Closing the gate first stops the collectors before the fields are cleared.
     */
    override fun release() {
        job.closeGate()
        playingState.value = false
        currentPlayable.value = null
    }

    /**
     * The playable is not stored here. A ConnectQueueVisitor is reported as completed and any
     * other type as an internal error.
     */
    override fun load(
        playable: Visitable,
        autoPlay: Boolean,
        callback: PlaybackCallback?,
    ) {
        when (playable) {
            is ConnectQueueVisitor -> callback?.onCompleted()
            else -> callback?.onError(Player.ErrorType.INTERNAL_ERROR)
        }
    }

    /**
     * The live snapshot is read after the gate closes, so it holds the last values the collectors
     * wrote.
     */
    override fun shutdown(): SnapshotState {
        job.closeGate()

        try {
            return pendingSnapshot
                ?: SnapshotState(
                    currentPlayable.value,
                    playingState.value,
                    positionEmulator.state.value.progressRatio,
                    positionEmulator.state.value.speedFactor,
                )
        } finally {
            // Runs after the return value is computed, so a stored snapshot is handed out once.
            pendingSnapshot = null
        }
    }

    override fun restoreState(snapshot: SnapshotState) {
        // Must come before the collectors below, which launch in scope and need the gate open.
        job.reset()

        // Each diffsOf call opens its own subscription; distinctFlow passes on only real changes
        // in playing.
        connectClient.diffsOf(ConnectRemoteClient.Mode.PASSIVE) {
            it.estimatePlayingState()
        }
            .map { it.playing }
            .distinctFlow()
            .collectIn(scope, PlayingCollector(this@ConnectPlayerFacade))

        // Progress, duration and speed are packed into one PlayerPosition, so any change in one of
        // them re-emits.
        connectClient.diffsOf(ConnectRemoteClient.Mode.PASSIVE) {
            it.estimatePlayingState()
        }
            .map {
                PlayerPosition(
                    it.progressMs,
                    it.durationMs,
                    it.speedFactor,
                )
            }
            .distinctFlow()
            .collectIn(scope, PositionCollector(this@ConnectPlayerFacade))

        // The track duration follows the emulator, not the remote status, so a local position
        // reset also updates it.
        val durationFlow = positionEmulator.state
            .map { it.durationMs }
            .distinctFlow()

        connectClient
            .diffsOf(ConnectRemoteClient.Mode.PASSIVE) {
                it.estimatePlayingState()
            }
            .combine(
                connectClient.diffsOf(ConnectRemoteClient.Mode.PASSIVE) {
                    it.queueAppendedState
                }
            ) { status, state ->
                val track = state.fullState.currentPlayable?.let { playable ->
                    getCachedTrack(
                        playable,
                        state.fullState.contentId,
                        status.durationMs,
                    )
                }
                // getOrNull leaves the id null when currentPlayableIndex falls outside
                // trackPlayables.
                Pair(
                    track,
                    state.trackPlayables.getOrNull(state.fullState.currentPlayableIndex)
                )
            }
            .combine(durationFlow) { pair, duration -> Pair(pair, duration) }
            .map { (trackPair, duration) ->
                val track = trackPair.first
                val playableId = trackPair.second
                // A null track produces a null visitor, which the track collector receives as
                // well.
                track?.copy(duration = duration)?.let { t ->
                    ConnectQueueVisitor(t, playableId)
                }
            }
            .collectIn(scope, TrackStateCollector(this@ConnectPlayerFacade))

        // Listeners are told only about non-null playables; clearing it here stays silent.
        currentPlayable
            .filterNotNull()
            .collectIn(scope, PlayableEventCollector(this@ConnectPlayerFacade))

        // Once the playing flow completes, the emulated position is stopped and reset
        playingState.onCompletion {
            // A StateFlow never completes on its own, so this runs only when collection ends, such
            // as when it is cancelled.
            positionEmulator.job.closeGate()
            positionEmulator.mutableState.value = PlayerPosition.INITIAL
        }.collectIn(scope, PlayingStateCollector(this@ConnectPlayerFacade))

        // Pairs each position with the one before it, starting from INITIAL.
        positionEmulator.state
            .windowedWithPrevious(PlayerPosition.INITIAL)
            .map { (last, current) ->
                val progress = current.progressRatio
                // A change wider than msPerSecond counts as a seek: 10000 to 10250 ms with
                // msPerSecond 1000 is false, while 10000 to 40000 ms is true.
                val instantJump = (current.progressMs - last.progressMs).absoluteValue > current.msPerSecond
                progress to instantJump
            }
            .collectIn(scope, ProgressCollector(this@ConnectPlayerFacade))
    }

    // endregion

    sealed class Command(val timestamp: Long = System.currentTimeMillis()) {
        /**
         * Every command takes its timestamp from the wall clock at construction, through the
         * default argument of Command.
         */
        data class Play(
            val play: Boolean,
        ) : Command()

        data class Speed(
            val speed: Double,
        ) : Command()

        data class Seek(
            val position: PlayerPosition,
        ) : Command()

        data class Volume(
            val volume: ConnectRemoteVolume,
        ) : Command()
    }
}

/**
 * Used in restoreState to give the current track the duration reported by the position emulator.
 */
private fun ConnectTrack.copy(duration: Long) = ConnectTrack.copy(this, null, null, duration, 0, null, null, null, 0x7B)
