package com.yandex.plus.pay.api

/**
 * Abstract base of the billing errors; the no-argument constructor leaves both message and cause
 * null.
 */
abstract class BillingException : Exception {
    constructor() : super(null, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
