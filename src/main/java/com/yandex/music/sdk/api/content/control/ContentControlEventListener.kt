package com.yandex.music.sdk.api.content.control

/**
 * Слушатель событий контента
 *
 */
interface ContentControlEventListener {
    /**
     * Тип ошибки
     */
    enum class ErrorType {
        /**
         *  Ошибка сервера
         */
        SERVER_ERROR,
        /**
         * Ошибка HTTP method
         *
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
         * Неизвестная ошибка
         */
        UNKNOWN
    }

    /**
     * Успешное выполнение запроса к серверу
     */
    fun onSuccess()

    /**
     * Событие ошибки конролирования контента
     *
     * @param errorType тип ошибки
     */
    fun onError(errorType: ErrorType)
}
