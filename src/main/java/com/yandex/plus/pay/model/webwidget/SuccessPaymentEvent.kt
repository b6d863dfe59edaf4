/*
 * A widget event reporting success, with an optional follow-up action.
 */
package com.yandex.plus.pay.model.webwidget

import payment.PaymentEvent

internal data class SuccessPaymentEvent(
    val action: Action?
) : PaymentEvent() {

    enum class Action(val action: String) {
        CLOSE("close"),
        WATCH("watch")
    }
}
