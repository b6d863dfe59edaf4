/*
 * Gson maps two JSON strings onto same-named constants; PromotionReason parcels values as
 * Serializable.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class PromotionPaymentSystem {
    @b_2("MASTERCARD")
    MASTERCARD,
    @b_2("ANY")
    ANY,
    @RuntimeFieldAnnotation
    UNKNOWN
}
