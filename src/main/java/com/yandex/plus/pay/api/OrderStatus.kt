package com.yandex.plus.pay.api

/**
 * status is the hyphenated string form that the backend sends and the parcels carry.
 */
enum class OrderStatus(val status: String) {
    SUCCESS("success"),
    ERROR("error"),
    CONFIRM_3DS("confirm-3ds"),
    ALREADY_PENDING("already-pending"),
    ALREADY_PURCHASED("already-purchased")
}
