package com.yandex.plus.pay.api

/**
 * The state of a trust payment, by its status string.
 */
enum class PaymentStatus(val str: String) {
    STARTED("started"),
    SUCCESS("success"),
    CANCELLED("cancelled"),
    ERROR("error")
}
