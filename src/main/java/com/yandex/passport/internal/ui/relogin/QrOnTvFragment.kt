/*
 * Shows a QR sign-in page in a WebView and closes its activity once the page navigates to its
 * finish url. onViewCreated wires the views and a WebViewClient, then load builds the page url
 * from a system property. Every navigation passes through handleUrl, which either lets the WebView
 * go on or ends the screen through close. A failed load of the main page, or a missing base url,
 * switches the screen to an error state whose retry button calls load again.
 */
package com.yandex.passport.internal.ui.relogin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yandex.passport.R
import com.yandex.passport.account.impl.PassportApiImpl
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.parcel.WebViewProperties

/**
 * The sign-in page with the QR code, in a WebView, on the sign-in server of
 * [PassportApiImpl.BACKEND_URL_PROPERTY]. The page ends at ".../am/finish?status=...": "cancel"
 * closes the screen as cancelled, any other status as a failed sign-in, with the finish url as
 * the result's data (the session it names is turned into an account by the sign-in client's
 * backend calls).
 */
class QrOnTvFragment : Fragment() {

    private lateinit var webView: WebView
    private lateinit var progressView: View
    private lateinit var errorText: TextView
    private lateinit var retryButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.passport_fragment_qr_on_tv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The properties are read once and reused by the retry button, so every retry rebuilds the
        // same page url.
        val properties = WebViewProperties.fromBundle(requireArguments())
        webView = view.findViewById(R.id.webview)
        progressView = view.findViewById(R.id.progress)
        errorText = view.findViewById(R.id.error_text)
        retryButton = view.findViewById(R.id.button_retry)
        retryButton.setOnClickListener { load(properties) }
        view.findViewById<View>(R.id.button_skip).apply {
            visibility = if (properties.isShowSkipButton) View.VISIBLE else View.GONE
            setOnClickListener { close(Activity.RESULT_CANCELED, null) }
        }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the finish url.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url)

            override fun onPageFinished(view: WebView, url: String) {
                progressView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other sub-resources are ignored; only a failure
                // of the page itself shows the error.
                if (request.isForMainFrame) showError()
            }
        }
        load(properties)
    }

    private fun load(properties: WebViewProperties) {
        val baseUrl = System.getProperty(PassportApiImpl.BACKEND_URL_PROPERTY)
        // With the property unset there is no page to load, so the error state shows at once, and
        // retry fails the same way until the property is set.
        if (baseUrl == null) {
            showError()
            return
        }
        errorText.visibility = View.GONE
        retryButton.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        webView.loadUrl(pageUrl(baseUrl, properties).toString())
    }

    /**
     * Returns true for the finish url, which closes the screen instead of loading.
     */
    fun handleUrl(url: Uri): Boolean {
        // A null path also counts as not finished. For example, a path ending in /am/finish with
        // status=cancel cancels, while status=ok, or no status at all, closes with
        // RESULT_FIRST_USER.
        if (url.path?.endsWith("/am/finish") != true) return false
        when (url.getQueryParameter("status")) {
            "cancel" -> close(Activity.RESULT_CANCELED, null)
            else -> close(Activity.RESULT_FIRST_USER, url)
        }
        return true
    }

    private fun showError() {
        progressView.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        errorText.setText(R.string.passport_webview_unexpected_error_text)
        retryButton.visibility = View.VISIBLE
        // Focus moves to retry so it can be pressed at once from a remote or keyboard.
        retryButton.requestFocus()
    }

    private fun close(resultCode: Int, url: Uri?) {
        // Nothing happens once the fragment is detached from its activity. A null url sets a null
        // result intent.
        val activity = activity ?: return
        activity.setResult(resultCode, url?.let { Intent().setData(it) })
        activity.finish()
    }

    companion object {
        /**
         * The base url gets an am path segment plus the mode, theme and device name queries. Any
         * theme other than dark is sent as light.
         */
        fun pageUrl(baseUrl: String, properties: WebViewProperties): Uri =
            Uri.parse(baseUrl).buildUpon()
                .appendPath("am")
                .appendQueryParameter("mode", "qr")
                .appendQueryParameter("theme", if (properties.theme == PassportTheme.DARK) "dark" else "light")
                .appendQueryParameter("device_name", Build.MODEL)
                .build()
    }
}
