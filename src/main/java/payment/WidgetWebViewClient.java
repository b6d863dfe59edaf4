/*
 * Reports WebView load failures of a payment widget to the globally held reporter when one is set,
 * then calls the holder's optional error callback.
 */
package payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.payments.config.ErrorListener;
import pay.support.ReporterHolder;

public final class WidgetWebViewClient extends WebViewClient {

    @NonNull
    public final WidgetHolder holder;

    public WidgetWebViewClient(@NonNull WidgetHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The static reporter is read into a local once, so the null check and the call use the
        // same reference.
        ErrorListener reporter = ReporterHolder.reporter;
        if (reporter != null) {
            reporter.report("WebError: " + errorCode + ", " + description, null);
        }
        // The callback is read from the holder on each error, so one set or cleared after
        // construction takes effect at once.
        if (holder.errorListener != null) {
            holder.errorListener.onError();
        }
    }

    @Override
    public void onReceivedHttpError(
        @NonNull WebView view,
        @NonNull WebResourceRequest request,
        @NonNull WebResourceResponse errorResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only main-frame HTTP errors count; failing subresources neither report nor trigger the
        // callback.
        if (request.isForMainFrame()) {
            ErrorListener reporter = ReporterHolder.reporter;
            if (reporter != null) {
                reporter.report("WebError Http: " + errorResponse.getStatusCode(), null);
            }
            if (holder.errorListener != null) {
                holder.errorListener.onError();
            }
        }
    }
}
