/*
 * Sends a volume level for the target device id to the Cyvitec connection, switching to the main
 * dispatcher.
 */
package com.media.connect.network

import com.yandex.music.shared.utils.coroutines.mainDispatcher
import cyvitec.facade.CyvitecFacade
import kotlinx.coroutines.withContext

internal suspend fun CyvitecFacade.updateVolume(
    volume: Double,
    targetDeviceId: String
) = withCyvitec {
    withContext(mainDispatcher) { it.updateVolume(volume, targetDeviceId) }
}
