package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.connect.ConnectCombinedState

// Emits whether the current device is active; true when there is no current device.
internal class PassiveDeviceFlow(
    private val upstream: Flow<ConnectCombinedState?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream value, including repeats; nothing is deduplicated here.
        upstream.collect(PassiveDeviceCollector(collector))
    }
}
