/*
 * Serves as a String callback that loads a URL into the activity's web view. Native social flows
 * POST the case's post data, and every other case type does a plain load.
 */
package com.yandex.passport.ui.webam

import com.yandex.passport.auth.webcase.WebCaseType
import com.yandex.passport.internal.ui.webview.WebViewActivity

class WebCaseUrlHandler(
    private val activity: WebViewActivity,
    private val webCaseType: WebCaseType
) : Function1<String, Unit> {
    fun handleUrl(url: String) {
        when (webCaseType) {
            // These two types require post data; a null from getPostData throws.
            WebCaseType.NATIVE_SOCIAL_AUTH, WebCaseType.BIND_SOCIAL_NATIVE ->
                activity.webView.postUrl(url, activity.webCase.getPostData()!!)
            else ->
                activity.webView.loadUrl(url)
        }
    }

    override fun invoke(url: String) {
        handleUrl(url)
    }
}
