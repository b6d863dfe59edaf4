/*
 * Bundles the host-side providers and turns them into a single Cyvitec.FullState snapshot.
 * provideFullState reads the player state, then the device, and copies the device's info, volume
 * and capabilities into an UpdateDevice. It adds the provider's active flag last.
 */
package com.media.connect.client

import com.media.connect.network.Cyvitec
import com.yandex.media.cyvitec.service.UpdateDevice
import hostdeps.DeviceProvider
import hostdeps.PlayerStateProvider
import hostdeps.PlayingStatusProvider
import hostdeps.StateHandler
import hostdeps.TimeProvider

class CyvitecHostDeps(
    @JvmField val deviceStateProvider: DeviceProvider,
    val playerStateProvider: PlayerStateProvider,
    val playingStatusProvider: PlayingStatusProvider,
    val stateHandler: StateHandler,
    val timeProvider: TimeProvider = TimeProvider()
) {
    suspend fun provideFullState(): Cyvitec.FullState {
        val state = playerStateProvider.playerState()
        // device() and isActive() are separate calls, so the active flag is read after the device
        // details.
        val device = deviceStateProvider.device()
        return Cyvitec.FullState(
            state, UpdateDevice.newBuilder().setInfo(device.info)
                .setVolume(device.volume).setCapabilities(device.capabilities).build(),
            deviceStateProvider.isActive()
        )
    }
}
