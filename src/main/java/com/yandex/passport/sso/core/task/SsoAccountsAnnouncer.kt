package com.yandex.passport.sso.core.task

import android.content.Context
import android.content.Intent
import com.yandex.passport.model.AccountSharingPolicy
import com.yandex.passport.model.SsoAccountsProvider

/**
 * Tells the other applications that share accounts that this application's accounts changed, so
 * that they sync with it.
 */
class SsoAccountsAnnouncer(
    private val context: Context,
    private val accountsProvider: SsoAccountsProvider,
    private val sharingPolicy: AccountSharingPolicy
) {

    enum class Reason { BOOTSTRAP, BACKUP }

    fun announce(reason: Reason) {
        if (sharingPolicy.isSharingDisabled) {
            return
        }
        for (application in accountsProvider.applications) {
            context.sendBroadcast(
                Intent(ACTION_ACCOUNTS_CHANGED)
                    .setPackage(application.packageName)
                    .putExtra(EXTRA_REASON, reason.name)
                    .putExtra(EXTRA_SENDER, context.packageName)
            )
        }
    }

    companion object {
        const val ACTION_ACCOUNTS_CHANGED = "com.yandex.passport.action.SSO_ACCOUNTS_CHANGED"
        const val EXTRA_REASON = "reason"
        const val EXTRA_SENDER = "sender"
    }
}
