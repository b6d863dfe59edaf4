/*
 * A web page for a URL passed in the arguments is shown here, bound to one chosen account. The
 * account can come from the arguments, from onAccountSelected or from an activity result with
 * request code 101. Each path stores it in the account field and asks the view model to set the
 * URL for it. When no account is known, the view starts a login instead, and onNoAccount then
 * closes the activity. Build the fragment with newInstance, because the URL is read from the
 * "param_url" argument and is required.
 */
package com.yandex.passport.auth.qr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.R
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.ui.domik.login.observers.AccountSelectionViewModel

class AuthQrFragment : BaseWebAmFragment<AccountSelectionViewModel>() {

    /**
     * This field is null until an account arrives. onNoAccount, reload and onViewCreated use it to
     * choose between showing the page and logging in.
     */
    private var account: MasterAccount? = null

    /**
     * The URL is parsed on first use from the string that newInstance stored. error throws
     * IllegalStateException if the argument is absent.
     */
    private val url by lazy {
        Uri.parse(arguments?.getString("param_url") ?: error("missing url param to run fragment"))
    }

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen =
        DomikStatefulReporter.Screen.AUTH_VIA_QR

    /**
     * The account is stored so that a later reload or view recreation reuses it instead of
     * starting a login.
     */
    override fun onAccountSelected(account: MasterAccount) {
        this.account = account
        viewModel.setUrlForAccount(url, account)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 101 with RESULT_OK and non-null data is handled. If the extras are
        // missing or the result holds no master account, the page is left as it is. This path
        // stores the account.
        if (requestCode == 101 &&
            resultCode == Activity.RESULT_OK && data != null
        ) {
            DomikResult.fromBundle(data.extras ?: return)?.masterAccount?.let {
                account = it
                viewModel.setUrlForAccount(url, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.passport_fragment_auth_qr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts before the account branch below calls setUrlForAccount or startLogin.
        viewModel.urlLiveData.observe(
            viewLifecycleOwner,
            UriChangeObserver<Any>(this)
        )

        // Recreating the view takes the account from the arguments, keeping one picked through
        // onAccountSelected when the arguments hold none.
        account = arguments?.getParcelable("param_account") ?: account
        // A local copy lets the null check smart-cast, which a mutable field does not allow.
        val selectedAccount = account
        if (selectedAccount == null) {
            viewModel.startLogin(domikComponent().loginProperties)
        } else {
            viewModel.setUrlForAccount(url, selectedAccount)
        }
    }

    /**
     * The activity is closed only when no account was ever picked. Otherwise the current page
     * stays open.
     */
    override fun onNoAccount() {
        if (account == null) activity?.finish()
    }

    /**
     * Reload makes the same choice as onViewCreated, but it uses the current field without
     * rereading the arguments. A retry after a login failure with no account therefore starts the
     * login again.
     */
    override fun reload() {
        val selectedAccount = account
        if (selectedAccount != null) {
            viewModel.setUrlForAccount(url, selectedAccount)
        } else {
            viewModel.startLogin(domikComponent().loginProperties)
        }
    }

    /**
     * The base class's accountLauncher is passed in, so account picks started from the view model
     * use the launcher registered in BaseWebAmFragment.
     */
    override fun createViewModel(component: PassportComponent): AccountSelectionViewModel {
        return AccountSelectionViewModel(
            domikComponent().frozenExperiments,
            accountLauncher,
            component.urlRestorer,
            component.accountOperations2,
            component.accountsSource
        )
    }

    companion object {

        /**
         * The account may be null, and in that case onViewCreated starts a login. The Uri is
         * stored as a string and parsed back by the lazy url property.
         */
        fun newInstance(track: AuthTrack, account: MasterAccount?, uri: Uri): AuthQrFragment {
            return AuthQrFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("track", track)
                    putParcelable("param_account", account)
                    putString("param_url", uri.toString())
                }
            }
        }
    }
}
