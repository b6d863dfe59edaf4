package com.yandex.music.sdk.api.user

/**
 * Слушатель событий управления пользователем
 *
 */
interface UserControlEventListener {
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
         * Проблемы с токеном
         */
        TOKEN_ERROR,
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
     * Событие ошибки управления пользователем
     *
     * @param errorType тип ошибки
     */
    fun onError(errorType: ErrorType)
}
