/*
 * Gson maps three JSON strings onto same-named constants; PromotionReason writes values to a
 * Parcel as Serializable.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class PromotionCause {
    @b_2("BUNDLE")
    BUNDLE,
    @b_2("SUBSCRIPTION")
    SUBSCRIPTION,
    @b_2("SONY_PLAYSTATION")
    SONY_PLAYSTATION,
    @RuntimeFieldAnnotation
    UNKNOWN
}
