/*
 * Forwards a playing status downstream only when the provider's state collector allows it for the
 * devices in the combined state. A refused status is dropped and reported as a local illegal
 * playing attempt on the provider's control-error channel.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class PassiveEventsFilterCollector(
    private val downstream: FlowCollector<Emission<PlayingStatus>>,
    private val provider: ConnectPlayingStatusProvider,
    private val params: ConnectCombinedState
) : FlowCollector<Emission<PlayingStatus>> {

    override suspend fun emit(value: Emission<PlayingStatus>) {
        val isAllowed = provider.stateCollector.isPlayingAllowed(params.devices, value.value)
        if (!isAllowed) {
            // The error emit suspends before returning, so a slow error consumer also holds back
            // the next upstream value.
            provider.controlErrors.emit(
                ConnectControlErrorType.LOCAL_ILLEGAL_PLAYING_ATTEMPT
            )
        }
        if (isAllowed) {
            downstream.emit(value)
        }
    }

}
