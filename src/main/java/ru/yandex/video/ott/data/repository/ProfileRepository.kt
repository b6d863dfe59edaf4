package ru.yandex.video.ott.data.repository

import java.util.concurrent.Future
import ru.yandex.video.ott.data.dto.Ott

/**
 * The Ott profile of the signed-in user, for the player; invalidate drops what was loaded.
 */
interface ProfileRepository {

    fun getProfile(): Future<Ott.Profile>

    fun invalidate()

    fun clear() = invalidate()
}
