package com.yandex.music.sdk.api.playercontrol.player

import com.yandex.music.sdk.api.media.data.playable.Playable
import music.player.listener.PlayerListener

/**
 * Интерфейс для управления плеером
 *
 */
interface Player {
    /**
     * Состояние плеера
     */
    enum class State {
        /**
         * Reported through state; isPlaying is a separate flag and not derived here.
         */
        PREPARING,
        STARTED,
        SUSPENDED,
        STOPPED
    }

    /**
     * Тип ошибки плеера
     */
    enum class ErrorType {
        /**
         * Error kinds reported by the player.
         */
        IO_ERROR,
        MEDIA_CORRUPTED,
        INTERNAL_ERROR,
        UNKNOWN
    }

    /**
     * Доступность перемотки
     */
    enum class SeekAction {
        /**
         * Read through actions.seek. SUBSCRIPTION_REQUIRED is kept apart from UNAVAILABLE so
         * callers can tell a subscription refusal from a flat one.
         */
        AVAILABLE,
        SUBSCRIPTION_REQUIRED,
        UNAVAILABLE
    }

    /**
     * Возможные действия плеера
     */
    data class PlayerActions(
        /**
         * Доступность перемотки
         */
        val seek: SeekAction
    )

    /**
     * Текущее состояние плеера
     */
    val state: State

    /**
     * Проигрывается ли сейчас трек
     */
    val isPlaying: Boolean

    /**
     * Текущий объект для проигрывания
     */
    val playable: Playable?

    /**
     * Текущий прогресс проигрывания
     */
    val progress: Double

    /**
     * Громкость плеера
     */
    var volume: Float

    /**
     * Возможные действия плеера
     */
    val actions: PlayerActions

    fun start()

    fun stop()

    /**
     * Overload of stop that takes a force flag; stop() takes no flag.
     */
    fun stop(force: Boolean)

    fun pause()

    fun resume()

    /**
     * Перемотать на заданную позицию
     *
     * @param position позиция
     */
    fun seekTo(position: Double)

    /**
     * Добавить слушатель плеера
     *
     * @param playerListener слушатель плеера
     */
    fun addListener(playerListener: PlayerListener)

    /**
     * Удалить слушатель плеера
     *
     * @param playerListener слушатель плеера
     */
    fun removeListener(playerListener: PlayerListener)
}
