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
import com.yandex.plus.pay.api.ProductOffer;
import com.yandex.plus.pay.api.SmsInstruction;
import com.yandex.plus.pay.model.Billing;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pay.support.NeverEnabledFlag;

/** Offers from the service's settings: the card product is sold, the store's is not (no store here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OffersTest {

    private static final String SETTINGS = "{\"webPaymentUrl\":\"http://127.0.0.1/pay\","
            + "\"nativeProducts\":[{\"productId\":\"plus.month\",\"type\":\"subscription\",\"commonPeriodDuration\":\"P1M\","
            + "\"price\":{\"amount\":\"299\",\"currency\":\"RUB\"},\"available\":true,\"plus\":true,\"paymentMethodTypes\":[\"card\"]}],"
            + "\"inAppProducts\":[{\"productId\":\"plus.month.store\",\"type\":\"subscription\",\"commonPeriodDuration\":\"P1M\","
            + "\"price\":{\"amount\":\"299\",\"currency\":\"RUB\"},\"available\":true,\"plus\":true}],"
            + "\"mobileNetworkOperatorProducts\":[{\"productId\":\"op\",\"plus\":true,"
            + "\"activation\":[{\"method\":\"sms\",\"instructions\":\"Send a word\",\"number\":\"5555\",\"message\":\"YES\"}]}]}";

    @Test
    public void settingsGiveTheCardOfferOnly() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings", exchange -> {
            byte[] body = SETTINGS.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ServiceUrls urls = new ServiceUrls() {
            @Override public String getApiUrl() { return url; }
            @Override public String getTrustUrl() { return url; }
            @Override public String getWidgetUrl() { return url; }
            @Override public String getAuthToken() { return "token"; }
        };
        Application app = RuntimeEnvironment.getApplication();
        Billing billing = new Billing(app, "client", null, "service", urls, true, null, "store-key", null, new NeverEnabledFlag());
        AtomicReference<Object> result = new AtomicReference<>();
        Thread fetch = new Thread(() -> {
            try {
                result.set(billing.fetchOffers(new ConnectionOptions(false, false, new String[0], null), "settings"));
            } catch (Exception e) {
                result.set(e);
            }
        });
        fetch.start();
        for (int i = 0; i < 300 && fetch.isAlive(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            fetch.join(20);
        }
        server.stop(0);
        assertTrue(String.valueOf(result.get()), result.get() instanceof Offers);
        Offers offers = (Offers) result.get();
        assertEquals(1, offers.getOffers().size());
        ProductOffer only = offers.getOffers().get(0).getProductOffers().iterator().next();
        assertEquals(1, offers.getOffers().get(0).getProductOffers().size());
        assertTrue(only instanceof CardProduct);
        assertEquals("plus.month", only.getId());
        SmsInstruction sms = (SmsInstruction) offers.getOperator().get(0).getActivations().iterator().next();
        assertEquals("5555", sms.getPhone());
        assertNull(offers.getOperator().get(0).getStyle());
    }
}
