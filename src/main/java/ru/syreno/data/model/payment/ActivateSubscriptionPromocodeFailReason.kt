/*
 * Lists why activating a subscription promocode failed. isFatal is true for the two mapped server
 * codes and false for UNKNOWN.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class ActivateSubscriptionPromocodeFailReason(val isFatal: Boolean) {
    @SerializedName("code-already-consumed")
    ALREADY_COMSUMED(true),

    @SerializedName("code-only-for-new-users")
    ONLY_FOR_NEW_USERS(true),

    @RuntimeFieldAnnotation
    UNKNOWN(false)
}
