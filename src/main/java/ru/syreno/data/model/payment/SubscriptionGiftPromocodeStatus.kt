/*
 * Gson maps the wire strings success and failed to gift promocode outcomes.
 */
package ru.syreno.data.model.payment

import com.google.gson.annotations.SerializedName

enum class SubscriptionGiftPromocodeStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED
}
