package com.yandex.passport.internal.parcel

/** How the server confirms a phone number: a code by SMS or a flash call. */
enum class ConfirmMethod(val value: String) {
    BY_SMS("by_sms"),
    BY_FLASH_CALL("by_flash_call")
}
