/*
 * Turns a Radio's state into a Flow of RadioChange values. ChangesFlowLambda, given an emitter,
 * can first replay the radio's current state, then wraps that emitter in a RadioListenerAdapter.
 * provideEmittingListenerFlow registers that listener on the radio.
 */
package com.yandex.music.sdk.radio

import kotlinx.coroutines.flow.Flow

private class ChangesFlowLambda(private val initialEmit: Boolean,
                                                      private val radio: Radio) : ((RadioChange) -> Unit) -> RadioListener {

    override fun invoke(emitter: (RadioChange) -> Unit): RadioListener {
        // Station and queue are emitted only when non-null, but actions are always emitted. So an
        // initial-emit flow starts with at least one ActionsChange.
        if(initialEmit) {
            radio.currentStation?.let {
                emitter(RadioChange.StationChange(it))
            }
            radio.queue?.let {
                emitter(RadioChange.QueueChange(it))
            }
            val actions: RadioPlaybackActions = radio.getAvailableActions2()
            emitter(RadioChange.ActionsChange(actions))
        }

        return RadioListenerAdapter(emitter)
    }
}

internal fun Radio.changesFlow(initialEmit: Boolean = true): Flow<RadioChange> =
    provideEmittingListenerFlow(ChangesFlowLambda(initialEmit, this))
