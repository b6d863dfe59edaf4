package com.yandex.music.sdk.api.media.data.lyrics

import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Major

/**
 * Класс текстов трека с синхронизацией
 *
 */
interface SyncLyrics : Parcelable {
    /**
     * Получить список строк с синхронизованными текстами
     *
     * @return список строк текста трека
     */
    val lyrics: List<SyncLyricsLine>

    /**
     * Получить мейджора трека
     *
     * @return мейджор трека
     */
    val major: Major?

    /**
     * Получить список дополнительной информации о тексте трека
     *
     * @return список дополнительной информации о тексте трека
     */
    val writers: List<String>
}
