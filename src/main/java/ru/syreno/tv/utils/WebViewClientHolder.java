/*
 * Get and set access to a WebViewClient kept by the implementing class.
 */
package ru.syreno.tv.utils;

import android.webkit.WebViewClient;

public interface WebViewClientHolder {
    WebViewClient getWebViewClient();

    void setWebViewClient(WebViewClient webViewClient);
}
