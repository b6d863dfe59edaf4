/*
 * Sends one broadcast per sharing application, telling it that this application's accounts
 * changed. Each broadcast carries the reason's name and this package as the sender. No broadcast
 * goes out while the policy turns sharing off.
 */
package com.yandex.passport.sso.core.task

import android.content.Context
import android.content.Intent
import com.yandex.passport.model.AccountSharingPolicy
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.model.SsoAccountsProvider
import com.yandex.passport.model.SsoStorage
import dagger.Lazy

/**
 * Tells the other applications that share accounts that this application's accounts changed, so
 * that they sync with it.
 */
class SsoAccountsAnnouncer(
    private val context: Context,
    private val accountsProvider: SsoAccountsProvider,
    private val sharingPolicy: AccountSharingPolicy
) {

    /** The graph's form (SsoAccountsReporterFactory). */
    constructor(
        context: Context,
        accountsProvider: SsoAccountsProvider,
        sharingPolicy: AccountSharingPolicy,
        eventReporter: EventReporter,
        storage: SsoStorage,
        syncHelper: Lazy<SsoAccountsSyncHelper>
    ) : this(context, accountsProvider, sharingPolicy)

    enum class Reason { BOOTSTRAP, BACKUP }

    fun announce(reason: Reason) {
        if (sharingPolicy.isSharingDisabled) {
            return
        }
        // The application list is queried afresh on each announce. An empty list sends nothing.
        for (application in accountsProvider.applications) {
            // setPackage limits each broadcast to that one application's receivers, so the
            // announcement goes only to the packages found by the provider.
            context.sendBroadcast(
                Intent(ACTION_ACCOUNTS_CHANGED)
                    .setPackage(application.packageName)
                    .putExtra(EXTRA_REASON, reason.name)
                    .putExtra(EXTRA_SENDER, context.packageName)
            )
        }
    }

    companion object {
        /**
         * Receivers match on this action, and read the reason and sender from the extras named
         * below.
         */
        const val ACTION_ACCOUNTS_CHANGED = "com.yandex.passport.action.SSO_ACCOUNTS_CHANGED"
        const val EXTRA_REASON = "reason"
        const val EXTRA_SENDER = "sender"
    }
}
