/*
 * Exception that carries AuthArguments and builds its ApiException base with the fixed string
 * payment_auth.required.
 */
package com.yandex.passport.internal.network.exceptions

import com.yandex.passport.internal.network.model.AuthArguments

class PaymentAuthRequiredException(
    val arguments: AuthArguments
) : ApiException("payment_auth.required") {

    companion object
}
