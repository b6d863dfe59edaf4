package com.yandex.plus.pay.api

/**
 * The payment system of a bound card; system is matched ignoring case.
 */
enum class CardSystem(val system: String) {
    VISA("visa"),
    MASTERCARD("mastercard"),
    MIR("mir"),
    MAESTRO("maestro"),
    UNKNOWN("unknown")
}
