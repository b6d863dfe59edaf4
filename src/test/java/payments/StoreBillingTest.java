package payments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.yandex.plus.pay.model.google.GoogleModel;
import com.yandex.plus.pay.model.google.PurchaseSecurity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pay.support.AsyncResult;
import storecheck.DisabledStoreCheck;

/** The store: no Play service here, so nothing is sold, and only the store's own signature counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreBillingTest {

    @Test
    public void storeWithoutPlayServiceSellsNothing() throws InterruptedException {
        GoogleModel model = new GoogleModel(RuntimeEnvironment.getApplication(), "unused-key");
        AsyncResult<List<SkuDetails>, BillingResult> result =
                model.skuList(Collections.singletonList("film.sku"), BillingClient.SkuType.INAPP);
        for (int i = 0; i < 50 && result.error == null && result.result == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(result.result);
        assertNotNull(result.error);
        assertFalse(new DisabledStoreCheck().isAvailable());
    }

    @Test
    public void onlyTheStoreSignatureIsAccepted() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair store = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        String key = Base64.encodeToString(store.getPublic().getEncoded(), Base64.NO_WRAP);
        String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"film.sku\",\"purchaseState\":0}";

        assertTrue(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase, sign(store, purchase)));
        assertFalse(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase.replace("film", "free"), sign(store, purchase)));
        assertFalse(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase, sign(other, purchase)));
        assertFalse(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase, ""));
    }

    @Test(expected = IOException.class)
    public void unreadableKeyIsAnError() throws IOException {
        PurchaseSecurity.INSTANCE.verifyPurchase("bm90IGEga2V5", "{}", "c2ln");
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
