/*
 * Merges the enabled flag with the live status, letting a disabled flag override whatever the
 * remote state says. For example, (false, CONNECTED_ACTIVE) emits DISABLED, while (true,
 * CONNECTING) emits CONNECTING.
 */
package com.yandex.music.sdk.engine.backend.connect

import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class BackendConnectControlStatusFlow(
    private val source: Flow<Pair<Boolean, ConnectControlConnectionStatus>>,
) : Flow<ConnectControlConnectionStatus> {

    override suspend fun collect(collector: FlowCollector<ConnectControlConnectionStatus>) {
        source.collect { (isEnabled, status) ->
            collector.emit(
                when {
                    !isEnabled -> ConnectControlConnectionStatus.DISABLED
                    else -> status
                }
            )
        }
    }
}
