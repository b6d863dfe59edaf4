package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * Интерфейс для получения альбома-владельца трека
 *
 */
interface Album : Parcelable {
    /**
     * Получить идентификатор альбома
     *
     * @return идентификатор альбома
     */
    val id: String

    /**
     * Получить название альбома
     *
     * @return название альбома
     */
    val title: String

    /**
     * Получить адрес обложки альбома. Если обложки нет,
     * возвращается null.
     *
     * @param size размер обложки
     * @return адрес обложки
     */
    fun getCoverUri(size: Int): String?
}
