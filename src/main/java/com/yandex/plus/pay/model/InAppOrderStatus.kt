package com.yandex.plus.pay.model

/**
 * The backend's state of a submitted store purchase, by its status string.
 */
internal enum class InAppOrderStatus(val str: String) {
    OK("ok"),
    PENDING("pending"),
    ERROR("error")
}
