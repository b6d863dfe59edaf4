/*
 * Reads the extras that createIntent writes, themes the window, and builds a WebCase from the
 * environment, case type and optional data bundle. It then loads the case's start url in a
 * JavaScript-enabled web view and reports each page start back to the case. Back steps through the
 * web view's history before it leaves the activity.
 */
package com.yandex.passport.internal.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.account.Environment
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.auth.webcase.WebCase
import com.yandex.passport.auth.webcase.WebCaseType
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.ui.common.BaseActivity2
import com.yandex.passport.ui.widget.PassportThemeKt

/**
 * Shows the page of a [WebCase] in a web view. Every location the page moves to is handed to the
 * case, which ends the activity once the page is done.
 */
class WebViewActivity : BaseActivity2() {

    lateinit var webView: WebView

    lateinit var webCase: WebCase

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras!!
        // The theme is applied before super.onCreate so that the window and the views it inflates
        // already use it. A missing theme extra fails this cast.
        setTheme(PassportThemeKt.toParanjaTheme(extras.getSerializable(KEY_THEME) as PassportTheme, this))
        super.onCreate(savedInstanceState)
        val environment = extras.getParcelable<Environment>(KEY_ENVIRONMENT)!!
        val webCaseType = extras.getSerializable(KEY_WEB_CASE_TYPE) as WebCaseType
        // With no data bundle in the intent, the case gets an empty Bundle instead of null.
        webCase = ComponentProvider.getComponent().webCaseFactory
            .createWebCase(this, environment, webCaseType, extras.getBundle(KEY_WEB_CASE_DATA) ?: Bundle())
        title = webCase.getTitle(resources)

        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Every page start, including the start url itself and each redirect, reaches the
                // case as a parsed Uri. This is how the case sees the page's progress.
                webCase.handleCurrentUri(this@WebViewActivity, Uri.parse(url))
            }
        }
        setContentView(webView)

        // On recreation the web view starts again at the case's start url. A case with a body
        // opens by POST.
        val postData = webCase.getPostData()
        // A non-null body sends the start url as a POST with that body. Otherwise the page opens
        // with a plain GET.
        if (postData != null) {
            webView.postUrl(webCase.getStartUrl(), postData)
        } else {
            webView.loadUrl(webCase.getStartUrl())
        }
    }

    override fun onBackPressed() {
        // Back first walks the page history. Only on the first page does it fall through to the
        // default behaviour.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_ENVIRONMENT = "environment"
        private const val KEY_THEME = "theme"
        private const val KEY_WEB_CASE_TYPE = "web-case-type"
        private const val KEY_WEB_CASE_DATA = "web-case-data"

        @JvmStatic
        fun createIntent(
            environment: Environment,
            context: Context,
            theme: PassportTheme,
            webCaseType: WebCaseType,
            data: Bundle?
        ): Intent = Intent(context, WebViewActivity::class.java)
            .putExtra(KEY_ENVIRONMENT, environment)
            .putExtra(KEY_THEME, theme)
            .putExtra(KEY_WEB_CASE_TYPE, webCaseType)
            .putExtra(KEY_WEB_CASE_DATA, data)
    }
}
