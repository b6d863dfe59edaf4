package ru.yandex.video.ott.data.net

import ru.yandex.video.ott.data.dto.Ott
import java.util.concurrent.Future

/**
 * Tells the concurrency arbiter of the config's server that this playback is still on; the answer
 * says when to report again.
 */
interface ConcurrencyArbiterApi {
    fun heartbeat(config: Ott.ConcurrencyArbiterConfig?): Future<ConcurrencyArbiterHeartbeat>
}
