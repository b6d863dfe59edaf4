package com.yandex.plus.pay.api

/**
 * type is the backend's string form, the one that is parceled and parsed back.
 */
enum class ProductType(val type: String) {
    SUBSCRIPTION("subscription"),
    ONE_TIME("one-time")
}
