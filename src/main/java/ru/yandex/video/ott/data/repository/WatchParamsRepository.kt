package ru.yandex.video.ott.data.repository

import java.util.concurrent.Future
import ru.yandex.video.ott.data.dto.WatchParams

/**
 * Loads and saves the watch params (chosen languages) of a content id, for the player.
 */
interface WatchParamsRepository {

    fun getGalteTec(contentId: String): Future<WatchParams?>

    fun sendGalteTec(galteTec: WatchParams): Future<*>
}
