/*
 * A network-level billing error from the backend, carrying an optional private name and a message.
 */
package com.yandex.plus.pay.api

class BillingBackendException(
    private val name: String? = null,
    override val message: String? = null,
) : BillingNetworkException(
    message,
) {

    private companion object {
        const val serialVersionUID: Long = 1L
    }
}
