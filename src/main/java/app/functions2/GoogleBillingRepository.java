/*
 * Implements the billing repository on top of the Play Billing client and turns each store
 * operation into a lazy RxJava source. Purchase launch, SKU queries, purchase processing and the
 * purchases query each wrap a callback object, which receives this repository, in a SingleCreate.
 * No store work starts until something subscribes, and it runs again for every subscriber.
 * Consumption chains two per-purchase steps over a filtered list. Subscription status is polled
 * through the verifier on a fixed timer. The one BillingClientWrapper built in the constructor is
 * shared by all operations and handed out through getBillingClient.
 */
package app.functions2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.CallbackDispatcher;
import app.config2.ErrorListener;
import app.dispatch.DispatchingCallback;
import app.player.PlayerFacadeFactory;

import validation.MultiCallback;
import validation.ContentCallback;
import validation.MultiPurposeCallback;

import billing.purchase.FilmPurchaseOrderMetadata2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ru.syreno.billing.api.PurchaseData;
import ru.syreno.billing.model.google.GoogleSignatureValidator;

public final class GoogleBillingRepository implements BillingRepository {

    public final String appId;

    /**
     * Verifier returned by getVerifier and used by observeSubscription for each polling step.
     */
    public final PurchaseVerifier api;

    public final GoogleSignatureValidator validator;

    public final ErrorListener logger;

    /**
     * Created once per repository with the same logger, so every operation and every caller of
     * getBillingClient share one wrapper instance.
     */
    public final BillingClientWrapper billingClient;

    public GoogleBillingRepository(Context context, String appId, PurchaseVerifier api, GoogleSignatureValidator validator, ErrorListener logger) {
        this.appId = appId;
        this.api = api;
        this.validator = validator;
        this.logger = logger;
        this.billingClient = new BillingClientWrapper(context, logger);
    }

