/*
 * Pulls another application's accounts through a content provider call and adds those whose uid
 * the device does not hold yet. It also offers this application's own account rows for the others
 * to read. Both directions are cut off by the sharing policy: the offered list becomes empty and
 * the incoming sync returns early.
 */
package com.yandex.passport.sso.core.task

import android.content.Context
import android.net.Uri
import com.yandex.passport.account.sync.AccountLastActionHelper
import com.yandex.passport.accounts.refresh.AccountRemover
import com.yandex.passport.accounts.refresh.AccountUpdater
import com.yandex.passport.accounts.refresh.AccountUpdater2
import com.yandex.passport.accounts.refresh.AccountsRetriever
import com.yandex.passport.model.Account2
import com.yandex.passport.model.AccountSharingPolicy
import com.yandex.passport.model.SsoAccountsBundleProvider
import com.yandex.passport.model.SsoAccountsException
import com.yandex.passport.model.SsoStorage
import com.yandex.passport.analytics.EventReporter

/**
 * Shares this application's accounts with the other applications of its group, and takes in
 * theirs: an account the device does not hold yet is added. Nothing is shared while the sharing
 * policy turns sharing off.
 */
class SsoAccountsSyncHelper(
    private val context: Context,
    private val accountsRetriever: AccountsRetriever,
    private val accountUpdater: AccountUpdater2,
    private val sharingPolicy: AccountSharingPolicy
) {

    /** The graph's form (SsoTaskRunnerFactory): the context is the storage's. */
    constructor(
        accountUpdater: AccountUpdater,
        accountRemover: AccountRemover,
        accountsRetriever: AccountsRetriever,
        lastActionHelper: AccountLastActionHelper,
        ssoStorage: SsoStorage,
        sharingPolicy: AccountSharingPolicy,
        eventReporter: EventReporter
    ) : this(ssoStorage.context, accountsRetriever, accountUpdater.accountsUpdater, sharingPolicy)

    enum class Action { BOOTSTRAP, INSERT }

    enum class Source { RECEIVER, BOOTSTRAP }

    val accounts: List<Account2>
        get() = if (sharingPolicy.isSharingDisabled) emptyList() else accountsRetriever.retrieve().rows.map { Account2(it) }

    fun sync(accounts: List<Account2>, callingPackageName: String, action: Action) {
        if (sharingPolicy.isSharingDisabled) {
            return
        }
        // One snapshot is taken before the loop, so uids are looked up against the accounts held
        // at the start. If the incoming list holds the same uid twice, both copies are missing
        // from the snapshot and both reach addAccount.
        val snapshot = accountsRetriever.retrieve()
        for (account in accounts) {
            // Rows that do not convert to an account record are skipped.
            val record = account.row.toAccountRecord() ?: continue
            // An account already held under the same uid is left as it is; only unknown uids are
            // added.
            if (snapshot.findByUid(record.uid) == null) {
                accountUpdater.addAccount(record)
            }
        }
    }

    /**
     * Asks the application's provider for its accounts, then takes them in.
     */
    @Throws(SsoAccountsException::class)
    fun sync(packageName: String, action: Action) {
        val answer = try {
            context.contentResolver.call(Uri.parse("content://$packageName$AUTHORITY_SUFFIX"), METHOD_GET_ACCOUNTS, null, null)
        } catch (e: Exception) {
            // Any failure of the call, including a missing provider, becomes an
            // SsoAccountsException that keeps the cause.
            throw SsoAccountsException("Failed to read the accounts of $packageName", e)
        } ?: throw SsoAccountsException("No answer from $packageName")
        // An error the other application put into its answer bundle is thrown here, before any
        // account is read.
        SsoAccountsBundleProvider.throwIfError(answer)
        // The answer's accounts are unbundled and passed on to the list form of sync, with the
        // same package and action.
        sync(Account2.bundler.fromBundle(answer), packageName, action)
    }

    companion object {
        const val AUTHORITY_SUFFIX = ".passport.sso"
        const val METHOD_GET_ACCOUNTS = "getAccounts"
    }
}
