/*
 * Turns WebView callbacks into observable LiveData: a state that moves between Idle, Content and
 * Error, and an events value set on each page start and finish. An error from an SSL or network
 * failure keeps Content from replacing it until the next page start resets state to Idle. Url
 * interception is delegated to an optional UrlInterceptor.
 */
package app.webview;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ValueTrackingLiveData;


import app.model.Failure;

import webview.lifecycle.UrlInterceptor;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.web.webview.model.WebViewException;

import web.command.WebViewState;

public final class WebViewViewModel implements WebViewCallbacks {
    public final ValueTrackingLiveData<Failure> events = new ValueTrackingLiveData<>();
    public final MutableLiveData<WebViewState> state = new MutableLiveData<>(WebViewState.Idle.INSTANCE);
    /**
     * While this is null, shouldOverrideUrl returns false and the WebView loads every url itself.
     */
    public UrlInterceptor urlInterceptor;

    @Override
    public void onPageStarted2(String url) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("WebViewViewModel");
        logger2.d("onPageStarted");
        events.setValue(new Failure.Unsupported(url));
        // Resetting to Idle clears an earlier Error, so the finish check below only sees errors
        // from this load.
        updateState(WebViewState.Idle.INSTANCE);
    }

    @Override
    public void onPageFinished2(String title, String url) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("WebViewViewModel");
        logger2.d("onPageFinished");
        events.setValue(new Failure.Unknown(url));
        // An error state stays visible instead of being replaced by the page content.
        if (!(state.getValue() instanceof WebViewState.Error)) {
            updateState(new WebViewState.Content(title, url));
        }
    }

    @Override
    public void onSslError(int errorCode, String url) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("WebViewViewModel");
        logger2.d("onReceivedSslError");
        updateState(new WebViewState.Error(new WebViewException.WebViewSslException(errorCode, url)));
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("WebViewViewModel");
        logger2.d("onShouldOverrideUrl");
        UrlInterceptor urlInterceptor2 = urlInterceptor;
        return urlInterceptor2 != null ? urlInterceptor2.accepts(url) : false;
    }

    @Override
    public void onNetworkError(int errorCode, String failingUrl) {
        xz.a_2.b_2 logger2 = xz.a_2.a;
        logger2.x("WebViewViewModel");
        logger2.d("onReceivedError");
        updateState(new WebViewState.Error(new WebViewException.WebViewNetworkException(errorCode, failingUrl)));
    }

    /**
     * Skips setValue when the new state equals the current one, so observers are not notified
     * twice for, say, two Idle states in a row. LiveData's setValue also requires the main thread.
     */
    public final void updateState(WebViewState webViewState) {
        if (!Intrinsics.areEqual(state.getValue(), webViewState)) {
            state.setValue(webViewState);
        }
    }
}
