package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * Интерфейс для получения исполнителя
 *
 */
interface Artist : Parcelable {
    /**
     * Получить имя исполнителя
     *
     * @return имя исполнителя
     */
    fun name(): String

    /**
     * Получить декомпозированную версию имени исполнителей
     *
     * @return декомпозированную версию имени исполнителей
     */
    val decomposed: Decomposed
}
