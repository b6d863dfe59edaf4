/*
 * Turns the network manager's stream of network info into a connected or disconnected state stream
 * for the connect library. Each info value maps on internetAvailable alone. Consecutive repeats of
 * the same state are dropped, so a run of infos that all have internet yields one CONNECTED. Each
 * state that gets through is logged under the provider tag before it reaches the collector.
 */
package com.yandex.music.sdk.connect.data.provider

import com.media.connect.api.deps.ConnectivityProvider
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.sdk.network.networkInfoFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged as distinctValues

internal class ConnectConnectivityProvider(
    private val networkManager: MusicSdkNetworkManager
) : ConnectivityProvider {

    override fun observeConnectivity(): Flow<ConnectivityProvider.ConnectivityState> {
        return networkManager.networkInfoFlow().map { info ->
            if (info.internetAvailable) {
                ConnectivityProvider.ConnectivityState.CONNECTED
            } else {
                ConnectivityProvider.ConnectivityState.DISCONNECTED
            }
        }.distinctValues().onEach { state ->
            ConnectLogTags.providerTag.report({ "network" }) { state }
        }
    }
}
