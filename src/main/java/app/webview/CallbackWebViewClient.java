/*
 * Adapts WebView page, error and SSL events into calls on a WebViewCallbacks instance, passing
 * urls, titles and codes instead of WebView objects. SSL errors go first to a supplied function
 * holding the raw handler, then to the callbacks.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackWebViewClient extends WebViewClient {
    public final WebViewCallbacks callbacks;
    public final Function2<SslErrorHandler, SslError, Unit> sslErrorHandler;

    public CallbackWebViewClient(WebViewCallbacks webViewCallbacks, Function2<? super SslErrorHandler, ? super SslError, Unit> createContent) {
        this.callbacks = webViewCallbacks;
        // The unchecked cast is sound: the function is only invoked with an SslErrorHandler and an
        // SslError, which its parameter bounds accept.
        this.sslErrorHandler = (Function2<SslErrorHandler, SslError, Unit>) createContent;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("KpWebViewClient");
        logger2.d("onPageFinished url=%s", url);
        // The title is read from the WebView when loading finishes.
        callbacks.onPageFinished2(webView.getTitle(), url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("KpWebViewClient");
        logger2.d("onPageStarted url=%s", url);
        callbacks.onPageStarted2(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("KpWebViewClient");
        logger2.d("shouldOverrideUrlLoading url=%s", url);
        // True stops the WebView loading the url itself.
        return callbacks.shouldOverrideUrl(url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("KpWebViewClient");
        logger2.d("onReceivedError errorCode=%d", errorCode);
        // The description is not forwarded.
        callbacks.onNetworkError(errorCode, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("KpWebViewClient");
        logger2.d("onReceivedSslError error=%s", new Object[]{sslError});
        // Without a super call, WebViewClient's default cancel does not run, so the handler's
        // outcome is left to this function.
        this.sslErrorHandler.invoke(handler, sslError);
        WebViewCallbacks webViewCallbacks = callbacks;
        int primaryError = sslError.getPrimaryError();
        String url = sslError.getUrl();
        webViewCallbacks.onSslError(primaryError, url);
    }
}
