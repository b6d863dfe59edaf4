/*
 * Maps a subscription promocode activation status onto PurchaseState flags. PAYMENT_REQUIRED
 * counts as both new and waiting for payment, and SUCCESS counts as success. UNAVAILABLE, FAILED
 * and UNKNOWN count as payment failures.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import app.payment.PurchaseState
import com.google.gson.annotations.SerializedName

enum class ActivateSubscriptionPromocodeStatus : PurchaseState {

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

    override val new: Boolean
        get() = this == PAYMENT_REQUIRED
    override val success: Boolean
        get() = this == SUCCESS
    override val waitForPayment: Boolean
        get() = this == PAYMENT_REQUIRED
    override val paymentFailed: Boolean
        get() = this != SUCCESS && this != PAYMENT_REQUIRED

    /**
     * Each constant is one shared instance, so setting these flags changes them for every user of
     * that constant.
     */
    override var isInAppPreBuy: Boolean = false
    override var isInAppAfterBuy: Boolean = false
}
