/*
 * Checks the Play billing side with no Play service present. A sku query ends in an error, and
 * StoreAvailabilityChecker reports no store. PurchaseSecurity accepts a purchase JSON only with an
 * RSA signature made by the key's own pair, in the format that sign produces. For GoogleModel, a
 * PurchaseFlow registered on the billing client is fed onPurchasesUpdated directly. Only a
 * completed purchase signed by the model's key then yields PurchaseData. Before each test,
 * reflection resets the manifest state that Play services caches statically.
 */
package payments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Base64;

import app.config.MediaBillingTarget;
import app.sources.ScreenSource;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.yandex.plus.pay.api.PurchaseData;
import com.yandex.plus.pay.model.google.GoogleModel;
import com.yandex.plus.pay.model.google.PurchaseFlow;
import com.yandex.plus.pay.model.google.PurchaseSecurity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pay.support.AsyncResult;
import storecheck.DisabledStoreCheck;
import storecheck.StoreAvailabilityChecker;

/** The store: no Play service here, so nothing is sold, and only a completed purchase with the store's own signature counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreBillingTest {

    /**
     * Play services reads the manifest's version once a JVM and keeps it (MetadataValueReader). The first read is made by
     * the SMS retriever's client (SmsRetrieveMethodTest) on Play services' own handler thread: when it lands after that
     * test has ended, no app package is installed, 0 is kept, and every later store check throws. Each test here reads
     * it anew, from its own application.
     */
    @Before
    public void readPlayServicesManifestAnew() throws ReflectiveOperationException {
        // Clearing this static flag makes the next access read the manifest values again instead
        // of the kept ones.
        java.lang.reflect.Field read = Class.forName("com.google.android.gms.common.internal.zzag").getDeclaredField("zzb");
        read.setAccessible(true);
        read.setBoolean(null, false);
        // A fresh Wrappers replaces the static instance, so nothing it held for an earlier test's
        // application is reused.
        java.lang.reflect.Field wrappers = com.google.android.gms.common.wrappers.Wrappers.class.getDeclaredField("zza");
        wrappers.setAccessible(true);
        wrappers.set(null, new com.google.android.gms.common.wrappers.Wrappers());
    }

    @Test
    public void storeWithoutPlayServiceSellsNothing() throws InterruptedException {
        GoogleModel model = new GoogleModel(RuntimeEnvironment.getApplication(), "unused-key");
        AsyncResult<List<SkuDetails>, BillingResult> result =
                model.skuList(Collections.singletonList("film.sku"), BillingClient.SkuType.INAPP);
        // The billing connection answers asynchronously. The loop polls up to 50 times, 20 ms
        // apart (about one second), running main-looper tasks each time, and stops once either
        // field is set.
        for (int i = 0; i < 50 && result.error == null && result.result == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // With no Play service, the query ends with an error and no sku list.
        assertNull(result.result);
        assertNotNull(result.error);
        // Gson fills MediaBillingTarget from the JSON, and the same target serves as both the
        // primary and the secondary one.
        MediaBillingTarget target = new Gson().fromJson("{\"value\":\"plus\"}", MediaBillingTarget.class);
        ScreenSource screens = new ScreenSource() {
            @Override public MediaBillingTarget getPrimaryBillingTarget() { return target; }
            @Override public MediaBillingTarget getSecondaryBillingTarget() { return target; }
        };
        StoreAvailabilityChecker checker = new StoreAvailabilityChecker(RuntimeEnvironment.getApplication(),
                new DisabledStoreCheck(), screens, () -> true);
        // Even though the supplier passed last returns true, the checker finds no store and so has
        // no service id.
        assertFalse(checker.isStoreAvailable());
        assertNull(checker.getServiceId());
    }

    @Test
    public void onlyTheStoreSignatureIsAccepted() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit size keeps key generation short, and the signature checks work the same at
        // any size.
        generator.initialize(1024);
        KeyPair store = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        // verifyPurchase takes the public key as Base64 of its encoded form, written as one line
        // with no breaks.
        String key = Base64.encodeToString(store.getPublic().getEncoded(), Base64.NO_WRAP);
        String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"film.sku\",\"purchaseState\":0}";

        // Four cases: a correct signature passes, while changed data, a signature from another
        // key, and an empty signature all give false rather than an exception.
        assertTrue(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase, sign(store, purchase)));
        assertFalse(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase.replace("film", "free"), sign(store, purchase)));
        assertFalse(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase, sign(other, purchase)));
        assertFalse(PurchaseSecurity.INSTANCE.verifyPurchase(key, purchase, ""));
    }

    @Test
    public void storeAnswerCountsOnlyWithTheStoreSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair store = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        GoogleModel model = new GoogleModel(RuntimeEnvironment.getApplication(),
                Base64.encodeToString(store.getPublic().getEncoded(), Base64.NO_WRAP));
        SkuDetails details = new SkuDetails("{\"productId\":\"film.sku\",\"type\":\"inapp\"}");
        // purchaseState 0 and a purchase token make this the completed purchase the flow accepts.
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"film.sku\",\"purchaseState\":0,\"purchaseToken\":\"tok\"}";
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        AsyncResult<PurchaseData, GoogleModel.PayFailReason> forged = buy(model, details, ok,
                new Purchase(json, sign(other, json)), new AsyncResult<>());
        assertNull(forged.result);
        // A purchase signed by the wrong key is reported as missing or not valid, not as a general
        // error.
        assertEquals(GoogleModel.PayFailReason.NO_PURCHASE_OR_NOT_VALID, forged.error);

        // The signature is valid, but a purchaseState other than 0 still gives no PurchaseData,
        // only UNSPECIFIED_ERROR.
        String pendingJson = json.replace("\"purchaseState\":0", "\"purchaseState\":4");
        AsyncResult<PurchaseData, GoogleModel.PayFailReason> pending = buy(model, details, ok,
                new Purchase(pendingJson, sign(store, pendingJson)), new AsyncResult<>());
        assertNull(pending.result);
        assertEquals(GoogleModel.PayFailReason.UNSPECIFIED_ERROR, pending.error);

        AsyncResult<PurchaseData, GoogleModel.PayFailReason> bought = buy(model, details, ok,
                new Purchase(json, sign(store, json)), new AsyncResult<>());
        assertEquals("GPA.1", bought.result.getOrderId());
        // Three flows were added by the calls above, and the list is now empty. So a flow that has
        // had its answer is no longer registered, and it won't react to later updates.
        assertTrue(model.getBillingClient().getListeners().isEmpty());

        BillingResult cancel = BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build();
        AsyncResult<AsyncResult<PurchaseData, GoogleModel.PayFailReason>, BillingResult> flow = new AsyncResult<>();
        AsyncResult<PurchaseData, GoogleModel.PayFailReason> cancelled = new AsyncResult<>();
        model.getBillingClient().getListeners().add(new PurchaseFlow(model, flow, cancelled, details, "user"));
        // A cancel answer with no purchase list goes to the outer result as the BillingResult
        // itself, and the purchase result stays empty.
        model.getBillingClient().onPurchasesUpdated(cancel, null);
        assertEquals(cancel, flow.error);
        assertNull(cancelled.result);
    }

    /**
     * Registers one PurchaseFlow with a throwaway outer result, then delivers the answer with a
     * one-purchase list. The results are asserted without idling any looper, so the flow fills the
     * returned result during onPurchasesUpdated itself.
     */
    private static AsyncResult<PurchaseData, GoogleModel.PayFailReason> buy(GoogleModel model, SkuDetails details,
            BillingResult answer, Purchase purchase, AsyncResult<PurchaseData, GoogleModel.PayFailReason> result) {
        model.getBillingClient().getListeners().add(
                new PurchaseFlow(model, new AsyncResult<>(), result, details, "user"));
        model.getBillingClient().onPurchasesUpdated(answer, new java.util.ArrayList<>(Collections.singletonList(purchase)));
        return result;
    }

    @Test(expected = IOException.class)
    public void unreadableKeyIsAnError() throws IOException {
        // A key string that doesn't decode into a public key gives an IOException, not a false
        // verdict.
        PurchaseSecurity.INSTANCE.verifyPurchase("bm90IGEga2V5", "{}", "c2ln");
    }

    /**
     * Signs the UTF-8 bytes with SHA1withRSA and returns the signature as single-line Base64, the
     * form verifyPurchase checks against.
     */
    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
