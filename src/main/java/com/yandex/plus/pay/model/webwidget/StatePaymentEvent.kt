/*
 * A widget event carrying a page status such as close or loaded.
 */
package com.yandex.plus.pay.model.webwidget

import payment.PaymentEvent

internal data class StatePaymentEvent(
    val status: Status?
) : PaymentEvent() {

    enum class Status(val status: String) {
        CLOSE("close"),
        LOADED("loaded")
    }
}
