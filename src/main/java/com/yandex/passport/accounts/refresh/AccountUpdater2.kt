package com.yandex.passport.accounts.refresh

import android.accounts.AccountManager
import android.content.Context
import com.yandex.passport.account.AccountRow
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.analytics.PassportEvents
import com.yandex.passport.database.PreferencesHelper

/**
 * Writes the accounts sign-in keeps in the device's AccountManager, in the form
 * [AccountsRetriever] reads them.
 */
class AccountUpdater2(
    private val context: Context,
    @JvmField val accountsRetriever: AccountsRetriever,
    @JvmField val preferencesHelper: PreferencesHelper
) {

    interface Callback {
        fun onSuccess()

        fun onFailure(ex: Exception)
    }

    private val accountManager: AccountManager
        get() = AccountManager.get(context)

    /**
     * Adds the account with its row; an account of that name already stored is written over.
     */
    @JvmOverloads
    fun addAccount(account: MasterAccount, event: PassportEvents.EventName? = null, sync: Boolean = true) {
        val row = account.extra ?: return
        if (!accountManager.addAccountExplicitly(row.toAccount(), row.masterTokenValue, null)) {
            writeRow(row)
        } else {
            writeUserData(row)
        }
    }

    @JvmOverloads
    fun updateAccount(account: MasterAccount, event: PassportEvents.EventName? = null, sync: Boolean = true) {
        account.extra?.let { writeRow(it) }
    }

    /**
     * The account stays but can no longer sign in: its master token is dropped.
     */
    fun invalidateMasterToken(account: MasterAccount) {
        accountManager.setPassword(account.account, null)
    }

    fun removeAccount(account: MasterAccount, callback: Callback, background: Boolean) {
        try {
            if (accountManager.removeAccountExplicitly(account.account)) {
                callback.onSuccess()
            } else {
                callback.onFailure(IllegalStateException("account ${account.uid} was not removed"))
            }
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }

    fun removeAccount(account: MasterAccount) {
        accountManager.removeAccountExplicitly(account.account)
    }

    /**
     * Keeps the value in the account's stash cell; a null value empties the cell.
     */
    fun stashValue(account: MasterAccount, cell: String, value: String?) {
        accountManager.setUserData(account.account, AccountsRetriever.KEY_STASH, account.stash.setCell(cell, value).toJson())
    }

    fun stashValues(accounts: List<MasterAccount>, cell: String, value: String?) {
        accounts.forEach { stashValue(it, cell, value) }
    }

    /**
     * Writes the account's extra data and drops the time its user info was read, so the next
     * refresh fetches the user info anew.
     */
    fun refreshAccountInfo(account: MasterAccount, extraDataBody: String) {
        accountManager.setUserData(account.account, AccountsRetriever.KEY_EXTRA_DATA, extraDataBody)
        resetAccount(account)
    }

    /** The stored user info is current as of the time that [meta] gives; its body stays. */
    fun updateFreshnessToken(account: MasterAccount, meta: String) {
        accountManager.setUserData(account.account, AccountsRetriever.KEY_USER_INFO_META, meta)
    }

    /**
     * The stored user info counts as never read: its read time and freshness token are dropped.
     */
    fun resetAccount(account: MasterAccount) {
        accountManager.setUserData(account.account, AccountsRetriever.KEY_USER_INFO_META, null)
    }

    private fun writeRow(row: AccountRow) {
        accountManager.setPassword(row.toAccount(), row.masterTokenValue)
        writeUserData(row)
    }

    private fun writeUserData(row: AccountRow) = with(accountManager) {
        val account = row.toAccount()
        setUserData(account, AccountsRetriever.KEY_UID, row.uidString)
        setUserData(account, AccountsRetriever.KEY_USER_INFO_BODY, row.userInfoBody)
        setUserData(account, AccountsRetriever.KEY_USER_INFO_META, row.userInfoMeta)
        setUserData(account, AccountsRetriever.KEY_STASH, row.stashBody)
        setUserData(account, AccountsRetriever.KEY_ACCOUNT_TYPE, row.legacyAccountType)
        setUserData(account, AccountsRetriever.KEY_AFFINITY, row.legacyAffinity)
        setUserData(account, AccountsRetriever.KEY_EXTRA_DATA, row.legacyExtraDataBody)
    }
}
