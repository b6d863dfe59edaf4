package com.yandex.passport.account.storage.accounts

import android.accounts.Account
import com.yandex.passport.account.Clock
import com.yandex.passport.account.ModernAccount
import com.yandex.passport.accounts.refresh.AccountUpdater2
import com.yandex.passport.accounts.refresh.AccountsRetriever
import com.yandex.passport.api.backend.ClientChooser

/**
 * Brings a stored account's profile up to date with the sign-in server. A manual sync always
 * asks the server; any other sync only once the stored profile is older than [REFRESH_PERIOD_SECONDS].
 */
open class AccountSynchronizer(
    private val accountsRetriever: AccountsRetriever,
    private val accountUpdater: AccountUpdater2,
    private val clientChooser: ClientChooser,
    private val clock: Clock
) {

    fun syncAccount(account: Account, manual: Boolean) {
        val stored = accountsRetriever.retrieve().findByName(account.name) as? ModernAccount ?: return
        if (!manual && clock.currentTimeSeconds() - stored.userInfo.timestamp < REFRESH_PERIOD_SECONDS) {
            return
        }
        val userInfo = clientChooser.getBackendClient(stored.uid.environment).getAccountInfo(stored.masterToken)
        accountUpdater.updateAccount(stored.withUserInfo(userInfo))
    }

    companion object {
        const val REFRESH_PERIOD_SECONDS = 24 * 60 * 60
    }
}
