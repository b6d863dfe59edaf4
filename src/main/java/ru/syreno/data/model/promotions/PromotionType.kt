/*
 * Maps a promotion's JSON type to SUBSCRIPTION, accepting both "subscription" and the alternate
 * "subscription_multiscreen".
 */
package ru.syreno.data.model.promotions

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class PromotionType {
    @SerializedName(value = "subscription", alternate = ["subscription_multiscreen"])
    SUBSCRIPTION,
    @RuntimeFieldAnnotation
    UNKNOWN
}
