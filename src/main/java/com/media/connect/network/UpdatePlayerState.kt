/*
 * Sends a player state and its diff to the Cyvitec connection on the main dispatcher, with diff
 * passed first.
 */
package com.media.connect.network

import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import cyvitec.facade.CyvitecFacade
import kotlinx.coroutines.withContext

internal suspend fun CyvitecFacade.updatePlayerState(state: PlayerState, diff: String) = withCyvitec {
    withContext(mainDispatcher) { it.updatePlayerState(diff, state) }
}
