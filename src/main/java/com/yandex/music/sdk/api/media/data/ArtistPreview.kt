package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * Превью исполнителя
 */
interface ArtistPreview : Parcelable {
    /**
     * Получить идентификатор
     *
     * @return идентификатор
     */
    fun id(): String?
    /**
     * Получить название
     *
     * @return название
     */
    fun name(): String?

    /**
     * Получить обложку
     *
     * @param size размер
     * @return обложка
     */
    fun getCoverUri(size: Int): String?
}
