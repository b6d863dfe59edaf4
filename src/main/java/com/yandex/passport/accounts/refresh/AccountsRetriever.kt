/*
 * Reads every account of the SDK's account type from the device's AccountManager into an
 * AccountsSnapshot, one AccountRow per account. The master token is read from the account's
 * password, and the row's other fields from user data under the companion's keys, which
 * AccountUpdater2 also writes with.
 */
package com.yandex.passport.accounts.refresh

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.yandex.passport.account.AccountConstants
import com.yandex.passport.account.AccountRow
import com.yandex.passport.account.AccountsSnapshot

/**
 * Reads the accounts sign-in keeps in the device's AccountManager: the master token is the
 * account's password, the other fields of its row are its user data.
 */
class AccountsRetriever(private val context: Context) {

    private val accountManager: AccountManager
        get() = AccountManager.get(context)

    /**
     * Accounts of other types are left out; with none stored the snapshot's list is empty.
     */
    fun retrieve(): AccountsSnapshot =
        AccountsSnapshot(accountManager.getAccountsByType(AccountConstants.ACCOUNT_TYPE).map { readRow(it) })

    fun readRow(account: Account): AccountRow = with(accountManager) {
        // Arguments are positional, so their order must match AccountRow's constructor; a key
        // never written reads as null.
        AccountRow(
            account.name,
            getPassword(account),
            getUserData(account, KEY_UID),
            getUserData(account, KEY_USER_INFO_BODY),
            getUserData(account, KEY_USER_INFO_META),
            getUserData(account, KEY_STASH),
            getUserData(account, KEY_ACCOUNT_TYPE),
            getUserData(account, KEY_AFFINITY),
            getUserData(account, KEY_EXTRA_DATA)
        )
    }

    /**
     * Renaming a key leaves values already stored under the old name unread.
     */
    companion object {
        const val KEY_UID = "uid"
        const val KEY_USER_INFO_BODY = "user_info_body"
        const val KEY_USER_INFO_META = "user_info_meta"
        const val KEY_STASH = "stash"
        const val KEY_ACCOUNT_TYPE = "account_type"
        const val KEY_AFFINITY = "affinity"
        const val KEY_EXTRA_DATA = "extra_data"
    }
}
