/*
 * Outcome of a 3-D Secure check, mapped by Gson from upper-case keys onto the PurchaseState flags.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName
import app.payment.PurchaseState

enum class ThreeDSecureTransactionStatus : PurchaseState {
    @SerializedName("SUCCESS")
    SUCCESS,

    @SerializedName("FAILED")
    FAILED,

    @SerializedName("WAIT_FOR_RESULT")
    WAIT_FOR_RESULT,

    @SerializedName("UNDEFINED")
    UNDEFINED,

    @RuntimeFieldAnnotation
    UNKNONWN;

    /**
     * These vars live on singleton constants, so a value set through one reference is seen through
     * all of them.
     */
    override var isInAppPreBuy: Boolean = false

    override var isInAppAfterBuy: Boolean = false

    override var new: Boolean = false
    override val success: Boolean get() = this == SUCCESS
    override val waitForPayment: Boolean get() = this == WAIT_FOR_RESULT
    /**
     * FAILED, UNDEFINED and the unkeyed last constant all report true here, because they are
     * neither SUCCESS nor WAIT_FOR_RESULT.
     */
    override val paymentFailed: Boolean get() = !waitForPayment && !success
}
