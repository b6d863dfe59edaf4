/*
 * Each test builds a billing object whose service addresses all point at the loopback host and
 * starts a store purchase from a bare host activity. The billing does not pay directly: it starts
 * its own pay activity for a result, which the test takes from the host's shadow, builds, and
 * pumps until it finishes. The result code and intent are then fed back to the billing, which must
 * report no order and an error status. The first test uses the pay library's Billing with a
 * subscription; the second uses the app's billing with a film purchase.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.payments.config.ServiceUrls;
import com.yandex.plus.pay.api.GoogleBuyInfo;
import com.yandex.plus.pay.api.ProductType;
import com.yandex.plus.pay.api.StoreBuyResult;
import com.yandex.plus.pay.model.Billing;
import com.yandex.plus.pay.model.google.GoogleBillingGate;
import com.yandex.plus.pay.model.google.GooglePayActivity;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import app.config2.DebugNetworkConfig;
import app.config2.UrlProvider;
import ru.syreno.billing.api.FilmPurchaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import pay.support.NeverEnabledFlag;


/** A store purchase launched by the billing through GooglePayActivity (the subscription's or the film's): with no store on the device it ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePayTest {

    @Test
    public void purchaseWithoutStoreEndsUnpaid() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Every endpoint is the same loopback address with a fixed token, so no outside service is
        // contacted.
        ServiceUrls urls = new ServiceUrls() {
            @Override public String getApiUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getTrustUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getWidgetUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getAuthToken() { return "token"; }
        };
        Billing billing = new Billing(app, "client", null, "service", urls, true, null, "store-key", null, new NeverEnabledFlag());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The purchase comes back as a started-for-result intent on the host, which the next line
        // reads.
        billing.launchPurchase(new GoogleBuyInfo("plus.month", ProductType.SUBSCRIPTION), host);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GooglePayActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric does not run the started activity on its own, so the test builds it from the
        // captured intent.
        Activity activity = Robolectric.buildActivity(GooglePayActivity.class, started.intent).setup().get();
        // Up to 200 rounds. Each round moves the main looper 500 ms of virtual time forward and
        // sleeps 10 ms of real time for background work, and the loop stops as soon as the
        // activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // The result code is RESULT_OK even though nothing was paid; the failure travels in the
        // result intent and appears as the error status below.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The request code from the launch is passed back with the result, together with the
        // result code and intent.
        StoreBuyResult buy = billing.parsePurchaseResult(started.requestCode, shadowOf(activity).getResultCode(), result);
        assertNull(buy.getOrder());
        assertNotNull(buy.getErrorStatus());
        // After the flow ends, the gate's companion holds no models.
        assertTrue(GoogleBillingGate.Companion.getModels().isEmpty());
    }

    /** The film's store purchase, as the exec payment screen hands its purchase request to the app's billing. */
    @Test
    public void filmPurchaseWithoutStoreEndsUnpaid() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The same loopback setup as above, through the app billing's own URL provider.
        UrlProvider urls = new UrlProvider() {
            @Override public String getPrimaryUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getFallbackUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getLabel() { return "token"; }
        };
        // The last argument is an error callback that ignores every error.
        ru.syreno.billing.model.Billing billing = new ru.syreno.billing.model.Billing(app, "client", "token", urls, true,
                new DebugNetworkConfig(), "store-key", app.getPackageName(), "", "agent", (tag, error) -> { });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-off film purchase priced at 149 with type "TVOD".
        billing.purchase(new FilmPurchaseRequest(1, "film.sku", "film-market", new BigDecimal(149), "TVOD", 31), host);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // This billing launches its own GooglePayActivity class, not the pay library's one from
        // the first test.
        assertEquals(ru.syreno.billing.model.google.GooglePayActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ru.syreno.billing.model.google.GooglePayActivity.class, started.intent).setup().get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        // checkResult takes the request code, result code and intent and must likewise find no
        // order and an error status.
        ru.syreno.billing.api.StoreBuyResult buy = billing.checkResult(started.requestCode, shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
        assertNull(buy.getOrder());
        assertNotNull(buy.getErrorStatus());
    }
}
