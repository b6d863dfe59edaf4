package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

/**
 * Статусы доступности контента для просмотра.
 */
enum class WatchabilityStatus(val available: Boolean = false) {
    /**
     * Контент доступен.
     */
    @SerializedName("WATCHABLE")
    WATCHABLE(available = true),

    /**
     * Контент недоступен,
     * он ещё не вышел.
     */
    @SerializedName("NOT_RELEASED")
    NOT_RELEASED,

    /**
     * Контент недоступен.
     */
    @SerializedName("DISABLED")
    DISABLED,

    /**
     * Лицензии не найдены.
     */
    @SerializedName("LICENSES_NOT_FOUND")
    LICENSES_NOT_FOUND,

    /**
     * Нет доступных типов лицензий.
     */
    @SerializedName("LICENSE_TYPES_NOT_AVAILABLE")
    LICENSE_TYPES_NOT_AVAILABLE,

    /**
     * Нет стримов.
     */
    @SerializedName("STREAMS_NOT_FOUND")
    STREAMS_NOT_FOUND,

    /**
     * Нарушено ограничение на просмотр.
     */
    @SerializedName("WATCHABLE_CONSTRAINT_VIOLATION")
    WATCHABLE_CONSTRAINT_VIOLATION,

    /**
     * Нарушено ограничение сервиса.
     */
    @SerializedName("SERVICE_CONSTRAINT_VIOLATION")
    SERVICE_CONSTRAINT_VIOLATION,

    /**
     * Нарушено географическое ограничение.
     */
    @SerializedName("GEO_CONSTRAINT_VIOLATION")
    GEO_CONSTRAINT_VIOLATION,

    /**
     * Нет поддерживаемых стримов.
     */
    @SerializedName("SUPPORTED_STREAMS_NOT_FOUND")
    SUPPORTED_STREAMS_NOT_FOUND,

    /**
     * Нет пересечения между лицензией и стримами.
     */
    @SerializedName("INTERSECTION_BETWEEN_LICENSE_AND_STREAMS_NOT_FOUND")
    INTERSECTION_BETWEEN_LICENSE_AND_STREAMS_NOT_FOUND,

    /**
     * Контент недоступен по другой причине.
     */
    @RuntimeFieldAnnotation
    @SerializedName("UNWATCHABLE_FOR_ANOTHER_REASON")
    UNWATCHABLE_FOR_ANOTHER_REASON
}
