package com.yandex.music.sdk.api.media.data.playable

import com.yandex.music.sdk.api.media.data.Track

/**
 * Объект для хранения информации о треке для проигрывания
 *
 */
interface TrackPlayable : Playable {
    /**
     * Получить трек для проигрывания
     *
     * @return трек для проигрывания
     */
    val track: Track?

    /**
     * Проверить, сохранён ли трек в кэш
     *
     * @return состояние трека, сохранён в кэш (true) или нет (false)
     */
    val isAvailableOffline: Boolean
}
