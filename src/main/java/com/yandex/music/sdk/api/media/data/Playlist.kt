package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * Плейлист
 *
 */
interface Playlist : Parcelable {
    /**
     * Получить название плейлиста
     *
     * @return название плейлиста
     */
    val title: String?
    /**
     * Получить id плейлиста
     *
     * @return id плейлиста
     */
    val uid: String
    /**
     * Получить владельца плейлиста
     *
     * @return владельца плейлиста
     */
    val kind: String?
    /**
     * Получить обложку плейлиста
     *
     * @param size размер обложки
     * @return обложка плейлиста
     */
    fun getCoverUri(size: Int): String?
}
