package com.yandex.music.sdk.api.media.data.lyrics

import android.os.Parcelable

/**
 * Класс строк текста c синхронизацией трека в соответствии с фактическим временем проигрывания
 *
 */
interface SyncLyricsLine : Parcelable {
    /**
     * Получить текст строки
     *
     * @return текст строки трека
     */
    val text: String

    /**
     * Получить время проигрывания строки
     *
     * @return время проигрывания строки
     */
    val time: Long
}
