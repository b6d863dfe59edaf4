package hostdeps

import com.yandex.media.cyvitec.service.PlayingStatus
import kotlinx.coroutines.flow.Flow

/** The local player's playing status changes, which the connect client sends on. */
interface PlayingStatusProvider {

    fun playingStatusFlow(): Flow<PlayingStatus>
}
