package app.payment

import watchoption.WatchOptionState

/**
 * Adds purchase progress flags to WatchOptionState.
 */
interface PurchaseState : WatchOptionState {

    val new: Boolean

    val paymentFailed: Boolean

    val waitForPayment: Boolean

    val isInAppAfterBuy: Boolean

    val isInAppPreBuy: Boolean

}
