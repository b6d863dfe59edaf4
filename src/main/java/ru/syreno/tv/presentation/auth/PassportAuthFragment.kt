/*
 * Runs the account-picker sign-in screen. A carousel lists the known passport accounts plus a
 * new-login tile. Picking an account starts the view model with that uid. Picking the new-login
 * tile launches the passport auth activity, whose result comes back through activityResultHandlers
 * under request code 29630. startAuth runs first: it either shows a dismissible tech info screen
 * or starts the view model with a uid taken from the arguments. The flags selectedUid,
 * loginRequested and webViewUnsupported are written by the click callbacks and newLogin, then read
 * by onAccountsLoaded and dismissFlow to restore focus and to decide what back does.
 */
package ru.syreno.tv.presentation.auth

import app.auth.accounts.AccountsAdapterDelegate
import accounts.NewLoginItem
import android.content.Intent
import android.os.Bundle
import android.view.InflateException
import android.view.View
import androidx.annotation.UiThread
import text2.toPassportUid as fromBundle
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportUid
import logging.Logger
import ru.syreno.domain.viewmodel.PassportAuthViewModel
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalCarousel
import ru.syreno.tv.utils.ErrorFragmentBackground
import ru.syreno.tv.utils.getErrorTitle
import ru.syreno.tv.utils.getRefreshButtonTitle
import ru.syreno.tv.utils.isWebViewAvailable
import ru.syreno.tv.utils.removeErrorFragments
import ru.syreno.tv.utils.showErrorFragmentWithDefaults
import ru.syreno.zeasn.tv.R
import security.buttonsOf
import subscriptions.releaseSubscription
import techinfo.TechInfoFragment

class PassportAuthFragment : BasePassportAuthFragment<PassportAuthViewModel>() {

    /**
     * Holds either a PassportUid or the NewLoginItem marker, and stays null otherwise;
     * onAccountsLoaded reads it once and clears it.
     */
    private var selectedUid: Any? = null

    /**
     * Set only by the new-login tile callback, before newLogin runs; cleared only by the reload
     * branch of dismissFlow.
     */
    private var loginRequested = false
    /**
     * Set when newLogin finds no WebView, so dismissFlow removes the error screen instead of
     * reloading accounts.
     */
    private var webViewUnsupported = false

    private lateinit var accountsGrid: HdHorizontalCarousel

    /**
     * The first callback serves account tiles and the second serves the new-login tile. Each
     * stores selectedUid before acting, so the next onAccountsLoaded can refocus the tile that was
     * clicked.
     */
    private val adapter by lazy {
        AccountsAdapterDelegate(
            {
                selectedUid = it.uid
                viewModel.start(requireContext(), uid = it.uid)
            },
            {
                selectedUid = NewLoginItem
                loginRequested = true
                newLogin()
            }
        )
    }

    override fun newLogin() {
        if (isWebViewAvailable(requireContext())) {
            val intent = viewModel.passportHelper.createAuthIntent(requireContext())
            // Results are dispatched by request code through activityResultHandlers, so launching
            // with a code that has no handler fails fast here with IllegalArgumentException.
            require(activityResultHandlers.containsKey(29630)) {
                "handler with requestCode 29630 not found in activityResultHandlers"
            }
            // If no activity can handle the auth intent, the view model is told the login failed
            // and nothing is launched.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                // The old auth subscription is dropped before leaving; the accounts state stays, as
                // clearing it would start a new login again. dismissFlow rebuilds the list with
                // loadAccounts while loginRequested is set.
                releaseSubscription(viewModel.authSubscription)
                // A failure to launch is only logged, and loginRequested stays as it was.
                try {
                    startActivityForResult(intent, 29630)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            } else {
                viewModel.onLoginFailed()
            }
        } else {
            webViewUnsupported = true
            fragmentHost.showErrorFragmentWithDefaults(
                InflateException("WebView is not supported"),
                title = getString(R.string.error_web_view_not_found_for_auth_title),
                subtitle = getString(R.string.error_web_view_not_found_for_auth_subtitle)
            )
        }
    }

    @UiThread
    override fun startAuth(view: View) {
        // When this argument is true, the view model is not started; the user must press the login
        // button, which calls newLogin.
        val noConfirmation = requireArguments().getBoolean("DT_DEAUTHTORIZE_KEY", false)
        if (noConfirmation) {
            val host = fragmentHost
            val title: String? = getString(R.string.error_dt_deauthorize_title)
            val buttonTitle: String? = getString(R.string.button_title_login)
            val onButtonClick = { newLogin() }
            val background = ErrorFragmentBackground.MARTIAN
            // shown only when no tech info screen is added yet
            val canShow = host.getFragments()?.none {
                it.tag == TechInfoFragment::class.java.simpleName && it.isAdded
            } ?: false
            if (canShow) {
                val errorFragment = TechInfoFragment()
                errorFragment.layoutResId = R.layout.fragment_tech_info
                errorFragment.iconResId = 0
                errorFragment.backgroundResId = background.backgroundResId
                errorFragment.title = title ?: getErrorTitle(host.context, null)
                errorFragment.buttons = buttonsOf(
                    (buttonTitle ?: getRefreshButtonTitle(host.context, null)) to onButtonClick
                )
                errorFragment.isDismissible = true
                host.addFragment(errorFragment)
            }
        } else {
            // The uid comes from a nested bundle; when that bundle is absent, uid is null.
            viewModel.start(
                context = requireContext(),
                uid = arguments?.getBundle("PASSPORT_UID_KEY")?.fromBundle()
            )
        }
    }

    override fun onAccountsLoaded(accounts: List<PassportAccount>) {
        val oldSelectedUid = selectedUid
        selectedUid = null

        adapter.setItems(accounts + NewLoginItem)

        // Example: accounts A(uid 5) and B(uid 7) with selectedUid uid 7 give items [A, B,
        // NewLogin] and index 1. A selectedUid of NewLoginItem gives 2. A null selectedUid, or a
        // uid that is no longer present (-1), falls back to 0.
        val index = when (oldSelectedUid) {
            is PassportUid -> adapter.items.indexOfFirst { it is PassportAccount && it.uid == oldSelectedUid }
            NewLoginItem -> adapter.items.indexOfFirst { it == oldSelectedUid }
            else -> null
        }?.takeIf { it >= 0 } ?: 0

        accountsGrid.scrollToPositionAndAlign(adapterPosition = index)
        accountsGrid.requestFocus()
    }

    /**
     * Must map 29630, or the require check in newLogin throws.
     */
    override val activityResultHandlers: Map<Int, (Intent?) -> Unit> by lazy {
        mapOf(
            29630 to viewModel::onPassportLoginResult
        )
    }

    override fun dismissFlow() {
        // This branch only clears the WebView error and keeps loginRequested true, so a second
        // dismiss takes the reload branch below.
        if (loginRequested && webViewUnsupported) {
            fragmentHost.removeErrorFragments()
            webViewUnsupported = false
        } else if (loginRequested) {
            loginRequested = false
            releaseSubscription(viewModel.authSubscription)
            viewModel.loadAccountsInner()
        } else {
            // With no login in progress, dismissing leaves the screen. If navigator is null, nothing
            // happens.
            viewModel.navigator?.back()
        }
    }

    override fun onBackPressed(): Boolean {
        dismissFlow()
        // Back is always consumed here, even when navigator is null.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountsGrid = view.findViewById(R.id.accounts)
        accountsGrid.adapter = adapter
    }
}
