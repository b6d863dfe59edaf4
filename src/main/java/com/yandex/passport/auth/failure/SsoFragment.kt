/*
 * Hosts the SAML single sign-on screen in a WebView it creates itself, and drives that view from
 * the view model's live data. onViewCreated subscribes the observers for the result and for
 * activity launches, and starts the sign-in with the url AuthUrlGetter returns. The companion
 * statics are how the observers and the web client reach this fragment's web view, view model and
 * error channel.
 */
package com.yandex.passport.auth.failure

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.common.EventError
import java.util.concurrent.Callable

/**
 * The SAML SSO sign-in: the browser gives back the track, the passport page opens in the web
 * view, and its finishing page hands the cookies to the view model.
 */
class SsoFragment : BaseDomikFragment<SamlSsoViewModel, AuthTrack>() {

    /**
     * This is set in onCreateView. Because it is lateinit, calling openAuthUri before the view
     * exists throws instead of loading a page.
     */
    lateinit var webView: WebView

    override val statefulType: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.SAML_SSO_AUTH

    override fun createViewModel(component: PassportComponent): SamlSsoViewModel = domikComponent.samlSsoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(inflater.context)
        webView.webViewClient = SsoWebViewClient(this)
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.authResult.observeOnce(viewLifecycleOwner, AuthResultObserver<Any>(this))
        viewModel.startActivityLiveData.observeOnce(viewLifecycleOwner, StartActivityObserver<Any>(this))
        // A non-null state means the fragment is being recreated, and calling startAuth again
        // would start a second sign-in.
        if (savedInstanceState == null) {
            viewModel.startAuth(requireContext(), AuthUrlGetter(this).invoke())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the result first, and only then does the base class handle it.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        @JvmStatic
        fun newInstance(track: AuthTrack, authUrl: String): SsoFragment {
            // baseNewInstance builds the fragment with the track through the callable. The auth
            // url is then added to that same arguments bundle under auth_url_param.
            // requireArguments throws if the base set no arguments.
            val fragment = baseNewInstance(track, Callable { SsoFragment() })
            fragment.requireArguments().putString("auth_url_param", authUrl)
            return fragment
        }

        @JvmStatic
        fun openAuthUri(fragment: SsoFragment, uri: Uri) {
            // This works only after onCreateView has assigned webView.
            fragment.webView.loadUrl(uri.toString())
        }

        /**
         * The reason goes to the common view model, which takes the flow back.
         */
        @JvmStatic
        fun showReasonError(fragment: SsoFragment, reason: String) {
            // The raw reason string becomes the EventError shown by the common view model.
            fragment.commonViewModel.setError(EventError(reason))
        }

        /**
         * The passport page ends on the return url the cookies are asked for.
         */
        @JvmStatic
        fun isAuthFinishedUrl(fragment: SsoFragment, url: String): Boolean =
            fragment.viewModel.authUri != null && url.startsWith("https://portal.example/")

        @JvmStatic
        fun getViewModel(fragment: SsoFragment): SamlSsoViewModel = fragment.viewModel
    }
}
