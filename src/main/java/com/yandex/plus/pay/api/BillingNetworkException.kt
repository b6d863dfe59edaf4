package com.yandex.plus.pay.api

/**
 * A billing failure that comes from the network or from the backend's answer.
 */
abstract class BillingNetworkException(
    message: String? = null,
    cause: Throwable? = null,
) : BillingException(message, cause)
