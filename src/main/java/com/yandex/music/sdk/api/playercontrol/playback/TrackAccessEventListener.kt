package com.yandex.music.sdk.api.playercontrol.playback

/**
 * Слушатель событий получения доступа к треку
 *
 */
interface TrackAccessEventListener {
    /**
     * Тип ошибки
     *
     */
    enum class ErrorType {
        /**
         * Трек недоступен
         */
        NOT_AVAILABLE,
        /**
         * Необходима подписка
         */
        NEED_SUBSCRIPTION,
        /**
         * Запрещен explicit
         */
        EXPLICIT_FORBIDDEN
    }

    /**
     * Вызывается при успешной попытке получить доступ к треку
     *
     */
    fun onSuccess()

    /**
     * Вызывается при ошибке в процессе получения доступа к треку
     *
     * @param errorType тип ошибки, с которой закончилась попытка получения доступа к треку
     */
    fun onError(errorType: ErrorType)
}
