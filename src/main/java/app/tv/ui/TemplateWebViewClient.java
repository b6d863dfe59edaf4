/*
 * Base WebViewClient for loading one template page. Subclasses decide how navigation and load
 * completion are handled. This class turns HTTP and SSL errors on the start URL into a
 * NewCardTemplateException passed to onError, plus a report through errorReporter. Only requests
 * whose URL string equals startUrl exactly count as failures; errors on other resources go to
 * super and are otherwise ignored. Progress is kept in the shared LoadingState: finishLoading
 * clears its isLoading flag, and every error report includes that flag. Results arriving through
 * ResultListener are handed straight to onResult.
 */
package app.tv.ui;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.WorkerThread;

import app.android.res.ResultListener;
import app.android.res.WebMessage;

import analytics.events.TemplateErrorReporter;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.monitoring.NewCardTemplatetErrorType;
import ru.syreno.tv.presentation.payment.NewCardTemplateException;

public abstract class TemplateWebViewClient extends WebViewClient implements ResultListener {
    public static final TemplateWebViewClient EMPTY = null;
    /**
     * Maps WebViewClient error codes to their constant names for describeError. The -16 entry is
     * added only on SDK 26 and above, so on older devices that code falls through to
     * ERROR_UNKNOWN.
     */
    public static final Map<Integer, String> errorNames = new LinkedHashMap<Integer, String>() {
        {
            put(-4, "ERROR_AUTHENTICATION");
            put(-12, "ERROR_BAD_URL");
            put(-6, "ERROR_CONNECT");
            put(-11, "ERROR_FAILED_SSL_HANDSHAKE");
            put(-13, "ERROR_FILE");
            put(-14, "ERROR_FILE_NOT_FOUND");
            put(-2, "ERROR_HOST_LOOKUP");
            put(-7, "ERROR_IO");
            put(-5, "ERROR_PROXY_AUTHENTICATION");
            put(-9, "ERROR_REDIRECT_LOOP");
            put(-8, "ERROR_TIMEOUT");
            put(-15, "ERROR_TOO_MANY_REQUESTS");
            put(-1, "ERROR_UNKNOWN");
            put(-3, "ERROR_UNSUPPORTED_AUTH_SCHEME");
            put(-10, "ERROR_UNSUPPORTED_SCHEME");
            if (Build.VERSION.SDK_INT >= 26) {
                put(-16, "ERROR_UNSAFE_RESOURCE");
            }
        }
    };
    public final Function1<Throwable, Unit> onError;
    public final Function1<Boolean, Unit> onLoadingChanged;
    public final Function1<WebMessage, Unit> onResult;
    public final String startUrl;
    /**
     * Shared with whoever created the client; isLoading is read by every error report and cleared
     * by finishLoading.
     */
    public final LoadingState state;
    /**
     * Subclasses call this with each navigation URL. True makes shouldOverrideUrlLoading return
     * false, so the WebView loads the URL itself; false defers to the superclass decision.
     */
    public final Function1<String, Boolean> urlFilter;
    public final TemplateErrorReporter errorReporter;

    public TemplateWebViewClient(String startUrl, LoadingState state, Function1<? super String, Boolean> urlFilter, Function1<? super Boolean, Unit> onLoadingChanged, Function1<? super Throwable, Unit> onError, Function1<? super WebMessage, Unit> onResult, TemplateErrorReporter errorReporter) {
        this.startUrl = startUrl;
        this.state = state;
        this.urlFilter = (Function1<String, Boolean>) urlFilter;
        this.onLoadingChanged = (Function1<Boolean, Unit>) onLoadingChanged;
        this.onError = (Function1<Throwable, Unit>) onError;
        this.onResult = (Function1<WebMessage, Unit>) onResult;
        this.errorReporter = errorReporter;
    }

    @Override // app.android.res.ResultListener
    @WorkerThread
    public void onResultReceived(WebMessage webMessage) {
        // No thread switch happens here, so onResult runs on whichever worker thread delivered the
        // message.
        this.onResult.invoke(webMessage);
    }

    /**
     * Builds "<code> : <name>" and appends " : <description>" when a description is given; an
     * unmapped code is named ERROR_UNKNOWN. For example, -2 with "net::ERR_NAME_NOT_RESOLVED"
     * gives "-2 : ERROR_HOST_LOOKUP : net::ERR_NAME_NOT_RESOLVED", -2 with null gives "-2 :
     * ERROR_HOST_LOOKUP", and -99 gives "-99 : ERROR_UNKNOWN".
     */
    public final String describeError(int errorCode, CharSequence description) {
        Map<Integer, String> map = errorNames;
        String name = map.get(Integer.valueOf(errorCode));
        if (name == null) {
            name = "ERROR_UNKNOWN";
        }
        String result;
        // An empty but non-null description still produces the three-part form, ending in " : ".
        String detailed = description == null ? null : errorCode + " : " + name + " : " + ((Object) description);
        if (detailed == null) {
            result = errorCode + " : " + name;
        } else {
            result = detailed;
        }
        return result;
    }

    /**
     * state.isLoading is cleared before the listener runs, so a listener reading state already sees
     * false.
     */
    public final void finishLoading() {
        this.state.isLoading = false;
        this.onLoadingChanged.invoke(false);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        super.onReceivedHttpError(view, request, errorResponse);
        // Only the start page counts: a failing image or script loaded by the template is ignored
        // here. The comparison is on the full URL string, so the start URL with an added query or
        // fragment does not match.
        if (Intrinsics.areEqual(request.getUrl().toString(), this.startUrl)) {
            // onError is notified before the report is built and sent, so the caller hears of the
            // failure even if reporting throws.
            this.onError.invoke(new NewCardTemplateException());
            StringBuilder sb = new StringBuilder();
            sb.append(errorResponse.getStatusCode());
            sb.append(' ');
            sb.append(':');
            sb.append(' ');
            sb.append((Object) errorResponse.getReasonPhrase());
            // Message format is "<status> : <reason>", e.g. "404 : Not Found". state.isLoading
            // records whether the error came before loading was marked finished.
            this.errorReporter.report(NewCardTemplatetErrorType.HTTP, this.startUrl, this.state.isLoading, sb.toString());
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(error, "error");
        // The superclass handler is left to decide the SslErrorHandler outcome; this method itself
        // neither proceeds nor cancels.
        super.onReceivedSslError(view, handler, error);
        // SslError.getUrl gives the URL that failed and is compared exactly, as in the HTTP case;
        // SSL failures are reported with no message.
        if (Intrinsics.areEqual(error.getUrl(), this.startUrl)) {
            this.onError.invoke(new NewCardTemplateException());
            String url = error.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "error.url");
            this.errorReporter.report(NewCardTemplatetErrorType.SSL, url, this.state.isLoading, null);
        }
    }
}
