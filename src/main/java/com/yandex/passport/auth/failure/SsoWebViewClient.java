/*
 * Watches page loads in the SSO WebView. After the superclass runs, a non-null URL that the
 * fragment reports as the auth-finished page is passed to the view model together with a fixed
 * return URL.
 */
package com.yandex.passport.auth.failure;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SsoWebViewClient extends WebViewClient {
    public final SsoFragment fragment;

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (str != null) {
            if (SsoFragment.isAuthFinishedUrl(this.fragment, str)) {
                SsoFragment.getViewModel(this.fragment).onCookiesReceived(str, "https://portal.example/");
            }
        }
    }

    public SsoWebViewClient(SsoFragment ssoFragment) {
        this.fragment = ssoFragment;
    }
}
