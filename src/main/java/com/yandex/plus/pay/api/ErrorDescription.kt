package com.yandex.plus.pay.api

/**
 * Why a native order failed, by the backend's description string.
 */
enum class ErrorDescription(val status: String) {
    NOT_ENOUGH_FUNDS("not_enough_funds"),
    EXPIRED_CARD("expired_card"),
    LIMIT_EXCEEDED("limit_exceeded"),
    AUTHORIZATION_REJECT("authorization_reject"),
    UNKNOWN("unknown")
}
