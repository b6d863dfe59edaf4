/*
 * Enum of discount programme kinds read from JSON by Gson, each matched by its SerializedName
 * string; UNKNOWN has no SerializedName and carries only RuntimeFieldAnnotation.
 */
package ru.syreno.data.model

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class DiscountType {
    @b_2("SUBSCRIPTION") SUBSCRIPTION,
    @b_2("MASTERCARD") MASTERCARD,
    @b_2("SUBSCRIPTION_CASH_BACK") SUBSCRIPTION_CASH_BACK,
    @b_2("MASTERCARD_CASH_BACK") MASTERCARD_CASH_BACK,
    @b_2("SONY_PLAYSTATION") SONY_PLAYSTATION,
    @RuntimeFieldAnnotation UNKNOWN;
}
