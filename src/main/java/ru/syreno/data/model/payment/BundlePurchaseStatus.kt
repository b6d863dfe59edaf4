/*
 * Tracks the steps of a bundle purchase and maps them onto PurchaseState flags. NEW is new, the
 * two WAIT_FOR states mean waiting for payment, and only SUBSCRIPTION_PURCHASED is success. By
 * that rule, SUBSCRIPTION_FAILED, PURCHASE_UNHOLD, PURCHASE_UNHOLD_FAILED and UNKNOWN all report
 * paymentFailed.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import app.payment.PurchaseState
import com.google.gson.annotations.SerializedName

enum class BundlePurchaseStatus : PurchaseState {

    @SerializedName("NEW")
    NEW,

    @SerializedName("WAIT_FOR_SUBSCRIPTION_PAYMENT")
    WAIT_FOR_SUBSCRIPTION_PAYMENT,

    @SerializedName("WAIT_FOR_SUBSCRIPTION_PURCHASE_CONFIRMATION")
    WAIT_FOR_SUBSCRIPTION_PURCHASE_CONFIRMATION,

    @SerializedName("SUBSCRIPTION_PURCHASED")
    SUBSCRIPTION_PURCHASED,

    @SerializedName("SUBSCRIPTION_FAILED")
    SUBSCRIPTION_FAILED,

    @SerializedName("PURCHASE_UNHOLD")
    PURCHASE_UNHOLD,

    @SerializedName("PURCHASE_UNHOLD_FAILED")
    PURCHASE_UNHOLD_FAILED,

    @RuntimeFieldAnnotation
    UNKNOWN;

    override val new: Boolean
        get() = this == NEW
    override val success: Boolean
        get() = this == SUBSCRIPTION_PURCHASED
    override val waitForPayment: Boolean
        get() = this == WAIT_FOR_SUBSCRIPTION_PAYMENT || this == WAIT_FOR_SUBSCRIPTION_PURCHASE_CONFIRMATION
    // Every state that is neither new, waiting nor purchased counts as failed.
    override val paymentFailed: Boolean
        get() = !new && !waitForPayment && !success

    /**
     * These are plain mutable fields on shared enum constants. They start false for every state
     * and are not derived from it.
     */
    override var isInAppPreBuy: Boolean = false
    override var isInAppAfterBuy: Boolean = false
}
