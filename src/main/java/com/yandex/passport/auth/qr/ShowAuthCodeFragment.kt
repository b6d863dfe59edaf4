/*
 * Shows an authorization-code web page for one account. newInstance puts the track, the account
 * UID and the page URL into the fragment arguments, and the lazily read uid and url then drive the
 * view model. When the view is created, the fragment asks the view model to log in with that URL
 * and starts observing URL updates and the auth result. reload repeats the same URL login, while
 * onRetry logs in by UID alone.
 */
package com.yandex.passport.auth.qr

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.R
import com.yandex.passport.account.Uid
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.ui.domik.login.observers.AccountChooserViewModel
import com.yandex.passport.internal.analytics.DomikStatefulReporter

/**
 * Экран показа кода авторизации. Получает трек, UID аккаунта и URL страницы.
 */

internal class ShowAuthCodeFragment : BaseWebAmFragment<AccountChooserViewModel>() {

    /**
     * Read on first access, not when the fragment is built, so a missing "param_url" argument
     * throws IllegalStateException only when url is first used. The key must match the one that
     * newInstance writes.
     */
    private val url: String by lazy {
        val url = arguments?.getString("param_url")
        url ?: throw IllegalStateException("missing url param to run fragment")
    }
    /**
     * Like url, this is resolved lazily and throws IllegalStateException on first use if the
     * "param_uid" parcelable is absent.
     */
    private val uid: Uid by lazy {
        val uid = arguments?.getParcelable<Uid>("param_uid")
        uid ?: throw IllegalStateException("missing uid param to run fragment")
    }

    override fun getAnalyticsType(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.SHOW_AUTH_CODE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.passport_fragment_show_auth_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // start loading page
        viewModel.loginWithUrl(uid, Uri.parse(url))
        // Both observers are bound to viewLifecycleOwner, so LiveData drops them when the
        // fragment's view is destroyed. authResults is observed through observeOnce rather than
        // observe.
        viewModel.urlLiveData.observe(viewLifecycleOwner, UrlUpdateObserver<Any>(this))
        viewModel.authResults.observeOnce(viewLifecycleOwner, ChangePasswordObserver<Any>(this))
    }

    override fun createViewModel(component: PassportComponent): AccountChooserViewModel {
        return AccountChooserViewModel(
            component.accountsSource,
            component.clientChooser,
            component.contextUtils,
            component.urlRestorer,
            component.accountOperations2
        )
    }

    /**
     * Unlike reload, this passes only the account UID to the view model, and the page URL is not
     * sent again.
     */
    fun onRetry() {
        viewModel.loginWithUid(uid)
    }

    /**
     * Parses the stored URL string again on each call and repeats the same login request made in
     * onViewCreated.
     */
    override fun reload() {
        viewModel.loginWithUrl(uid, Uri.parse(url))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Supplies the arguments that the lazy url and uid properties need. The Uri is stored in
         * string form and turned back into a Uri with Uri.parse wherever it is used.
         */
        fun newInstance(
            track: AuthTrack,
            uid: Uid,
            uri: Uri
        ): ShowAuthCodeFragment {
            val fragment = ShowAuthCodeFragment()
            val args = Bundle().apply {
                putParcelable("track", track)
                putParcelable("param_uid", uid)
                putString("param_url", uri.toString())
            }
            fragment.arguments = args
            return fragment
        }
    }
}
