/*
 * Consumes player facade commands by logging each one. The when branches for Play, Seek, Speed and
 * Volume are empty, so nothing reaches the downstream collector. The combined state is a plain
 * constructor parameter rather than a property.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlayerEventsCollector<T>(
    private val collector: FlowCollector<*>,
    private val provider: ConnectPlayerStateProvider,
    state: ConnectCombinedState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a ConnectPlayerFacade.Command throws a ClassCastException here,
        // before anything is logged.
        value as ConnectPlayerFacade.Command

        ConnectLogTags.providerTag.log {
            "player process command $value"
        }

        // Player commands produce no state emission
        when (value) {
            is ConnectPlayerFacade.Command.Play -> {

            }
            is ConnectPlayerFacade.Command.Seek -> {

            }
            is ConnectPlayerFacade.Command.Speed -> {

            }
            is ConnectPlayerFacade.Command.Volume -> {

            }
        }
    }
}
