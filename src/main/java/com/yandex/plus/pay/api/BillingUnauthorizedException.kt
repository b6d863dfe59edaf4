package com.yandex.plus.pay.api

/**
 * A billing error for an unauthorized request, holding a message and an optional private code; its
 * cause is always null.
 */
class BillingUnauthorizedException(
    message: String? = null,
    private val code: Int? = null,
) : BillingException(
    message = message,
    cause = null,
) {

    private companion object {
        const val serialVersionUID: Long = 1L
    }
}
