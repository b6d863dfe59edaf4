/*
 * Listens for Play Billing purchase updates for one purchase request and settles the RxJava
 * SingleEmitter it was built with. A failing result code fails the Single. Otherwise the purchase
 * whose SKUs include skuDetails' SKU is looked up, its signature is checked through the
 * repository's validator, and a purchased state is turned into PurchaseData through
 * toPurchaseData. Before each success or error it signals, the listener removes itself from
 * billingClient.listeners, so later updates no longer reach it.
 */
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

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final GoogleBillingRepository billing;
    public final io.reactivex.SingleEmitter<PurchaseData> emitter;
    /**
     * Passed only to toPurchaseData. Purchases are matched by skuDetails' SKU, not by this id.
     */
    public final String productId;
    public final SkuDetails skuDetails;

    public PurchaseUpdateListener(GoogleBillingRepository googleBillingRepository, io.reactivex.SingleEmitter<PurchaseData> singleEmitter, String str, SkuDetails skuDetails2) {
        this.billing = googleBillingRepository;
        this.emitter = singleEmitter;
        this.productId = str;
        this.skuDetails = skuDetails2;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        // 0 is OK, 7 is "item already owned"; everything else ends the purchase flow
        if (responseCode != 0 && responseCode != 7) {
            this.billing.billingClient.listeners.remove(this);
            // Result code 1 means the user cancelled; every other failing code is reported as an
            // unknown billing error.
            if (responseCode == 1) {
                this.emitter.onError(new BillingException.UserCanceledException(null));
            } else {
                this.emitter.onError(new BillingException.BillingUnknownException("Something went wrong", null));
            }
            return;
        }
        Purchase purchase = null;
        // A null list, or one with no purchase carrying this SKU, leaves purchase null and ends in
        // PurchaseValidationException below. When several purchases match, only the first is used.
        if (list != null) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                if (next.getSkus().contains(this.skuDetails.getSku())) {
                    purchase = next;
                    break;
                }
            }
        }
        if (purchase != null) {
            GoogleBillingRepository billing = this.billing;
            String publicKey = billing.appId;
            boolean valid = false;
            // An empty appId throws here instead of reaching the emitter, and the listener stays
            // registered. The literal testKey skips signature verification.
            if (publicKey.length() == 0) {
                throw new IllegalArgumentException("Set public key for inApp from google store, or \"testKey\" for tests.");
            }
            if (publicKey.equals("testKey")) {
                valid = true;
            } else {
                try {
                    valid = billing.validator.verifyPurchase(publicKey, purchase.getOriginalJson(), purchase.getSignature());
                } catch (IOException e) {
                    billing.logger.onError("Got an exception trying to validate a purchase", e);
                }
            }
            if (valid) {
                // Purchase state 4 is reported as pending (2), anything else as purchased (1)
                int state;
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    state = 1;
                } else {
                    state = 2;
                }
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // A pending purchase returns without signalling or unregistering, so a
                            // later update for the same SKU can still complete the Single.
                            this.billing.logger.onError("Pending purchase: " + purchase, null);
                        }
                    } else {
                        this.billing.logger.onError("Success pay: " + purchase, null);
                        // Unregistering before onSuccess keeps later callbacks from trying to emit
                        // into a Single that has already completed.
                        this.billing.billingClient.listeners.remove(this);
                        PurchaseData purchaseData = this.billing.toPurchaseData(purchase, this.productId);
                        this.emitter.onSuccess(purchaseData);
                    }
                } else {
                    this.billing.logger.onError("Unspecified state: " + purchase, null);
                    this.billing.billingClient.listeners.remove(this);
                    this.emitter.onError(new BillingException.PurchaseUnspecifiedStateException("Error: purchase in unspecified state"));
                }
                return;
            }
        }
        this.billing.billingClient.listeners.remove(this);
        this.emitter.onError(new BillingException.PurchaseValidationException("No purchase or not valid"));
    }
}
