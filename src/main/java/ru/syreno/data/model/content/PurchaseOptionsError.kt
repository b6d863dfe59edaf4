package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

/**
 * Коды ошибок получения вариантов покупки контента.
 */
enum class PurchaseOptionsError {
    /**
     * Лицензии не найдены
     */
    @b_2("LICENSES_NOT_FOUND")
    LICENSES_NOT_FOUND,
    /**
     * Лицензионные типы не доступны
     */
    @b_2("LICENSE_TYPES_NOT_AVAILABLE")
    LICENSE_TYPES_NOT_AVAILABLE,
    /**
     * Потоки не найдены
     */
    @b_2("STREAMS_NOT_FOUND")
    STREAMS_NOT_FOUND,
    /**
     * Нарушено ограничение на просмотр
     */
    @b_2("WATCHABLE_CONSTRAINT_VIOLATION")
    WATCHABLE_CONSTRAINT_VIOLATION,
    /**
     * Нарушено ограничение сервиса
     */
    @b_2("SERVICE_CONSTRAINT_VIOLATION")
    SERVICE_CONSTRAINT_VIOLATION,
    /**
     * Нарушено географическое ограничение
     */
    @b_2("GEO_CONSTRAINT_VIOLATION")
    GEO_CONSTRAINT_VIOLATION,
    /**
     * Нарушено ограничение продукта
     */
    @b_2("PRODUCT_CONSTRAINT_VIOLATION")
    PRODUCT_CONSTRAINT_VIOLATION,
    /**
     * Нарушено ограничение модели монетизации
     */
    @b_2("MONETIZATION_MODEL_CONSTRAINT_VIOLATION")
    MONETIZATION_MODEL_CONSTRAINT_VIOLATION,
    /**
     * Поддерживаемые потоки не найдены
     */
    @b_2("SUPPORTED_STREAMS_NOT_FOUND")
    SUPPORTED_STREAMS_NOT_FOUND,
    /**
     * Покупка не найдена
     */
    @b_2("PURCHASE_NOT_FOUND")
    PURCHASE_NOT_FOUND,
    /**
     * Покупка просрочена
     */
    @b_2("PURCHASE_EXPIRED")
    PURCHASE_EXPIRED,
    /**
     * Подписка не найдена
     */
    @b_2("SUBSCRIPTION_NOT_FOUND")
    SUBSCRIPTION_NOT_FOUND,
    /**
     * Ошибка проверки подписи токена авторизации
     */
    @b_2("AUTH_TOKEN_SIGNATURE_FAILED")
    AUTH_TOKEN_SIGNATURE_FAILED,
    /**
     * Необъяснимая ошибка
     */
    @b_2("UNEXPLAINABLE")
    UNEXPLAINABLE,
    /**
     * Контент не найден
     */
    @b_2("CONTENT_NOT_FOUND")
    CONTENT_NOT_FOUND,
    /**
     * Не найдено пересечения между лицензиями и потоками
     */
    @b_2("INTERSECTION_BETWEEN_LICENSE_AND_STREAMS_NOT_FOUND")
    INTERSECTION_BETWEEN_LICENSE_AND_STREAMS_NOT_FOUND,
    /**
     * UNKNOWN is the only code without a string name attached and without a description. Every
     * other constant's string name matches its Kotlin name exactly.
     */
    @RuntimeFieldAnnotation
    UNKNOWN
}
