package com.yandex.plus.pay.api

/**
 * A catch-all billing error that passes its optional engine message and cause straight to the base
 * class.
 */
class BillingUnknownException(
    engineMessage: String? = null,
    cause: Throwable? = null,
) : BillingException(
    message = engineMessage,
    cause = cause,
) {

    private companion object {
        const val serialVersionUID: Long = 1L
    }
}
