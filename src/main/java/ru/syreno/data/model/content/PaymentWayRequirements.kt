/*
 * Gson reads the JSON string BUNDLE into the BUNDLE constant.
 */
package ru.syreno.data.model.content

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class PaymentWayRequirements {
    @b_2("BUNDLE")
    BUNDLE,
    @RuntimeFieldAnnotation
    UNKNOWN
}
