/*
 * WebViewClient for API 23 with three jobs. It filters navigations through the String form of
 * shouldOverrideUrlLoading. It marks loading finished when a page's content becomes visible. It
 * reports resource errors on the start URL. HTTP and SSL errors, result delivery and error
 * formatting come from the base class.
 */
package app.tv.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import app.android.res.WebMessage;

import analytics.events.TemplateErrorReporter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.monitoring.NewCardTemplatetErrorType;
import ru.syreno.tv.presentation.payment.NewCardTemplateException;

@RequiresApi(23)
public final class TemplateWebViewClientApi23 extends TemplateWebViewClient {
    public TemplateWebViewClientApi23(String startUrl, LoadingState state, Function1<? super String, Boolean> urlFilter, Function1<? super Boolean, Unit> onLoadingChanged, Function1<? super Throwable, Unit> onError, Function1<? super WebMessage, Unit> onResult, TemplateErrorReporter errorReporter) {
        super(startUrl, state, urlFilter, onLoadingChanged, onError, onResult, errorReporter);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Accepted URLs return false without consulting the superclass; any other URL gets the
        // superclass answer.
        return this.urlFilter.invoke(url).booleanValue() ? false : super.shouldOverrideUrlLoading(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageCommitVisible(view, url);
        // finishLoading runs for every page that commits, not only the start URL, so later
        // navigations also clear the loading flag.
        finishLoading();
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);
        // Same exact start-URL check as the base class, so errors on subresources are ignored. The
        // message comes from describeError, e.g. "-8 : ERROR_TIMEOUT : <description>".
        if (Intrinsics.areEqual(request.getUrl().toString(), this.startUrl)) {
            this.onError.invoke(new NewCardTemplateException());
            String describeError = describeError(error.getErrorCode(), error.getDescription());
            this.errorReporter.report(NewCardTemplatetErrorType.COMMON, this.startUrl, this.state.isLoading, describeError);
        }
    }
}
