/*
 * Fetches the status of a bundle purchase order by key and reduces it to its metadata.
 * fetchOrderResponse gives BaseOrderLoader the Retrofit response stream, using the base class's
 * api and id fields. mapOrder turns each status into metadata or null.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.BundlePurchaseOrderMetadata;
import app.payment.BundlePurchaseOrderStatus;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * BaseOrderLoader for bundle orders. super receives BundlePurchaseOrderStatus.class, which matches
 * the cast in mapOrder.
 */
public class TemplateFetchRequest extends BaseOrderLoader {
    public TemplateFetchRequest(RetrofitProvider api, int id, ErrorProcessor errorMapper,
                                ErrorAdapter errorAdapter) {
        super(api, id, errorMapper, errorAdapter, BundlePurchaseOrderStatus.class);
    }

    @Override
    public Observable<Response<BundlePurchaseOrderStatus>> fetchOrderResponse(String key) {
        // The base class's id goes first and the key second.
        return this.api.getApiService().getBundledPurchaseMetadata(this.id, key);
    }

    @Override
    public Object mapOrder(Object t) {
        BundlePurchaseOrderMetadata bundlePurchaseOrderMetadata = null;
        BundlePurchaseOrderStatus bundlePurchaseOrderStatus = (BundlePurchaseOrderStatus) t;
        // Only Boolean.TRUE counts, so a found flag of false or null returns null. When the flag
        // is true, the metadata must be present or checkNotNull throws.
        if (Intrinsics.areEqual(bundlePurchaseOrderStatus.getPurchaseFound(), Boolean.TRUE)) {
            bundlePurchaseOrderMetadata = bundlePurchaseOrderStatus.getPurchaseMetadata();
            Intrinsics.checkNotNull(bundlePurchaseOrderMetadata);
        }
        return bundlePurchaseOrderMetadata;
    }
}
