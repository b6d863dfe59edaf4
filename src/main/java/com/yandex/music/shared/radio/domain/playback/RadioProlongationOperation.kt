/*
 * Runs one asynchronous restore of a radio session and publishes the resulting queue at most once.
 * A caller can cancel that publication if it has not happened yet. Construction starts the restore
 * at once on the operation's own scope. The emission, the skip request and the wait are
 * coordinated through a mutex that guards a three-value emit state. The deferred yields the
 * restored session tracks whether or not the state was emitted.
 */
package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import radio.session.RadioSessionTracks

internal class RadioProlongationOperation(
    val seeds: List<String>,
    val radioSessionId: String,
    private val queue: RadioPlaybackQueue,
    private val emissions: FlowCollector<PlaybackState>,
    owner: PlaybackSession,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * The state stays PENDING until the restore emits (EMITTED) or a caller gives up first
     * (SKIPPED). No code moves it back to PENDING.
     */
    private enum class EmitState {
        PENDING, EMITTED, SKIPPED
    }

    /**
     * Because of the SupervisorJob, a failing child does not cancel the scope itself.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutex: Mutex = Mutex()
    private var emitState: EmitState = EmitState.PENDING

    /**
     * The async starts at construction. restoreState runs before any lock is taken, so a skip that
     * arrives during the restore still suppresses the emission.
     */
    val prolongationBatchDeferred: Deferred<RadioSessionTracks> = scope.async {
        val sessionTracks = owner.restoreState(radioSessionId, queue)
        // This unlocked read is a fast path. The check is repeated under the mutex because a skip
        // can land between this read and taking the lock.
        if (emitState == EmitState.SKIPPED) return@async sessionTracks
        mutex.withLock {
            if (emitState != EmitState.SKIPPED) {
                emissions.emit(
                    PlaybackState.Ready(
                        seeds = seeds,
                        radioSessionId = radioSessionId,
                        queue = queue.withNewSessionTracks(sessionTracks)
                    )
                )
                emitState = EmitState.EMITTED
            }
        }
        sessionTracks
    }

    // Marks a still pending emission as skipped; returns whether the state was emitted.
    suspend fun skipOrAwaitStateChange(): Boolean {
        // Once the state is settled the answer is fixed, so no lock is needed.
        if (emitState != EmitState.PENDING) return emitState == EmitState.EMITTED
        mutex.withLock {
            // If the emission holds the lock, this waits for it, finds EMITTED and returns true.
            // If not, it marks the state SKIPPED and returns false.
            if (emitState == EmitState.PENDING) emitState = EmitState.SKIPPED
            return emitState == EmitState.EMITTED
        }
    }

    // Waits for a running emission to finish; returns whether the state was emitted.
    suspend fun stateChanged(): Boolean {
        if (emitState != EmitState.PENDING) return emitState == EmitState.EMITTED
        // Taking the lock waits out an emission in progress. If the restore has not reached the
        // lock yet, this returns false and the state stays PENDING.
        mutex.withLock {
            return emitState == EmitState.EMITTED
        }
    }
}
