package com.yandex.passport.ui.domik.login.observers

import com.yandex.passport.account.AccountsSnapshot
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount

/**
 * Adapts the three-argument callback to launchAccountSelector. It passes the snapshot, accounts and
 * properties unchanged and in the same order.
 */
class AccountsLoadedReference(
    private val viewModel: AccountSelectionViewModel
) : Function3<AccountsSnapshot, List<MasterAccount>, LoginProperties, Unit> {
    override fun invoke(
        snapshot: AccountsSnapshot,
        accounts: List<MasterAccount>,
        loginProperties: LoginProperties
    ) {
        viewModel.launchAccountSelector(snapshot, accounts, loginProperties)
    }
}
