/*
 * Maps each combined state to whether its current device is active and emits that flag.
 */
package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.FlowCollector
import app.connect.ConnectCombinedState

internal class PassiveDeviceCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ConnectCombinedState?> {
    override suspend fun emit(value: ConnectCombinedState?) {
        val current = value?.devices?.currentDevice

        // A null state, null devices or a missing current device all count as true.
        val result = if (current == null) true else current.active
        downstream.emit(result)
    }
}
