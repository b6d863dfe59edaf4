package ru.yandex.video.ott.ott

import java.util.UUID

/**
 * The device as the player's services know it: its id and whether it can play Widevine streams.
 */
interface DeviceProvider {
    val deviceId: UUID

    val widevineAvailable: Boolean
}
