/*
 * WebViewClient for API 24 that holds two behaviours in one class, chosen per instance by variant.
 * Variant 0 filters navigations with the WebResourceRequest overload, ends loading in
 * onPageCommitVisible and reports errors from the WebResourceError overload. Variant 1 uses the
 * String and int-code overloads instead, and ends loading only when onPageFinished sees startUrl
 * followed by "#/". Every callback a variant does not handle, and every callback for any other
 * variant value, goes straight to the superclass. Such an instance therefore neither filters nor
 * finishes loading, and keeps only the inherited HTTP and SSL reporting.
 */
package app.tv.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import analytics.events.TemplateErrorReporter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.monitoring.NewCardTemplatetErrorType;
import ru.syreno.tv.presentation.payment.NewCardTemplateException;

@RequiresApi(24)
public final class TemplateWebViewClientApi24 extends TemplateWebViewClient {
    // Selects which of the two client behaviours this instance applies (0 or 1).
    public final int variant;

    public TemplateWebViewClientApi24(String startUrl, LoadingState state, Function1 urlFilter, Function1 onLoadingChanged, Function1 onError, Function1 onResult, TemplateErrorReporter errorReporter, int variant) {
        super(startUrl, state, urlFilter, onLoadingChanged, onError, onResult, errorReporter);
        this.variant = variant;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                String url = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
                // The URL is read from the request as a full string; accepted URLs return false
                // without asking the superclass, and others get its answer.
                return this.urlFilter.invoke(url).booleanValue() ? false : super.shouldOverrideUrlLoading(view, request);
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Same filtering as variant 0, but on the String overload, which variant 0 leaves
                // to the superclass.
                return this.urlFilter.invoke(url).booleanValue() ? false : super.shouldOverrideUrlLoading(view, url);
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView view, String url) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                super.onPageCommitVisible(view, url);
                // Marks loading finished for any committed page, whatever its URL.
                finishLoading();
                return;
            default:
                super.onPageCommitVisible(view, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                super.onPageFinished(view, url);
                if (Intrinsics.areEqual(url, this.startUrl + "#/")) {
                    finishLoading();
                    return;
                }
                return;
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only failures of the start URL itself are reported, formatted by describeError;
                // for example, -6 with a null description gives "-6 : ERROR_CONNECT".
                if (Intrinsics.areEqual(failingUrl, this.startUrl)) {
                    this.onError.invoke(new NewCardTemplateException());
                    this.errorReporter.report(NewCardTemplatetErrorType.COMMON, this.startUrl, this.state.isLoading, describeError(errorCode, description));
                    return;
                }
                return;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onReceivedError(view, request, error);
                // Variant 0 reports the same way from the request form, comparing the request URL
                // as a full string against startUrl.
                if (Intrinsics.areEqual(request.getUrl().toString(), this.startUrl)) {
                    this.onError.invoke(new NewCardTemplateException());
                    this.errorReporter.report(NewCardTemplatetErrorType.COMMON, this.startUrl, this.state.isLoading, describeError(error.getErrorCode(), error.getDescription()));
                    return;
                }
                return;
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }
}
