/*
 * Specialises BaseOrderLoader for film purchases. fetchOrderResponse asks getPurchaseMetadata for
 * an order's FilmPurchaseOrderStatus response, and mapOrder reduces each status to its
 * FilmPurchaseOrderMetadata or to null.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.FilmPurchaseOrderStatus;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;

public class PurchaseMetadataRequest extends BaseOrderLoader {
    public PurchaseMetadataRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter) {
        // FilmPurchaseOrderStatus.class goes to the base class, and that is the type mapOrder
        // casts its argument to.
        super(provider, apiVersion, errorProcessor, errorAdapter, FilmPurchaseOrderStatus.class);
    }

    @Override // purchase.BaseOrderLoader
    public Object mapOrder(Object obj) {
        FilmPurchaseOrderMetadata filmPurchaseOrderMetadata = null;
        // A getPurchaseFound of FALSE or null yields null. TRUE with missing metadata throws from
        // checkNotNull instead of returning null.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ((FilmPurchaseOrderStatus) obj).getPurchaseFound(), (Object) Boolean.TRUE)) {
            filmPurchaseOrderMetadata = ((FilmPurchaseOrderStatus) obj).getPurchaseMetadata();
            kotlin.jvm.internal.Intrinsics.checkNotNull(filmPurchaseOrderMetadata);
        }
        return filmPurchaseOrderMetadata;
    }

    @Override // purchase.BaseOrderLoader
    public io.reactivex.Observable<retrofit2.Response<FilmPurchaseOrderStatus>> fetchOrderResponse(String orderId) {
        return this.api.getApiService().getPurchaseMetadata(this.id, orderId);
    }
}
