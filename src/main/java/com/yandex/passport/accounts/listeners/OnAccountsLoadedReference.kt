/*
 * Adapts the view model's account-loading handler into a three-argument function, so it can be
 * passed wherever a callback taking a snapshot, an account list and login properties is expected.
 */
package com.yandex.passport.accounts.listeners

import com.yandex.passport.account.AccountsSnapshot
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to LinkHandlingViewModel.onAccountsLoaded.
class OnAccountsLoadedReference(viewModel: LinkHandlingViewModel) : FunctionReferenceImpl(
    3, viewModel, LinkHandlingViewModel::class.java, "onAccountsLoaded",
    "onAccountsLoaded(Lcom/yandex/passport/internal/AccountsSnapshot;Ljava/util/List;Lcom/yandex/passport/internal/LoginProperties;)V", 0
), Function3<AccountsSnapshot, List<MasterAccount>, LoginProperties, Any?> {

    override fun invoke(snapshot: AccountsSnapshot, list: List<MasterAccount>, loginProperties: LoginProperties) {
        // The stored receiver is cast back to the view model and handed, with the arguments in the
        // same order, to the static form of the handler.
        LinkHandlingViewModel.onAccountsLoadedStatic(this.receiver as LinkHandlingViewModel, snapshot, list, loginProperties)
    }
}
