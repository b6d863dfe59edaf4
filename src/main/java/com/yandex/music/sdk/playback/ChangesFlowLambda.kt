/*
 * Builds a stream of playback changes for a Playback. ChangesFlowLambda receives the flow's emit
 * callback and can replay the current state through it first. It then wraps that callback in a
 * ChangeDispatcher, which changesFlow registers through provideEmittingListenerFlow.
 */
package com.yandex.music.sdk.playback

import com.yandex.music.sdk.playback.conductor.PlaybackActions
import com.yandex.music.sdk.playback.conductor.RepeatMode
import playback.control3.ChangeDispatcher
import playback.control3.PlaybackChange
import app.playback.queue.PlaybackQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

internal class ChangesFlowLambda(
    private val initialEmit: Boolean,
    private val thisChangesFlow: Playback,
) : Function1<Function1<PlaybackChange, Unit>, ChangeDispatcher> {
    override fun invoke(reporter: Function1<PlaybackChange, Unit>): ChangeDispatcher {
        // With initialEmit, collectors first get the present state in a fixed order: queue
        // (skipped when null), then repeat mode, then actions. All three are sent before the
        // dispatcher exists, so before it is enqueued.
        if (initialEmit) {
            thisChangesFlow.queue?.let { queue: PlaybackQueue ->
                reporter.invoke(PlaybackChange.QueueChange(queue, thisChangesFlow.isShuffleEnabled()))
            }

            val repeatMode: RepeatMode = thisChangesFlow.conductor.repeatMode
            reporter.invoke(PlaybackChange.RepeatChange(repeatMode))

            val actions: PlaybackActions = thisChangesFlow.playbackActions
            reporter.invoke(PlaybackChange.ActionsChange(actions))
        }

        return ChangeDispatcher(reporter, thisChangesFlow)
    }
}

/**
 * filterIsInstance narrows the Any values from provideEmittingListenerFlow to PlaybackChange and
 * drops anything else.
 */
internal fun Playback.changesFlow(initialEmit: Boolean = true): Flow<PlaybackChange> =
    provideEmittingListenerFlow(ChangesFlowLambda(initialEmit, this)).filterIsInstance()
