/*
 * Declares the billing operations as RxJava types: Single for one-shot sku-detail and purchase
 * queries, purchase processing and the purchase flow, Completable for consuming purchases, and
 * Observable for a stream of subscription order metadata keyed by a string. It also exposes the
 * client wrapper and verifier behind them.
 */
package app.functions2;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import billing.purchase.FilmPurchaseOrderMetadata2;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import ru.syreno.billing.api.PurchaseData;

public interface BillingRepository {
    BillingClientWrapper getBillingClient();

    PurchaseVerifier getVerifier();

    Observable<FilmPurchaseOrderMetadata2> observeSubscription(String str);

    Completable consumePurchases(List<? extends Purchase> list);

    Single<List<SkuDetails>> querySkuDetails(List<String> list);

    Single<PurchaseData> processPurchase(PurchaseData googlePurchaseData);

    Single<List<Purchase>> queryPurchases();

    Single<PurchaseData> launchPurchaseFlow(MutableLiveData<com.android.billingclient.api.BillingFlowParams> liveData, SkuDetails skuDetails, String str);
}
