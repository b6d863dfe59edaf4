package com.yandex.music.sdk.api.ixridex

/**
 * Слушатель событий лайков
 *
 */
interface IxriDexEventListener {
    /**
     * Тип ошибки
     *
     */
    enum class ErrorType {
        /**
         * Ошибка сервера
         */
        SERVER_ERROR,
        /**
         * Ошибка HTTP method
         */
        HTTP_ERROR,
        /**
         * Нет доступа к сети или сетевой ошибкой
         */
        IO_ERROR,
        /**
         * Неизвестная ошибка данных
         */
        DATA_ERROR,
        /**
         * Неподдерживаемый тип трека
         */
        UNSUPPORTED_TRACK,
        /**
         * Неверное состояние
         */
        WRONG_STATE,
        /**
         * Пользователь не авторизован
         */
        NOT_AUTH_USER,
        /**
         * Неизвестная ошибка
         */
        UNKNOWN
    }

    /**
     * Успешное выполнение запроса к серверу
     */
    fun onSuccess()

    /**
     * Событие ошибки изменения лайка
     *
     * @param errorType тип ошибки
     */
    fun onError(errorType: ErrorType)
}
