/*
 * Receives WebView page, error and url-loading events from CallbackWebViewClient as plain values.
 */
package app.webview;

public interface WebViewCallbacks {
    void onNetworkError(int errorCode, String failingUrl);

    void onPageFinished2(String title, String url);

    void onPageStarted2(String url);

    void onSslError(int errorCode, String url);

    boolean shouldOverrideUrl(String url);
}
