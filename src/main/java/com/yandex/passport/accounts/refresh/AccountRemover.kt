/*
 * Removes a Passport account by uid once the calling app is allowed to. removeAccount checks the
 * package name against a fixed list, falls back to a boolean resource, reports the result, and
 * then either throws or calls removeAccountBlocking. That method finds the account in the current
 * snapshot, passes it to the updater with a callback, and blocks the calling thread on a one-count
 * latch until the callback fires.
 */
package com.yandex.passport.accounts.refresh

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Helper service for removing Passport accounts
 *
 */
class AccountRemover(
    private val context: Context,
    private val accountsRetriever: AccountsRetriever,
    private val accountsUpdater: AccountUpdater2,
    private val eventReporter: EventReporter
) {
    companion object {
        /**
         * Each entry is tested as a substring of the app's package name, so "ru.yandex.mail.beta"
         * would match "ru.yandex.mail".
         */
        private val allowedPackages = arrayOf(
            "ru.yandex.mail",
            "ru.yandex.disk",
            "com.yandex.passport.testapp",
            "yandex.auto"
        )
    }

    fun removeAccount(uid: Uid) {
        var allowed = allowedPackages.any(context.packageName::contains)
        if (!allowed) {
            // The resource flag is read only when no listed entry matched.
            allowed = context.resources.getBoolean(R.bool.passport_accounts_remove_allowed)
        }
        // The decision is reported before the throw, so denied attempts are recorded too.
        eventReporter.reportAccountRemovalAllowed(allowed)
        if (allowed) {
            removeAccountBlocking(uid, true)
        } else {
            throw PassportRuntimeUnknownException("Unauthorized attempt to remove account.")
        }
    }

    fun removeAccountBlocking(uid: Uid, background: Boolean) {
        val masterAccountsCurrentState = accountsRetriever.retrieve()
        // An unknown uid removes nothing and returns without error.
        val account: MasterAccount? = masterAccountsCurrentState.findByUid(uid)
        if (account != null) {
            val exceptionAtomicReference = AtomicReference<Throwable>()
            val blocker = CountDownLatch(1)
            accountsUpdater.removeAccount(
                account,
                RemoveAccountCallback(blocker, uid, exceptionAtomicReference),
                background
            )
            // The callback releases the latch and stores any failure in the reference
            try {
                // Waits with no time limit.
                blocker.await()
            } catch (e: InterruptedException) {
                throw PassportRuntimeUnknownException("timeout while waiting for account removal")
            }

            // A stored failure is wrapped, so callers always get PassportRuntimeUnknownException.
            if (exceptionAtomicReference.get() != null) {
                throw PassportRuntimeUnknownException(exceptionAtomicReference.get())
            }
        }
    }
}
