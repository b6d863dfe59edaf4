/*
 * Picks the login screen to open for a login request. startLogin runs an accounts-filtering task,
 * and that task's callback picks a preselected account from the snapshot. The callback then posts
 * the chosen account and the filtered list as one AccountsResult to a single-event live data.
 * createLoginIntent takes such a selected account and account list, along with the login
 * properties, and returns an intent for one of four activities chosen by a fixed branch order.
 */
package com.yandex.passport.login.routing

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.account.AccountsSnapshot
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.accounts.refresh.AccountsSource
import com.yandex.passport.auth.flow.AccountsFilterTask
import com.yandex.passport.internal.parcel.WebViewProperties.LoginArgsBuilder
import com.yandex.passport.internal.preferences.FrozenExperiments
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity
import com.yandex.passport.internal.ui.fragment.BaseViewModel2
import com.yandex.passport.internal.ui.social.MailPasswordLoginActivity
import com.yandex.passport.internal.ui.tv.AuthInWebViewActivity
import com.yandex.passport.ui.widget.SingleEventLiveData

class AuthRouterViewModel(
    private val accountsRetriever: AccountsSource
) : BaseViewModel2() {
    /**
     * Filled by postValue in onAccountsLoaded, so the callback may deliver its result from any
     * thread.
     */
    val accountsLiveData: SingleEventLiveData<AccountsResult> = SingleEventLiveData()

    /**
     * The task's completion callback is onAccountsLoaded, so each startLogin call ends in at most
     * one post to accountsLiveData from this path.
     */
    private val accountsLoader: AccountsFilterTask = addInteraction(
        AccountsFilterTask(
            accountsRetriever,
            ::onAccountsLoaded
        )
    )

    fun startLogin(loginProperties: LoginProperties) {
        accountsLoader.execute(loginProperties)
    }

    private fun onAccountsLoaded(
        accountsSnapshot: AccountsSnapshot,
        accounts: List<MasterAccount>,
        loginProperties: LoginProperties
    ) {
        // The chosen account is null when no lookup matches, and the full filtered list is still
        // posted.
        val account = selectAccount(accountsSnapshot, loginProperties)
        accountsLiveData.postValue(AccountsResult(account, accounts))
    }

    private fun selectAccount(
        accountsSnapshot: AccountsSnapshot,
        loginProperties: LoginProperties
    ): MasterAccount? {
        // Precedence is uid, then account name, then login hint looked up as a name. If the uid is
        // set but not found, the result is null, even when a name that would match is also set.
        return when {
            loginProperties.selectedUid != null -> accountsSnapshot.findByUid(loginProperties.selectedUid!!)
            loginProperties.selectedAccountName != null -> accountsSnapshot.findByName(
                loginProperties.selectedAccountName!!
            )
            loginProperties.loginHint != null -> accountsSnapshot.findByName(loginProperties.loginHint!!)
            else -> null
        }
    }

    fun createLoginIntent(
        context: Context,
        selectedAccount: MasterAccount?,
        masterAccounts: List<MasterAccount>,
        loginProperties: LoginProperties,
        frozenExperiments: FrozenExperiments
    ): Intent {
        val additionOnly = loginProperties.isAdditionOnlyRequired
        val registrationOnly = loginProperties.isRegistrationOnlyRequired
        // Since && binds tighter than ||, a uid counts only when its account was found. A set
        // account name or a non-empty hint counts even with no match. For example, uid = 5 with no
        // account found and no name or hint gives false.
        val hasSelectedAccount: Boolean = loginProperties.selectedUid != null && selectedAccount != null ||
                loginProperties.selectedAccountName != null ||
                !TextUtils.isEmpty(loginProperties.loginHint)

        // for mailish-other social provider only gimap login available
        val mailishOther = loginProperties.socialConfiguration == PassportSocialConfiguration.MAILISH_OTHER
                || selectedAccount != null && "other" == selectedAccount.socialProviderCode

        val bindPhonePopup = loginProperties.bindPhoneProperties?.uid != null
        val socialPopup = loginProperties.socialRegistrationProperties.uid != null
        val isSocial = loginProperties.socialConfiguration != null

        val isBackButtonHidden = loginProperties.visualProperties.isBackButtonHidden

        // The first true branch wins. The TV web view is reached only for addition-only requests
        // on leanback devices, and the mailish-other check comes before any Domik branch.
        return when {
            // leanback feature marks a TV device
            additionOnly && context.packageManager.hasSystemFeature("android.software.leanback") -> {
                AuthInWebViewActivity.createIntent(
                    context,
                    LoginArgsBuilder()
                        .setTheme(loginProperties.theme)
                        .setEnvironment(loginProperties.filter.primaryEnvironment)
                        .setShowSkipButton(false)
                        .build()
                )
            }
            mailishOther -> {
                MailPasswordLoginActivity.createIntent(context, loginProperties, selectedAccount?.primaryDisplayName)
            }
            // Any one of these flags sends the user to Domik and carries the computed
            // hasSelectedAccount.
            bindPhonePopup || hasSelectedAccount || additionOnly || registrationOnly ||
                    isSocial || socialPopup || isBackButtonHidden -> {
                DomikActivity.createIntent(
                    context,
                    loginProperties,
                    masterAccounts,
                    selectedAccount,
                    hasSelectedAccount,
                    true,
                    frozenExperiments
                )
            }
            // The account selector is reached only when no flag above is set and at least one
            // account exists.
            masterAccounts.isNotEmpty() -> {
                AccountSelectorActivity.createIntent(
                    context,
                    loginProperties,
                    masterAccounts,
                    frozenExperiments
                )
            }
            else -> {
                // This branch is reached only when hasSelectedAccount is false and the list is
                // empty, so false is passed for it.
                DomikActivity.createIntent(
                    context,
                    loginProperties,
                    masterAccounts,
                    selectedAccount,
                    false,
                    true,
                    frozenExperiments
                )
            }
        }
    }

    /**
     * Pairs the account found by selectAccount, which may be null, with the filtered accounts, for
     * use with createLoginIntent.
     */
    class AccountsResult(val selectedAccount: MasterAccount?, val masterAccounts: List<MasterAccount>)
}
