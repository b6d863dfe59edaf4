package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * Класс мейджоров  (правообладателей прав на контент) трека
 *
 */
interface Major : Parcelable {
    /**
     * Получить идентификтор мейджора
     *
     * @return идентификтор мейджора
     */
    val id: Int

    /**
     * Получить название мейджора
     *
     * @return название мейджора
     */
    val name: String?
}
