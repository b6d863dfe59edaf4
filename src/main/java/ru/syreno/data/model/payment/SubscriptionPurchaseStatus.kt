/*
 * Payment state of a subscription purchase, read by Gson from upper-case keys and exposed through
 * the PurchaseState flags.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName
import app.payment.PurchaseState

enum class SubscriptionPurchaseStatus : PurchaseState {
    @SerializedName("HOLD")
    HOLD,

    @SerializedName("WAIT_FOR_PAYMENT")
    WAIT_FOR_PAYMENT,

    @SerializedName("REFUND")
    REFUND,

    @SerializedName("FAIL_3DS")
    FAIL_3DS,

    @SerializedName("PAYMENT_FAILED")
    PAYMENT_FAILED,

    @RuntimeFieldAnnotation
    UNKNOWN;

    /**
     * Enum constants are singletons, so these vars are shared by every holder of the same
     * constant.
     */
    override var isInAppPreBuy: Boolean = false

    override var isInAppAfterBuy: Boolean = false

    override var new: Boolean = false
    override val success: Boolean get() = this == HOLD
    override val waitForPayment: Boolean get() = this == WAIT_FOR_PAYMENT
    /**
     * For example, REFUND, FAIL_3DS, PAYMENT_FAILED and UNKNOWN all give true here.
     */
    override val paymentFailed: Boolean get() = !waitForPayment && !success
}
