package app.cyvitec

import com.yandex.media.cyvitec.service.PlayerQueueInject
import com.yandex.media.cyvitec.service.PlayerState
import kotlinx.coroutines.flow.Flow

/** The local player's state as the Cyvitec state stream publishes it. */
interface PlayerStateProvider {

    /** Time of the last user interaction with the local player, in milliseconds. */
    fun position(): Long

    fun playerEvents(): Flow<PlayerState>

    fun queueEvents(): Flow<PlayerQueueInject>

    suspend fun playerState(): PlayerState
}
