package com.yandex.plus.pay.api

/**
 * A network-level billing error that wraps the underlying connection failure as its cause.
 */
class BillingConnectionException(
    cause: Throwable?,
) : BillingNetworkException(
    cause = cause,
) {
    private companion object {
        const val serialVersionUID: Long = 1L
    }
}
