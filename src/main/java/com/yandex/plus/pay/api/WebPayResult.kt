package com.yandex.plus.pay.api

/**
 * How a web payment ended; PaymentWidgetActivity hands it back in its result intent.
 */
enum class WebPayResult {
    SUCCESS_PAY,
    FAILED,
    CANCEL
}
