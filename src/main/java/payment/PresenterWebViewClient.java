/*
 * Watches a payment widget's WebView for load failures. It logs them through the globally held
 * reporter when one is set, then tells the presenter's listener the widget closed, passing the
 * presenter's userStateSynchronized value.
 */
package payment;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.yandex.plus.pay.model.webwidget.PaymentWidgetPresenter;
import app.payments.config.ErrorListener;
import pay.support.ReporterHolder;

public final class PresenterWebViewClient extends WebViewClient {

    @NonNull
    public final PaymentWidgetPresenter presenter;

    public PresenterWebViewClient(@NonNull PaymentWidgetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The static reporter is read into a local once, so the null check and the call use the
        // same reference even if the field changes meanwhile.
        ErrorListener reporter = ReporterHolder.reporter;
        if (reporter != null) {
            reporter.report("WebError: " + errorCode + ", " + description, null);
        }
        // With no listener attached, the error is still reported but nothing is notified.
        if (presenter.listener != null) {
            presenter.listener.notifyClosed(presenter.userStateSynchronized);
        }
    }

    @Override
    public void onReceivedHttpError(
        @NonNull WebView view,
        @NonNull WebResourceRequest request,
        @NonNull WebResourceResponse errorResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only main-frame HTTP errors count; a failing subresource such as an image or script is
        // neither reported nor closes the widget.
        if (request.isForMainFrame()) {
            ErrorListener reporter = ReporterHolder.reporter;
            if (reporter != null) {
                reporter.report("WebError Http: " + errorResponse.getStatusCode(), null);
            }
            if (presenter.listener != null) {
                presenter.listener.notifyClosed(presenter.userStateSynchronized);
            }
        }
    }
}
