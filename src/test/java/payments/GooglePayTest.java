package payments;

import static android.os.Looper.getMainLooper;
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
import com.yandex.plus.pay.model.db.PaymentDb;
import com.yandex.plus.pay.model.google.GoogleBillingGate;
import com.yandex.plus.pay.model.google.GooglePayActivity;
import com.yandex.plus.pay.model.google.PayModel;
import com.yandex.plus.pay.model.google.PayStoreModel;
import com.yandex.plus.pay.model.google.PurchaseDbModel;
import com.yandex.plus.pay.network.NetworkDirector;

import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** A store purchase through GooglePayActivity: with no store on the device it ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePayTest {

    @Test
    public void purchaseWithoutStoreEndsUnpaid() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServiceUrls urls = new ServiceUrls() {
            @Override public String getApiUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getTrustUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getWidgetUrl() { return "http://127.0.0.1:9/"; }
            @Override public String getAuthToken() { return "token"; }
        };
        GoogleBillingGate gate = new GoogleBillingGate(app, "store-key",
                new NetworkDirector(app, "client", null, "service", null, urls), null,
                LazyKt.lazy(() -> new PaymentDb(app)));
        PayModel model = new PayModel(gate, new PayStoreModel(gate.getGoogleModel(), "uid"), new PurchaseDbModel(app), null);
        GoogleBillingGate.Companion.getModels().put(gate.getToken(), model);

        Intent intent = new Intent(app, GooglePayActivity.class)
                .putExtra("extraProduct", new GoogleBuyInfo("plus.month", ProductType.SUBSCRIPTION))
                .putExtra("extraToken", gate.getToken());
        ActivityController<GooglePayActivity> controller = Robolectric.buildActivity(GooglePayActivity.class, intent).setup();
        Activity activity = controller.get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StoreBuyResult buy = result.getParcelableExtra("extraResult");
        assertNull(buy.getOrder());
        assertNotNull(buy.getErrorStatus());
        assertNull(GoogleBillingGate.Companion.getModels().get(gate.getToken()));
    }
}
