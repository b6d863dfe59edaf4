/*
 * Exercises the payment widget under Robolectric. JSON messages go into the presenter's web
 * interface, and the test records which Callbacks methods fire and in what order. It also checks
 * the URL that buildUrl makes from a WidgetBuyInfo. PaymentWidgetActivity loads that URL and
 * exposes the interface to the page, and on the page's close error it finishes with a FAILED
 * status. WebViewActivity loads a plain link and finishes on a load error. Both activities finish
 * during setup when the intent has no link extra.
 */
package payments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.api.WebPayResult;
import com.yandex.plus.pay.model.webwidget.OpenUrlPaymentEvent;
import com.yandex.plus.pay.model.webwidget.PaymentWidgetActivity;
import com.yandex.plus.pay.model.webwidget.PaymentWidgetPresenter;
import com.yandex.plus.pay.model.webwidget.PaymentWidgetWebInterface;
import com.yandex.plus.pay.model.webwidget.WebViewActivity;
import com.yandex.plus.pay.model.webwidget.WidgetBuyInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The payment widget's page posts messages; the presenter turns them into the screen's steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentWidgetTest {

    /**
     * Each callback adds one tag here, so the list records both which reactions happened and their
     * order.
     */
    private final List<String> calls = new ArrayList<>();

    private PaymentWidgetPresenter presenter() {
        PaymentWidgetPresenter presenter = new PaymentWidgetPresenter("https://widget.example/pay",
                new WidgetBuyInfo(null, "user-token", "plus.month", "kino", "tv", "subscription", "main", "ru"));
        // The listener is assigned straight to the presenter's field. Each override records its
        // name, plus the argument where there is one, e.g. "closed:true".
        presenter.listener = new PaymentWidgetPresenter.Callbacks() {
            @Override public void onSuccess() { calls.add("success"); }
            @Override public void close() { calls.add("close"); }
            @Override public void notifyClosed(boolean userStateSynchronized) { calls.add("closed:" + userStateSynchronized); }
            @Override public void openUrl(OpenUrlPaymentEvent.UriInfo uriInfo, OpenUrlPaymentEvent.UriInfo fallback) {
                calls.add("open:" + uriInfo.getUri());
            }
        };
        return presenter;
    }

    private void post(PaymentWidgetPresenter presenter, String... messages) throws BillingParseException {
        for (String message : messages) {
            presenter.getWebViewInterface().onEvent(message);
        }
        // Runs the main looper's queued tasks once every message has been posted, so the
        // assertions see whatever the presenter handed to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pageMessagesLeadTheScreen() throws BillingParseException {
        PaymentWidgetPresenter presenter = presenter();
        post(presenter,
                "{\"type\":\"state\",\"data\":{\"status\":\"loaded\"}}",
                "{\"type\":\"openUrl\",\"data\":{\"uri\":{\"uri\":\"https://bank.example/3ds\"}}}",
                "{\"type\":\"error\",\"data\":{\"error\":\"declined\",\"action\":\"close\"}}",
                "{\"type\":\"success\"}");
        // The "state" message gives no callback. The error whose action is "close" reaches
        // notifyClosed(true) rather than close(). The other callbacks keep the order in which
        // their messages were posted.
        assertEquals(Arrays.asList("open:https://bank.example/3ds", "closed:true", "success"), calls);
    }

    @Test
    public void unknownOrBrokenMessagesChangeNothing() throws BillingParseException {
        // Neither an unknown type nor truncated JSON escapes onEvent as an exception; the test
        // declares the exception, so one would fail it. No callback runs either.
        post(presenter(), "{\"type\":\"somethingNew\"}", "{\"type\":");
        assertEquals(Collections.emptyList(), calls);
    }

    @Test(expected = BillingParseException.class)
    public void errorWithoutTextIsAParseError() throws BillingParseException {
        // By contrast, a well-formed error message without its "error" text makes onEvent throw
        // the parse error.
        post(presenter(), "{\"type\":\"error\",\"data\":{\"action\":\"close\"}}");
    }

    @Test
    public void widgetUrlCarriesTheOffer() {
        Uri url = Uri.parse(presenter().buildUrl());
        // productIds carries the third WidgetBuyInfo argument, and mode is always "webview" for
        // this presenter.
        assertEquals("plus.month", url.getQueryParameter("productIds"));
        assertEquals("webview", url.getQueryParameter("mode"));
        // The query is appended to the base URL passed to the presenter.
        assertTrue(url.toString().startsWith("https://widget.example/pay?"));
    }

    @Test
    public void widgetScreenShowsTheOfferAndClosesUnpaidOnThePagesError() throws BillingParseException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentWidgetActivity.class)
                .putExtra("extraBuyUrl", "https://widget.example/pay")
                .putExtra("extraBuyInfo", new WidgetBuyInfo(null, "user-token", "plus.month", "kino", "tv", "subscription", "main", "ru"));
        // setup() takes the activity through create, start and resume, so the WebView is loaded by
        // the time the next line runs.
        Activity activity = Robolectric.buildActivity(PaymentWidgetActivity.class, intent).setup().get();
        WebView view = (WebView) shadowOf(activity).getContentView();
        assertEquals("plus.month", Uri.parse(shadowOf(view).getLastLoadedUrl()).getQueryParameter("productIds"));

        // The page reaches the interface under this JavaScript name. Its token is the second
        // WidgetBuyInfo argument.
        PaymentWidgetWebInterface page = (PaymentWidgetWebInterface) shadowOf(view).getJavascriptInterface("__webviewPaymentWidget");
        assertEquals("user-token", page.getToken());
        page.onEvent("{\"type\":\"error\",\"data\":{\"error\":\"declined\",\"action\":\"close\"}}");
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The activity reports the failure through the "extraResultStatus" extra of its result
        // intent.
        assertEquals(WebPayResult.FAILED, shadowOf(activity).getResultIntent().getSerializableExtra("extraResultStatus"));
    }

    @Test
    public void linkScreenLoadsTheLinkAndLeavesOnItsError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("extraBuyUrl", "https://bank.example/3ds");
        Activity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = (WebView) shadowOf(activity).getContentView();
        assertEquals("https://bank.example/3ds", shadowOf(view).getLastLoadedUrl());

        // Calls the client's error callback directly, as the WebView would on a failed load of the
        // shown link.
        view.getWebViewClient().onReceivedError(view, -2, "host lookup failed", "https://bank.example/3ds");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screensWithoutTheirLinkCloseAtOnce() {
        Activity widget = Robolectric.buildActivity(PaymentWidgetActivity.class).setup().get();
        assertTrue(widget.isFinishing());
        // Closing for lack of a link sets no result at all, unlike the unpaid close above, which
        // sets FAILED.
        assertNull(shadowOf(widget).getResultIntent());
        assertTrue(Robolectric.buildActivity(WebViewActivity.class).setup().get().isFinishing());
    }
}
