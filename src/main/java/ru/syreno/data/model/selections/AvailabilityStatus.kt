/*
 * Maps JSON availability status strings to enum constants. Each constant carries an
 * errorReportNeeded flag, and each JSON name equals its constant's name. UNKNOWN alone is given no
 * JSON name.
 */
package ru.syreno.data.model.selections

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

/**
 * errorReportNeeded defaults to false, but every constant passes it explicitly. It is true for the
 * not-found, empty, license, offset-overflow and other-reason cases and for
 * UNAVAILABLE_FOR_CURRENT_SERVICE.
 */
enum class AvailabilityStatus(val errorReportNeeded: Boolean = false) {

    @b_2("AVAILABLE")
    AVAILABLE(false),

    @b_2("UNAVAILABLE_IN_CURRENT_REGION")
    UNAVAILABLE_IN_CURRENT_REGION(false),

    @b_2("UNAVAILABLE_FOR_CURRENT_SERVICE")
    UNAVAILABLE_FOR_CURRENT_SERVICE(true),

    @b_2("UNAVAILABLE_FOR_SUBSCRIPTION")
    UNAVAILABLE_FOR_SUBSCRIPTION(false),

    @b_2("UNAVAILABLE_FOR_USER_AGENT")
    UNAVAILABLE_FOR_USER_AGENT(false),

    @b_2("NOT_FOUND")
    NOT_FOUND(true),

    @b_2("GROUP_NOT_FOUND")
    GROUP_NOT_FOUND(true),

    @b_2("TYPE_NOT_FOUND")
    TYPE_NOT_FOUND(true),

    @b_2("EMPTY")
    EMPTY(true),

    @b_2("ITEMS_UNAVAILABLE_DUE_TO_LICENSE_RESTRICTIONS")
    ITEMS_UNAVAILABLE_DUE_TO_LICENSE_RESTRICTIONS(true),

    @b_2("OFFSET_OVERFLOW")
    OFFSET_OVERFLOW(true),

    @b_2("UNAVAILABLE_FOR_OTHER_REASONS")
    UNAVAILABLE_FOR_OTHER_REASONS(true),

    @b_2("EMPTY_DUE_TO_FILTRATION_RULES")
    EMPTY_DUE_TO_FILTRATION_RULES(false),

    /**
     * UNKNOWN sets errorReportNeeded to true.
     */
    @RuntimeFieldAnnotation
    UNKNOWN(true)
}
