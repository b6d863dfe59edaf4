/*
 * Holds the overall outcome of a promocode check, parsed by Gson from upper-case strings that
 * match the constant names.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class ValidateSubscriptionPromocodeStatus {
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("PAYMENT_REQUIRED")
    PAYMENT_REQUIRED,
    @SerializedName("UNAVAILABLE")
    UNAVAILABLE,
    @SerializedName("FAILED")
    FAILED,

    @RuntimeFieldAnnotation
    UNKNOWN;

    /**
     * True for SUCCESS and PAYMENT_REQUIRED, so a code that still needs payment counts as
     * accepted.
     */
    val success: Boolean
        get() = this in arrayOf(SUCCESS, PAYMENT_REQUIRED)
}
