package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * Интерфейс для получения исполнителей, декомпозированных из исходной строки
 */
interface Decomposed : Parcelable {
    /**
     * Получить имя исполнителя
     *
     * @return имя исполнителя
     */
    val joinSymbol: String

    /**
     * Получить список декомпозированных исполнителей
     *
     * @return список декомпозированных исполнителей
     */
    val decomposed: List<Artist>
}
