/*
 * Adapts SubscriptionRequestFactory.create into a five-argument function that starts a purchase
 * order and yields an Observable of kotlin.Unit.
 */
package purchase;

import app.experiments.ExpRepository;
import api.RetrofitProvider;
import app.error.ErrorProcessor;
import utm.UtmProvider;

public final class PurchaseOrderRequest extends SubscriptionRequestFactory implements kotlin.jvm.functions.Function5<String, String, String, String, Boolean, io.reactivex.Observable<kotlin.Unit>> {
    public PurchaseOrderRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, int platformId, ExpRepository expRepository, UtmProvider utmProvider) {
        super(provider, apiVersion, errorProcessor, platformId, expRepository, utmProvider);
    }

    public io.reactivex.Observable<kotlin.Unit> createPurchaseOrder(String contentId, String purchaseId, String extraId, String extraValue, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        // Only contentId and purchaseId are required. The six middle create parameters are always
        // null here, and extraId and extraValue pass through unchecked, so they may be null.
        return create(contentId, purchaseId, null, null, null, null, null, null, extraId, extraValue, enabled);
    }

    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String contentId, String purchaseId, String extraId, String extraValue, Boolean enabled) {
        // A null Boolean for enabled fails on booleanValue before createPurchaseOrder runs.
        return createPurchaseOrder(contentId, purchaseId, extraId, extraValue, enabled.booleanValue());
    }
}
