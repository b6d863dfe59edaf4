/*
 * Reports each exception it receives to the provider, together with the message fixed at
 * construction.
 */
package com.yandex.passport.model

class SsoErrorLogger(
    val resolver: SsoAccountsProvider,
    val errorMessage: String
) : (Exception) -> Unit {

    fun logError(ex: Exception) {
        resolver.reportError(ex, errorMessage)
    }

    override fun invoke(p1: Exception) {
        logError(p1)
    }
}
