package com.yandex.plus.pay.model.webwidget

import payment.PaymentEvent

/**
 * An error that the payment widget posts; action says what the host should do about it.
 */
internal data class ErrorPaymentEvent(
    val error: String,
    val action: Action?,
    val type: Type?,
    val requestId: String?
) : PaymentEvent() {

    enum class Action(val action: String) {
        CLOSE("close"),
        RELOAD("reload")
    }

    enum class Type(val type: String) {
        NETWORK("network"),
        PAYMENT("payment")
    }
}
