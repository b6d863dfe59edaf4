/*
 * Switches the Cyvitec connection's active device to the given id, calling it on the main
 * dispatcher.
 */
package com.media.connect.network

import com.yandex.music.shared.utils.coroutines.mainDispatcher
import cyvitec.facade.CyvitecFacade
import kotlinx.coroutines.withContext

internal suspend fun CyvitecFacade.changeActiveDeviceId(deviceId: String) = withCyvitec {
    withContext(mainDispatcher) { it.changeActiveDevice(deviceId) }
}
