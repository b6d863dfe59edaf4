package com.yandex.plus.pay.api

/**
 * type is the backend's string form of a payment method.
 */
enum class PaymentMethodType(val type: String) {
    CARD("card"),
    IN_APP("in-app"),
    YANDEX_MONEY("yandex-money")
}
