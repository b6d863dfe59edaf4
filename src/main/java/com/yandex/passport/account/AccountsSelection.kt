package com.yandex.passport.account

/**
 * A choice among the device's accounts. With auto-login, only those that may be signed in to
 * without the user (authorized and enabled); without it, every account.
 */
class AccountsSelection(private val autoLogin: Boolean) {

    fun setAutoLogin(autoLogin: Boolean) = AccountsSelection(autoLogin)

    fun filterAccounts(accounts: List<MasterAccount>): List<MasterAccount> =
        if (autoLogin) accounts.filter { it.isAuthorized && it.isEnabled } else accounts
}
