/*
 * Exposes SSO accounts to other packages as Bundles: a caller's package is checked against the
 * provider's known applications, and the caller can then read the synced accounts or push accounts
 * for insertion. Errors travel as a bundle with an "error-message" key, which createErrorBundle
 * writes and throwIfError turns back into a RuntimeException.
 */
package com.yandex.passport.model

import android.os.Bundle
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper

class SsoAccountsBundleProvider(
    private val ssoApplicationsResolver: SsoAccountsProvider,
    private val ssoAccountsSyncHelper: SsoAccountsSyncHelper
) {

    @Throws(SecurityException::class)
    fun checkCallingPackage(callingPackageName: String) {
        // Only packages the provider recognises may pass; any other name raises SecurityException.
        if (!ssoApplicationsResolver.hasApplication(callingPackageName)) {
            throw SecurityException("Unknown application $callingPackageName")
        }
    }

    @Throws(SsoAccountsException::class)
    fun getAccountsBundle(): Bundle {
        return Account2.bundler.toBundle(ssoAccountsSyncHelper.accounts)
    }

    fun insertAccounts(accounts: List<Account2>, callingPackageName: String): Bundle {
        ssoAccountsSyncHelper.sync(accounts, callingPackageName, SsoAccountsSyncHelper.Action.INSERT)
        // An empty bundle means success, because it carries no error key.
        return Bundle()
    }

    companion object {

        fun createErrorBundle(message: String): Bundle {
            val result = Bundle()
            result.putString("error-message", message)
            return result
        }

        fun throwIfError(bundle: Bundle) {
            // The mere presence of the key counts as an error, even if its value is null.
            if (bundle.containsKey("error-message")) {
                throw RuntimeException(bundle.getString("error-message"))
            }
        }
    }
}
