/*
 * Holds the host configuration and the providers needed to assemble a connection client. build
 * wraps the device, player-state, playing-status and state-handler providers into one
 * CyvitecHostDeps and pairs it with the config. The gRPC ChannelProvider is made separately, from
 * the config's proxy settings and cacheProvider.
 */
package com.media.connect.api

import android.content.Context
import com.media.connect.ConnectImpl
import com.media.connect.client.CyvitecHostDeps
import headers.HeadersProvider
import com.media.connect.api.deps.ConnectivityProvider
import com.music.grpc.api.ChannelProvider
import connectlib.ConnectLibConfig
import hostdeps.DeviceProvider
import hostdeps.PlayerStateProvider
import hostdeps.PlayingStatusProvider
import hostdeps.StateHandler

class ConnectFactory(
    val hostProvider: ConnectLibConfig,
    val context: Context,
    val cacheProvider: HeadersProvider,
    val playerStateProvider: PlayerStateProvider,
    val deviceProvider: DeviceProvider,
    val playingStatusProvider: PlayingStatusProvider,
    val connectivityProvider: ConnectivityProvider,
    val stateHandler: StateHandler
) {

    /**
     * Built only on first read; later reads reuse the same instance.
     */
    val channelProvider by lazy {
        ChannelProvider(
            context,
            ChannelProvider.Config(hostProvider.proxy, hostProvider.proxyHost),
            cacheProvider
        )
    }

    /**
     * Each call makes a new ConnectImpl and a new CyvitecHostDeps, and channelProvider is not
     * passed to either.
     */
    fun build(): ConnectImpl = ConnectImpl(
        hostProvider,
        CyvitecHostDeps(deviceProvider, playerStateProvider, playingStatusProvider, stateHandler)
    )
}
