package com.yandex.plus.pay.api

/**
 * A billing error for a failed parse; engineMessage becomes the exception message, and both
 * arguments are optional.
 */
class BillingParseException(
    engineMessage: String? = null,
    cause: Throwable? = null,
) : BillingException(engineMessage, cause) {
    private companion object {
        const val serialVersionUID: Long = 1L
    }
}
