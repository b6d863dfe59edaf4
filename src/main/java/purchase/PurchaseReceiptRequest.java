/*
 * Deletes a purchase by id for the instance's regionId and hands back the response body. The
 * service Observable goes through handleApiErrors with errorMapper, then through unwrapApiResponse
 * with the two scheduler fields.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Returns the ResponseBody of deletePurchase for one purchaseId, with no mapping step after
 * unwrapApiResponse. PurchaseResponseRequest has the same shape, but calls unholdPurchase and
 * is not final.
 */
public final class PurchaseReceiptRequest implements Function1<String, Observable<ResponseBody>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public PurchaseReceiptRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                  ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<ResponseBody> invoke(String purchaseId) {
        // A null purchaseId throws here, before the service is touched, instead of surfacing as an
        // error in the stream.
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        // No map follows, so subscribers get the ResponseBody itself. OkHttp's ResponseBody holds
        // an open source, so whoever consumes it should close it.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().deletePurchase(regionId, purchaseId), errorMapper), subscribeScheduler, observeScheduler);
    }
}
