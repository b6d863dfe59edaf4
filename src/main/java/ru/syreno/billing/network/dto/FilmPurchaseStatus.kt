/*
 * Lists the film purchase statuses from network data. Gson maps each constant to a JSON string
 * identical to its name through SerializedName, imported as b_2.
 */
package ru.syreno.billing.network.dto

import com.google.gson.annotations.SerializedName as b_2

enum class FilmPurchaseStatus {
    @b_2("NEW")
    NEW,

    @b_2("WAIT_FOR_PAYMENT")
    WAIT_FOR_PAYMENT,

    @b_2("HOLD")
    HOLD,

    @b_2("PAYMENT_FAILED")
    PAYMENT_FAILED,

    @b_2("PAID")
    PAID,

    @b_2("WAIT_FOR_REFUND")
    WAIT_FOR_REFUND,

    @b_2("REFUND")
    REFUND,

    @b_2("REFUND_FAILED")
    REFUND_FAILED,

    @b_2("WAIT_FOR_UNHOLD")
    WAIT_FOR_UNHOLD,

    @b_2("UNHOLD")
    UNHOLD,

    @b_2("WAIT_FOR_CLEARING")
    WAIT_FOR_CLEARING,

    @b_2("CLEARING_FAILED")
    CLEARING_FAILED,
}
