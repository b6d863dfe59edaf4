package app.functions2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.internal.operators.single.SingleCreate;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import ru.syreno.billing.api.BillingException;
import ru.syreno.billing.api.PurchaseData;

/**
 * Bridges one purchase attempt to a single emitter. It removes itself from the billing listeners
 * before any terminal emission, so later updates no longer reach it.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final GoogleBillingRepository billing;
    public final fk.p_2<PurchaseData> emitter;
    public final String productId;
    public final SkuDetails skuDetails;

    public PurchaseUpdateListener(GoogleBillingRepository googleBillingRepository, fk.p_2<PurchaseData> singleEmitter, String str, SkuDetails skuDetails2) {
        this.billing = googleBillingRepository;
        this.emitter = singleEmitter;
        this.productId = str;
        this.skuDetails = skuDetails2;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        // 0 is OK, 7 is "item already owned"; everything else ends the purchase flow
        if (responseCode != 0 && responseCode != 7) {
            this.billing.cache.listeners.remove(this);
            // Response code 1 is the user cancelling, which is reported separately from other
            // failures.
            if (responseCode == 1) {
                ((SingleCreate.Emitter) this.emitter).a(new BillingException.UserCanceledException(null, 1));
            } else {
                ((SingleCreate.Emitter) this.emitter).a(new BillingException.BillingUnknownException("Something went wrong"));
            }
            return;
        }
        Purchase purchase = null;
        if (list != null) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                // Takes the first purchase whose product list contains this SKU's id. Other
                // purchases in the update are ignored.
                if (next.c().contains(this.skuDetails.d())) {
                    purchase = next;
                    break;
                }
            }
        }
        if (purchase != null) {
            GoogleBillingRepository billing = this.billing;
            String publicKey = billing.publicKey;
            boolean valid = false;
            // An empty key throws out of the callback. "testKey" skips signature verification
            // entirely.
            if (publicKey.length() == 0) {
                throw new IllegalArgumentException("Set public key for inApp from google store, or \"testKey\" for tests.");
            }
            if (publicKey.equals("testKey")) {
                valid = true;
            } else {
                try {
                    valid = billing.signatureValidator.verifyPurchase(publicKey, purchase.a, purchase.b);
                } catch (IOException e) {
                    billing.logger.log("Got an exception trying to validate a purchase", e);
                }
            }
            if (valid) {
                // Purchase state 4 is reported as pending (2), anything else as purchased (1)
                int state;
                // A missing purchaseState defaults to 1 and counts as purchased.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    state = 1;
                } else {
                    state = 2;
                }
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // A pending purchase neither completes the emitter nor unregisters the
                            // listener, so a later update can still finish it.
                            this.billing.logger.log("Pending purchase: " + purchase, null);
                        }
                    } else {
                        this.billing.logger.log("Success pay: " + purchase, null);
                        this.billing.cache.listeners.remove(this);
                        PurchaseData purchaseData = this.billing.toPurchaseData(purchase, this.productId);
                        ((SingleCreate.Emitter) this.emitter).onSuccess(purchaseData);
                    }
                } else {
                    this.billing.logger.log("Unspecified state: " + purchase, null);
                    this.billing.cache.listeners.remove(this);
                    ((SingleCreate.Emitter) this.emitter).a(new BillingException.PurchaseUnspecifiedStateException("Error: purchase in unspecified state"));
                }
                return;
            }
        }
        // Reached when no purchase matches this SKU or the signature fails. This includes an OK or
        // already-owned result with a null list.
        this.billing.cache.listeners.remove(this);
        ((SingleCreate.Emitter) this.emitter).a(new BillingException.PurchaseValidationException("No purchase or not valid"));
    }
}
