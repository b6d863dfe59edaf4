/*
 * Reports each exception it receives to the provider, tagged with the package name of the bound
 * application.
 */
package com.yandex.passport.model

class SsoResolverErrorHandler(
    val application: SsoApplication,
    val resolver: SsoAccountsProvider
) : (Exception) -> Unit {

    fun reportSsoError(ex: Exception) {
        resolver.reportError(ex, application.packageName)
    }

    override fun invoke(p1: Exception) {
        reportSsoError(p1)
    }
}
