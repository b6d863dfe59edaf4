/*
 * Enum of discount action kinds that Gson maps from their wire strings; UNKNOWN has no wire name.
 */
package ru.syreno.data.model

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class DiscountActionType {
    @b_2("DISCOUNT") DISCOUNT,
    @b_2("CASH_BACK") CASH_BACK,
    @RuntimeFieldAnnotation UNKNOWN
}
