/*
 * Sends a playing status and its diff to the Cyvitec connection on the main dispatcher, with diff
 * as the first argument.
 */
package com.media.connect.network

import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import cyvitec.facade.CyvitecFacade
import kotlinx.coroutines.withContext

internal suspend fun CyvitecFacade.updatePlayingStatus(status: PlayingStatus, diff: String) =
    withCyvitec { withContext(mainDispatcher) { it.updatePlayingStatus(diff, status) } }
