package com.yandex.music.sdk.api.playercontrol.playback

import com.yandex.music.sdk.api.media.data.Track
import playback.listener.PlaybackListener

/**
 * Интерфейс для управления воспроизведением
 */
interface Playback {
    /**
     * Повторный режим
     *
     */
    enum class RepeatMode {
        /**
         * Без повтора
         */
        NONE,
        /**
         * Повтор одного трека
         */
        ONE,
        /**
         * Повтор всего плейлиста
         */
        ALL
    }

    /**
     * Возможные действия с треком для проигрывания.
     *
     */
    data class PlaybackActions(
        /**
         * Перемотка - возможность промотать текущий трек в плеере
         */
        val rewind: Boolean,
        /**
         * Переход к предыдущему треку в плейлисте
         */
        val previous: Boolean,
        /**
         * Переход к следующему треку в плейлисте
         */
        val next: Boolean
    )

    /**
     * Проигрывать трек
     *
     * @param track трек для проигрывания
     * @param listener слушатель получения доступа к треку
     *
     */
    fun play(track: Track?, listener: TrackAccessEventListener?)

    /**
     * Проигрывать следующий трек
     */
    fun next()

    /**
     * Назначить состояние плеера
     *
     * @param isMuted состояние включения/выключения звука плеера (true/false/)
     */
    fun setMuted(isMuted: Boolean)

    /**
     * Режим перемешивания
     */
    var isShuffled: Boolean

    /**
     * Режим повтора
     */
    var repeatMode: RepeatMode

    /**
     * Получить список информации о плейлисте, треке, трек-айди
     *
     * @return список информации о плейлисте, треке, трек-айди
     */
    val actions: PlaybackQueue?

    /**
     * Получить состояние действий с треком
     *
     * @return состояние действий с треком
     */
    val playbackActions: PlaybackActions

    /**
     * Добавить слушатель изменений плейлиста и трека
     *
     * @param playbackListener слушатель для отслеживания изменений треков
     */
    fun addListener(playbackListener: PlaybackListener)

    /**
     * Удалить слушатель изменений плейлиста и трека
     *
     * @param playbackListener слушатель, который надо удалить
     */
    fun removeListener(playbackListener: PlaybackListener)
}
