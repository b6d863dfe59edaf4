/*
 * Enum of ways a title can be watched, mapped from identical wire strings; UNKNOWN has no wire
 * string, only RuntimeFieldAnnotation.
 */
package ru.syreno.data.model.base

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class WatchingOptionType {
    @b_2("SUBSCRIPTION") SUBSCRIPTION,
    @b_2("PAID") PAID,
    @b_2("PAID_MULTIPLE") PAID_MULTIPLE,
    @b_2("FREE") FREE,
    @RuntimeFieldAnnotation UNKNOWN
}
