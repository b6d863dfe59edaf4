/*
 * A widget event reporting a finished purchase, with its scenario, trial flag and subscription
 * details.
 */
package com.yandex.plus.pay.model.webwidget

import payment.PaymentEvent

internal data class PurchaseSuccessPaymentEvent(
    val scenario: Scenario?,
    val monetizationModel: String?,
    val userStateSynchronized: Boolean,
    val isTrial: Boolean,
    val subscriptionType: String?
) : PaymentEvent() {

    /**
     * Each constant carries its lowercase wire string.
     */
    enum class Scenario(val scenario: String) {
        BUNDLE("bundle"),
        PURCHASE("purchase"),
        SUBSCRIPTION("subscription")
    }
}
