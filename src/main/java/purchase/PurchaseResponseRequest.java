/*
 * Releases a held purchase by id through unholdPurchase and returns the ResponseBody. The call
 * uses the regionId fixed at construction, and its Observable passes through handleApiErrors with
 * errorMapper before unwrapApiResponse applies the two scheduler fields.
 */
package purchase;

import okhttp3.ResponseBody;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Not final, unlike PurchaseReceiptRequest, so it can be subclassed. invoke returns the
 * ResponseBody of unholdPurchase for one purchaseId, with no mapping step after
 * unwrapApiResponse.
 */
public class PurchaseResponseRequest implements Function1<String, Observable<ResponseBody>> {
    /**
     * All fields are public and final, so a subclass reads the same collaborators but cannot
     * replace them after construction.
     */
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public PurchaseResponseRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                   ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<ResponseBody> invoke(String purchaseId) {
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        // The emitted OkHttp ResponseBody wraps an open source, so the subscriber that receives it
        // should close it. A null purchaseId throws at the check above before this line runs.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().unholdPurchase(regionId, purchaseId), errorMapper), subscribeScheduler, observeScheduler);
    }
}
