/*
 * Exposes connectivity changes as a Flow of connected or disconnected states.
 */
package com.media.connect.api.deps

import kotlinx.coroutines.flow.Flow

interface ConnectivityProvider {
    fun observeConnectivity(): Flow<ConnectivityState>

    enum class ConnectivityState {
        CONNECTED, DISCONNECTED,
    }
}
