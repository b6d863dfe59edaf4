package com.yandex.music.sdk.api.content.control

import bundle.ContentBundle
import bundle.RadioBundle
import control.ContentListener
import app.playback.control.LyricsListener
import app.playback.control.PlayerController
import app.playback.control.QualityListener
import app.playback2.PlaybackId2

/**
 * Интерфейс для управления контентом
 */
interface ContentControl {
    /**
     * The two quality levels accepted by the quality property. Adding a constant widens what
     * callers may set and read back, so every reader of quality must then handle the new value.
     */
    enum class Quality {
        HIGH, NORMAL
    }

    /**
     * Загрузить треки
     *
     * @param bundle пакет для загрузки
     * @param listener слушатель загрузки
     *
     */
    fun loadTracks(bundle: RadioBundle, listener: ContentControlEventListener)

    /**
     * Загрузить контент
     *
     * @param bundle пакет для загрузки
     * @param listener слушатель загрузки
     */
    fun loadContent(bundle: ContentBundle, listener: ContentControlEventListener)

    /**
     * Получить плейлист очереди
     *
     * @return плейлист очереди
     */
    val queue: PlaybackId2?

    /**
     * Установить источник контента плеера
     *
     * @return Контроллер плеера
     */
    val source: PlayerController

    /**
     * Ограничения воспроизведения
     *
     * @return контроллер, которому сообщают, ограничено ли воспроизведение
     */
    fun restrictions(): PlayerController

    /**
     * Качество воспроизведения
     */
    var quality: Quality?

    /**
     * Получить текущее состояние контента
     *
     * @return текущее состояние контента
     */
    val contentState: LyricsListener

    /**
     * Добавить слушатель
     *
     * @param track слушатель
     */
    fun setTrack(track: QualityListener)

    /**
     * Удалить слушатель
     *
     * @param playlistListener слушатель
     */
    fun removeTrack(playlistListener: QualityListener?)

    /**
     * Добавить слушатель для получения изменений состояния воспроизведения и контента
     *
     * @param playbackListener слушатель параметров воспроизведения
     */
    fun addListener(playbackListener: ContentListener)

    /**
     * Удалить слушатель изменений состояния воспроизведения и контента
     *
     * @param playbackListener слушатель параметров воспроизведения
     */
    fun removeListener(playbackListener: ContentListener?)
}
