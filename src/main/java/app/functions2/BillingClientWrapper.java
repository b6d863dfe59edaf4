/*
 * Wraps one billing-library BillingClient with a set of purchase-update listeners and an error
 * logger. The constructor builds the client with pending purchases enabled and a
 * PurchasesUpdateListener bound to this wrapper, so purchase updates from the client arrive
 * through that object. Billing work goes through perform.
 */
package app.functions2;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.config2.ErrorListener;
import app.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.yandex.plus.pay.model.google.PurchasesUpdateListener;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.billing.model.google.BillingActionPerformer;

public final class BillingClientWrapper {
    public final ErrorListener logger;
    public final BillingClient billingClient;
    /**
     * A copy-on-write set: code iterating the listeners sees a snapshot while others are added or
     * removed, and a listener added twice is kept once.
     */
    public final CopyOnWriteArraySet<PurchasesUpdatedListener> listeners;

    public BillingClientWrapper(Context context, ErrorListener errorListener) {
        this.logger = errorListener;
        PurchasesUpdateListener purchasesUpdateListener = new PurchasesUpdateListener(this);
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(purchasesUpdateListener).build();
        this.listeners = new CopyOnWriteArraySet<>();
    }

    /**
     * Each call builds a fresh BillingActionPerformer with the action, the value handler and the
     * BillingResult handler, so no performer state is shared between calls; only the action is
     * checked for null.
     */
    public final <T> void perform(Function2<? super BillingActionPerformer.ResultCallback<T>, ? super BillingClientWrapper, Unit> function2, Function1<? super T, Unit> function1, Function1<? super BillingResult, Unit> function12) {
        Intrinsics.checkNotNullParameter(function2, "action");
        new BillingActionPerformer<>(this, function2, function1, function12).execute();
    }
}
