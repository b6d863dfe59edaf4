/*
 * Lists the film purchase statuses that Gson maps from JSON strings, and derives the PurchaseState
 * flags from them; UNKNOWN has no serialized name.
 */
package ru.syreno.data.model.payment

import ru.yandex.video.data.dto.Default as RuntimeStatus

import com.google.gson.annotations.SerializedName

import app.payment.PurchaseState

enum class FilmPurchaseStatus : PurchaseState {
    @SerializedName(value = "NEW")
    NEW,
    @SerializedName(value = "WAIT_FOR_PAYMENT")
    WAIT_FOR_PAYMENT,
    @SerializedName(value = "HOLD")
    HOLD,
    @SerializedName(value = "PAYMENT_FAILED")
    PAYMENT_FAILED,
    @SerializedName(value = "PAID")
    PAID,
    @SerializedName(value = "WAIT_FOR_REFUND")
    WAIT_FOR_REFUND,
    @SerializedName(value = "REFUND")
    REFUND,
    @SerializedName(value = "REFUND_FAILED")
    REFUND_FAILED,
    @SerializedName(value = "WAIT_FOR_UNHOLD")
    WAIT_FOR_UNHOLD,
    @SerializedName(value = "UNHOLD")
    UNHOLD,
    @SerializedName(value = "WAIT_FOR_CLEARING")
    WAIT_FOR_CLEARING,
    @SerializedName(value = "CLEARING_FAILED")
    CLEARING_FAILED,
    @RuntimeStatus
    UNKNOWN;

    override val new: Boolean
        get() = this == NEW
    override val waitForPayment: Boolean
        get() = this == WAIT_FOR_PAYMENT

    /**
     * True for every status other than NEW, WAIT_FOR_PAYMENT, HOLD and PAID, so REFUND or UNKNOWN
     * also count as failed.
     */
    override val paymentFailed: Boolean
        get() = !new && !waitForPayment && !success

    /**
     * Only HOLD and PAID count as success.
     */
    override val success: Boolean
        get() = this == HOLD || this == PAID

    /**
     * Both in-app flags are false for every constant.
     */
    override val isInAppAfterBuy: Boolean
        get() = false

    override val isInAppPreBuy: Boolean
        get() = false
}
