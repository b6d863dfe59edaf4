/*
 * Wraps another WebViewClient, forwards each callback to it, and injects a script once after a
 * page finishes loading. With no delegate, the boolean hooks return false and both
 * shouldInterceptRequest overloads return null. Callbacks that hold a pending request are declined
 * through their handler or message, except onTooManyRedirects, which sends neither message. The
 * injected script listens for window message events and passes each event's JSON-stringified data
 * and origin to a page-side object named MESSAGE_BRIDGE as onMessage(data, origin), the same shape
 * as WebMessageBridge.onMessage.
 */
package ru.syreno.tv.utils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that forwards each callback to an optional delegate and also injects a
 * message-forwarding script. super is never called, so the WebViewClient defaults are replaced by
 * the delegate's handling, or, when the delegate is null, by nothing beyond declining pending requests.
 */
public final class DelegatingWebViewClient extends WebViewClient {
    public final WebViewClient delegate;
    /**
     * Set after the first injection and never reset, so only the first onPageFinished this client
     * sees injects the listener, whichever page that is.
     */
    public boolean scriptInjected;

    public DelegatingWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Each forwarder copies delegate into a local before the null check; the field is final,
        // so every call sees the same delegate.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onFormResubmission(view, dontResend, resend);
        } else {
            // Sending dontResend tells the WebView not to repost the form data.
            dontResend.sendToTarget();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageFinished(view, url);
        }
        // The delegate's onPageFinished runs before the script is injected.
        if (!this.scriptInjected) {
            // JSON.stringify turns any posted value into a string for the bridge; if the page has
            // no MESSAGE_BRIDGE object, the listener throws there and nothing reaches the app. The
            // null callback discards the script's result.
            view.evaluateJavascript("function receiveMessage(message) { var stringData = JSON.stringify(message.data); MESSAGE_BRIDGE.onMessage(stringData, message.origin); } window.addEventListener(\"message\", receiveMessage, false);", null);
            this.scriptInjected = true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedClientCertRequest(view, request);
        } else {
            // Without a delegate the certificate request is cancelled, so no certificate is
            // supplied.
            request.cancel();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebViewClient webViewClient = this.delegate;
        // Without a delegate, load errors reported through this overload are dropped.
        if (webViewClient != null) {
            webViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            // Cancelling the handler gives up on authentication instead of supplying credentials.
            handler.cancel();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            // Without a delegate, the handler is cancelled.
            webViewClient.onReceivedSslError(view, handler, error);
        } else {
            handler.cancel();
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * This overload and the four-argument one are forwarded separately; the delegate gets
     * whichever one the WebView calls.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewClient webViewClient = this.delegate;
        // Returning false, which also happens when the delegate is null, lets the WebView load the
        // URL itself.
        return webViewClient != null && webViewClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        WebViewClient webViewClient = this.delegate;
        // False leaves the key event to the WebView.
        return webViewClient != null && webViewClient.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewClient webViewClient = this.delegate;
        // Same rule as the String overload: with no delegate, false means the WebView navigates
        // normally.
        return webViewClient != null && webViewClient.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient == null) {
            // A null response makes the WebView fetch the resource itself.
            return null;
        }
        return webViewClient.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient == null) {
            // Same null fallback as the String overload.
            return null;
        }
        return webViewClient.shouldInterceptRequest(view, request);
    }
}
