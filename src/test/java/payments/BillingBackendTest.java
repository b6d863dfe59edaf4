/*
 * Runs the billing code against a JDK HttpServer on a loopback port that answers one path with
 * fixed JSON, with every service URL pointed at it. The first test fetches offers from a settings
 * document listing one card product, one store product and one operator product. It checks that
 * only the card product is offered and that the operator's SMS activation is parsed. The second
 * test submits a store purchase and checks the order id and status mapped from the reply. Each
 * test stops its own server after the call.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.payments.config.ConnectionOptions;
import app.payments.config.ServiceUrls;
import com.sun.net.httpserver.HttpServer;
import com.yandex.plus.pay.api.CardProduct;
import com.yandex.plus.pay.api.Offers;
import com.yandex.plus.pay.api.OrderStatus;
import com.yandex.plus.pay.api.ProductOffer;
import com.yandex.plus.pay.api.PurchaseData;
import com.yandex.plus.pay.api.SmsInstruction;
import com.yandex.plus.pay.model.Billing;
import com.yandex.plus.pay.model.db.PaymentDb;
import com.yandex.plus.pay.model.google.GoogleBillingGate;
import com.yandex.plus.pay.model.google.StoreOrder;
import com.yandex.plus.pay.network.NetworkDirector;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pay.support.NeverEnabledFlag;

/** The billing backend: offers from the service's settings (the card product sold, the store's not: no store here), and the order of a submitted store purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingBackendTest {

    /**
     * The settings reply holds one native card product, one in-app store product with the same
     * price and period, and one operator product with a single SMS activation.
     */
    private static final String SETTINGS = "{\"webPaymentUrl\":\"http://127.0.0.1/pay\","
            + "\"nativeProducts\":[{\"productId\":\"plus.month\",\"type\":\"subscription\",\"commonPeriodDuration\":\"P1M\","
            + "\"price\":{\"amount\":\"299\",\"currency\":\"RUB\"},\"available\":true,\"plus\":true,\"paymentMethodTypes\":[\"card\"]}],"
            + "\"inAppProducts\":[{\"productId\":\"plus.month.store\",\"type\":\"subscription\",\"commonPeriodDuration\":\"P1M\","
            + "\"price\":{\"amount\":\"299\",\"currency\":\"RUB\"},\"available\":true,\"plus\":true}],"
            + "\"mobileNetworkOperatorProducts\":[{\"productId\":\"op\",\"plus\":true,"
            + "\"activation\":[{\"method\":\"sms\",\"instructions\":\"Send a word\",\"number\":\"5555\",\"message\":\"YES\"}]}]}";

    @Test
    public void settingsGiveTheCardOfferOnly() throws Exception {
        HttpServer server = serve("/settings", SETTINGS);
        Billing billing = new Billing(RuntimeEnvironment.getApplication(), "client", null, "service", urls(server), true, null,
                "store-key", null, new NeverEnabledFlag());
        AtomicReference<Object> result = new AtomicReference<>();
        // fetchOffers blocks, so it runs on its own thread while this thread keeps idling the main
        // looper. Any exception is stored in result rather than being lost on that thread.
        Thread fetch = new Thread(() -> {
            try {
                result.set(billing.fetchOffers(new ConnectionOptions(false, false, new String[0], null), "settings"));
            } catch (Exception e) {
                result.set(e);
            }
        });
        fetch.start();
        // At most 300 rounds, each advancing the main looper 100 ms and then joining for 20 ms,
        // bound the wait to about 6 s of real join time and 30 s of looper time.
        for (int i = 0; i < 300 && fetch.isAlive(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            fetch.join(20);
        }
        server.stop(0);
        // The failure message is the result's string form, so a stored exception shows up when the
        // check fails.
        assertTrue(String.valueOf(result.get()), result.get() instanceof Offers);
        Offers offers = (Offers) result.get();
        // A single offer group is expected, since the store product is absent.
        assertEquals(1, offers.getOffers().size());
        ProductOffer only = offers.getOffers().get(0).getProductOffers().iterator().next();
        assertEquals(1, offers.getOffers().get(0).getProductOffers().size());
        assertTrue(only instanceof CardProduct);
        assertEquals("plus.month", only.getId());
        // The first activation of the first operator is cast to SmsInstruction, and its phone
        // comes from the "number" field of the settings.
        SmsInstruction sms = (SmsInstruction) offers.getOperator().get(0).getActivations().iterator().next();
        assertEquals("5555", sms.getPhone());
        // The operator entry in the settings has no style, so it reads as null.
        assertNull(offers.getOperator().get(0).getStyle());
    }

    @Test
    public void storePurchaseGivesTheBackendsOrder() throws Exception {
        HttpServer server = serve("/billing/store-purchases", "{\"order\":{\"orderId\":12,\"status\":\"pending\"}}");
        Application app = RuntimeEnvironment.getApplication();
        GoogleBillingGate gate = new GoogleBillingGate(app, "store-key", new NetworkDirector(app, "client", null, "service", null, urls(server)),
                null, LazyKt.lazy(() -> new PaymentDb(app)));
        StoreOrder order = gate.fetchStoreOrder(new PurchaseData("GPA.1", Collections.singletonList("plus.month"), "data", "signature",
                "token", false, "uid", true));
        server.stop(0);
        assertEquals(12, order.getId());
        // The reply's "pending" status maps to ALREADY_PENDING.
        assertEquals(OrderStatus.ALREADY_PENDING, order.getStatus());
    }

    private static HttpServer serve(String path, String json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static ServiceUrls urls(HttpServer server) {
        // The port is read back from the bound address, and the trailing slash lets the string
        // serve as a base URL.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return new ServiceUrls() {
            @Override public String getApiUrl() { return url; }
            // All three URLs point at the same server, so whichever one a call uses reaches it,
            // and only the context registered in serve answers.
            @Override public String getTrustUrl() { return url; }
            @Override public String getWidgetUrl() { return url; }
            @Override public String getAuthToken() { return "token"; }
        };
    }
}
