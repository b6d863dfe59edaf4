/*
 * Base for passport authorization screens. When the view is created, it observes the view model's
 * authorization state and starts the flow. renderAuthState reduces each state to flags, updates
 * the message area hosted in authDock, and then either starts a new login, dismisses the flow, or
 * hands accounts to the subclass, in that priority. Activity results are dispatched by request
 * code to handlers that subclasses supply.
 */
package ru.syreno.tv.presentation.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import app.callbacks2.AccountsState
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.exception.PassportException
import ru.Marker
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel
import app.state2.ResourceState as State
import ru.syreno.domain.viewmodel.state.setContent
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

/**
 * Authorization fragment
 */
abstract class BasePassportAuthFragment<VM : BasePassportAuthViewModel> : BaseFragment(), Marker {
    companion object {
        const val DEFAULT_REQUEST_CODE: Int = 0
    }

    /**
     * This must be assigned before onViewCreated, which both observes and starts it.
     */
    lateinit var viewModel: VM
    val fragmentHost by lazy { createChildFragmentHost(R.id.authDock) }

    abstract fun onAccountsLoaded(accounts: List<PassportAccount>)
    abstract fun newLogin()
    abstract val activityResultHandlers: Map<Int, (Intent?) -> Unit>

    /**
     * Request codes without a handler fall through to default handling. For a handled code, a
     * cancelled result sets NoAccounts, which renderAuthState turns into dismissFlow, and any
     * other non-OK code reports a login failure.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultHandlers[requestCode]?.let {
            when (resultCode) {
                Activity.RESULT_OK -> it(data)
                Activity.RESULT_CANCELED -> {
                    viewModel.authStateLiveData.setContent(AccountsState.NoAccounts.INSTANCE)
                }
                else -> viewModel.onLoginFailed()
            }
        } ?: super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.authStateLiveData, ::renderAuthState)
        startAuth(view)
    }

    @UiThread
    open fun startAuth(view: View) {
        viewModel.start(requireContext(), null)
    }

    open fun dismissFlow() {
        viewModel.navigator?.close()
    }

    private fun renderAuthState(state: State<AccountsState>?) {
        var needLoading = false
        var forceDismiss = false
        var forceNewLogin = false

        var accounts: List<PassportAccount>? = null
        var error: Throwable? = null

        val accountsState = state?.content
        val stateError = state?.error

        // Branches are checked in order, so loading wins over an error and an error wins over
        // content. A loading state that also carries content only shows the loading message.
        when {
            state?.loading == true -> {
                needLoading = true
            }
            stateError != null -> when (stateError) {
                is PassportException -> {
                    forceNewLogin = true
                }

                else -> {
                    error = stateError
                }
            }
            else -> when (accountsState) {
                is AccountsState.NoAccounts -> {
                    forceDismiss = true
                }
                is AccountsState.Unauthorized -> {
                    // Unauthorized keeps the message area shown without starting a new login.
                    needLoading = true
                }
                is AccountsState.Accounts -> {
                    if (accountsState.accounts.isNotEmpty()) {
                        accounts = accountsState.accounts
                    } else {
                        forceNewLogin = true
                    }
                }
                // no state or no content yet: start a new login
                else -> {
                    forceNewLogin = true
                }
            }
        }

        // The flag is true for the loading, dismiss and new-login cases, and false when accounts
        // are listed or an error is set.
        fragmentHost.showOrClearMessageWithDefaults(needLoading || forceDismiss || forceNewLogin)
        // The error's button calls newLogin, so it retries the whole flow.
        fragmentHost.showExtendedError(error, onButtonClick = ::newLogin)

        // Only the first matching action runs. For example, an empty Accounts list sets
        // forceNewLogin and calls newLogin, never onAccountsLoaded.
        when {
            forceNewLogin -> newLogin()
            forceDismiss -> dismissFlow()
            accounts != null -> onAccountsLoaded(accounts)
        }
    }
}
