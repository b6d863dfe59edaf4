/*
 * Gives the video player a device UUID and whether this device supports the Widevine DRM scheme.
 */
package ru.syreno.tv.di.module.player

import app.drm.DrmSupport
import app.preferences.DeviceIdPreference
import java.util.UUID
import ru.syreno.data.model.DrmType
import ru.yandex.video.ott.ott.DeviceProvider

class PlayerDeviceProviderImpl(
    private val deviceIdStorage: DeviceIdPreference,
    private val drmSupport: DrmSupport
) : DeviceProvider {

    // the stored id has no dashes, so they are put back before parsing
    override val deviceId: UUID by lazy {
        // Dashes go in from the highest index down, so earlier offsets stay valid and a
        // 32-character id becomes 8-4-4-4-12 groups; with no stored id a new random UUID is used.
        deviceIdStorage.item?.let {
            UUID.fromString(
                StringBuilder(it as String).insert(20, '-')
                    .insert(16, '-')
                    .insert(12, '-')
                    .insert(8, '-')
                    .toString()
            )
        } ?: UUID.randomUUID()
    }

    override val widevineAvailable: Boolean = drmSupport.isSchemeSupported(DrmType.WIDEVINE.drmUuid)
}