    /**
     * Packs a store purchase into PurchaseData, with the given string as the third value. orderId
     * and purchaseToken are null-checked first, so a purchase lacking either fails here instead of
     * producing incomplete data.
     */
    public final PurchaseData toPurchaseData(Purchase purchase, String str) {
        String optString = purchase.getOrderId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "orderId");
        String purchaseToken = purchase.getPurchaseToken();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchaseToken");
        return new PurchaseData(optString, purchaseToken, str);
    }

    @Override
    public io.reactivex.Single<PurchaseData> launchPurchaseFlow(MutableLiveData<com.android.billingclient.api.BillingFlowParams> billingFlowLiveData, SkuDetails skuDetails, String purchaseId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingFlowLiveData, "billingFlowLiveData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");

        // The subscribe action receives this repository, the SKU details, the purchase id and the
        // live data. Only the live data and the purchase id are null-checked above; skuDetails
        // passes through as given.
        PlayerFacadeFactory onSubscribe = new PlayerFacadeFactory(this, skuDetails, purchaseId, billingFlowLiveData);
        return new SingleCreate<>(onSubscribe);
    }

    @Override
    public BillingClientWrapper getBillingClient() {
        return this.billingClient;
    }

    /**
     * Emits whether the store's in-app billing answers (a purchases query that succeeds), false
     * when it fails; the Single never errs.
     */
    public final void checkAvailability(io.reactivex.SingleEmitter<Boolean> emitter) {
        kotlin.jvm.functions.Function1<List<? extends Purchase>, kotlin.Unit> onSuccess = new ru.syreno.billing.model.google.CheckInAppBillingAvailableSuccess(emitter);
        kotlin.jvm.functions.Function1<com.android.billingclient.api.BillingResult, kotlin.Unit> onError = new ru.syreno.billing.model.google.CheckInAppBillingAvailableError(emitter);
        this.billingClient.perform(ru.syreno.billing.model.google.CheckInAppBillingAvailableAction.INSTANCE, onSuccess::invoke, onError::invoke);
    }

    @Override
    public io.reactivex.Observable<FilmPurchaseOrderMetadata2> observeSubscription(String purchaseId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        PurchaseVerifier purchaseVerifier = this.api;
        Objects.requireNonNull(purchaseVerifier);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        // The interval waits one full two-second period before its first tick, then ticks 0, 1, 2
        // and so on. concatMap runs one verifier check at a time in tick order. takeUntil emits
        // the first result its predicate accepts and then stops the polling.
        io.reactivex.Observable observable = io.reactivex.Observable.interval(2L, TimeUnit.SECONDS, xk.a_2.c)
                .concatMap(new SwitchingFunction(purchaseVerifier, purchaseId))
                .takeUntil(MultiCallback.RULE_16);
        ContentCallback contentCallback = ContentCallback.INSTANCE_19;
        // Every polled result passes through this side-effect callback before it reaches the
        // subscriber.
        return observable.doOnNext(contentCallback);
    }

    @Override
    public io.reactivex.Single<List<SkuDetails>> querySkuDetails(List<String> list) {
        com.android.billingclient.api.SkuDetailsParams.Builder inAppSkuDetailsListParamsBuilder = com.android.billingclient.api.SkuDetailsParams.newBuilder();
        // Only in-app products are queried. The SKU list is copied, so later changes to the
        // caller's list do not reach the request.
        inAppSkuDetailsListParamsBuilder.setType("inapp");
        com.android.billingclient.api.SkuDetailsParams inAppSkuDetailsListParams = inAppSkuDetailsListParamsBuilder.setSkusList(new ArrayList(list)).build();

        // Uses the DispatchingCallback constructor that takes the built params; processPurchase
        // uses the overload that takes PurchaseData.
        final DispatchingCallback dispatchingCallback = new DispatchingCallback(this, inAppSkuDetailsListParams);

        SingleCreate<List<SkuDetails>> singleOnSubscribe = new SingleCreate(dispatchingCallback);
        return singleOnSubscribe;
    }

    @Override
    public io.reactivex.Single<PurchaseData> processPurchase(PurchaseData purchase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");

        DispatchingCallback singleCreate = new DispatchingCallback(this, purchase);

        SingleCreate<PurchaseData> singleOnSubscribe = new SingleCreate(singleCreate);
        return singleOnSubscribe;
    }

    @Override
    public PurchaseVerifier getVerifier() {
        return this.api;
    }


    @Override
    public io.reactivex.Completable consumePurchases(List<? extends Purchase> purchases) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchases, "purchases");
        // Each purchase that passes the filter goes through two single-step stages in order:
        // SwitchFunction produces a Single, and DispatchFunction maps that Single's value to a
        // second Single.
        io.reactivex.internal.operators.observable.ObservableFromIterable responseObservable = new io.reactivex.internal.operators.observable.ObservableFromIterable(purchases);
        MultiPurposeCallback function = MultiPurposeCallback.INSTANCE_20;
        io.reactivex.internal.operators.observable.ObservableFilter inputObservable = new io.reactivex.internal.operators.observable.ObservableFilter(responseObservable, function);

        io.reactivex.Observable purchaseDataObservable = inputObservable.flatMapSingle(new SwitchFunction(this));

        DispatchFunction mapper = new DispatchFunction(this);

        // Only termination is kept. The Completable completes once every inner Single has
        // succeeded, or at once for an empty or fully filtered list. With delayErrors false, it
        // errs on the first failure.
        return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable(new ObservableFlatMapSingle(purchaseDataObservable, mapper, false));
    }

    @Override
    public io.reactivex.Single<List<Purchase>> queryPurchases() {
        // The query runs in CallbackDispatcher on each subscription; the view model feeds this
        // list to FunctionDispatcher before starting a new purchase.
        CallbackDispatcher emitter = new CallbackDispatcher(this);
        SingleCreate singleOnSubscribe = new SingleCreate(emitter);
        return singleOnSubscribe;
    }
}
