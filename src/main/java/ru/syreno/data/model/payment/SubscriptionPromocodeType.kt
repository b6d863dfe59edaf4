/*
 * Promocode kind read from the PRODUCT or DAYS keys, plus an unkeyed UNKNOWN constant.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class SubscriptionPromocodeType {
    @SerializedName("PRODUCT")
    PRODUCT,

    @SerializedName("DAYS")
    DAYS,

    @RuntimeFieldAnnotation
    UNKNOWN
}
