/*
 * Maps the result of creating a subscription purchase onto PurchaseState. SUCCESS reports new and
 * waiting for payment, while success itself is always false. The two IN_APP states each set their
 * matching flag.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import app.payment.PurchaseState
import com.google.gson.annotations.SerializedName

enum class CreateSubscriptionPurchaseStatus : PurchaseState {

    @SerializedName("SUCCESS")
    SUCCESS,

    @SerializedName("IN_APP_PRE_BUY")
    IN_APP_PRE_BUY,

    @SerializedName("IN_APP_AFTER_BUY")
    IN_APP_AFTER_BUY,

    @SerializedName("FAIL")
    FAIL,

    @RuntimeFieldAnnotation
    UNKNOWN;

    override val new: Boolean
        get() = this == SUCCESS
    override val success: Boolean
        get() = false
    override val waitForPayment: Boolean
        get() = this == SUCCESS
    /**
     * Not derived from the state: it is false until a caller assigns it, and the value is shared
     * by every holder of that constant.
     */
    override var paymentFailed: Boolean = false
    override val isInAppPreBuy: Boolean
        get() = this == IN_APP_PRE_BUY
    override val isInAppAfterBuy: Boolean
        get() = this == IN_APP_AFTER_BUY
}
