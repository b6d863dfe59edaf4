/*
 * Lists payment types read by Gson; the JSON name "INAPP-PAYMENT" maps to INAPP_PAYMENT, and
 * UNKNOWN has no serialized name.
 */
package ru.syreno.data.model.payment

import ru.yandex.video.data.dto.Default as RuntimeStatus

import com.google.gson.annotations.SerializedName

enum class PaymentType {
    @SerializedName(value = "CARD_PAYMENT")
    CARD_PAYMENT,
    @SerializedName(value = "INAPP-PAYMENT")
    INAPP_PAYMENT,
    @SerializedName(value = "MOVIEPASS")
    MOVIEPASS,
    @SerializedName(value = "PROMOCODE")
    PROMOCODE,
    @RuntimeStatus
    UNKNOWN;
}
