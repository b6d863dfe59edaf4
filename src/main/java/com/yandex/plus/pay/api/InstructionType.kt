package com.yandex.plus.pay.api

/**
 * type is the "method" string of an activation instruction.
 */
enum class InstructionType(val type: String) {
    API("api"),
    USSD("ussd"),
    SMS("sms"),
    URL("url")
}
