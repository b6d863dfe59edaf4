/*
 * Fetches a SubscriptionPurchaseOrderStatus by numeric order id. getSubscriptionPurchase is
 * wrapped by handleApiErrors with apiProcessor, and each response is mapped by the inherited
 * unwrapResponse.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.SubscriptionPurchaseOrderStatus;
import app.util2.ApiErrorsKt;
import ru.syreno.data.interactor.BasePurchaseOrderInteractor;

public final class PurchaseOrderInteractor extends BasePurchaseOrderInteractor<SubscriptionPurchaseOrderStatus> implements kotlin.jvm.functions.Function1 {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;

    public PurchaseOrderInteractor(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter) {
        // The provider is both passed to the base class and kept in apiProvider, which invoke uses
        // to reach the API service.
        super(provider, errorAdapter, SubscriptionPurchaseOrderStatus.class);
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
    }

    public io.reactivex.Observable<SubscriptionPurchaseOrderStatus> invoke(long orderId) {
        return ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().getSubscriptionPurchase(this.apiVersion, orderId), this.apiProcessor).map(this::unwrapResponse);
    }

    @Override
    public Object invoke(Object orderId) {
        // This is the raw Function1 bridge. Any Number is accepted, so an Integer 5 becomes order
        // 5L. A non-Number throws ClassCastException and null throws NullPointerException.
        return invoke(((Number) orderId).longValue());
    }
}
