/*
 * Sends a player queue inject and its diff to the Cyvitec connection on the main dispatcher,
 * passing diff first.
 */
package com.media.connect.network

import com.yandex.media.cyvitec.service.PlayerQueueInject
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import cyvitec.facade.CyvitecFacade
import kotlinx.coroutines.withContext

internal suspend fun CyvitecFacade.updatePlayerInject(inject: PlayerQueueInject, diff: String) = withCyvitec {
    withContext(mainDispatcher) { it.updatePlayerQueueInject(diff, inject) }
}
